/*
 * Binds the header layout differently from the layouts above. Its single inflate requires a
 * parent, inflates the content into that parent, and then binds the parent itself. The parent
 * therefore becomes the binding's root, and header_arrow is looked up among the parent's children.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView headerArrow;

  private LayoutHeaderBinding(@NonNull View rootView, @NonNull ImageView headerArrow) {
    this.rootView = rootView;
    this.headerArrow = headerArrow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no addView follows; what gets
    // bound is the parent, not the inflated view.
    inflater.inflate(R.layout.layout_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.header_arrow;
      ImageView headerArrow = ViewBindings.findChildViewById(rootView, id);
      if (headerArrow == null) {
        break missingId;
      }

      return new LayoutHeaderBinding(rootView, headerArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
