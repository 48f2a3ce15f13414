/*
 * Binds a small dialog layout with a ConstraintLayout root to three typed fields: a PAGView from
 * libpag, an ImageView and a TextView. inflate creates the tree and passes its root to bind. bind
 * looks up the three children in field order and throws with the resource name of the first one
 * missing; otherwise it builds the binding through the private constructor.
 */
package com.lannevel.libsprite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libsprite.R;

import org.libpag.PAGView;

public final class DialogTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only found by bind; loading a PAG file into it and playing it is left to callers.
   */
  @NonNull
  public final PAGView animView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private DialogTestBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView animView,
      @NonNull ImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.animView = animView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root by hand keeps root the layout's own root, which
    // bind and its cast need. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.OooO0o0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.OooO00o;
      PAGView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.OooO;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.OooOoo0;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws after all three lookups have
      // succeeded.
      return new DialogTestBinding((ConstraintLayout) rootView, animView, imageView, textView);
    }
    // Reached only through a break, with id holding the view that was not found, for example
    // R.id.OooO when animView was found but imageView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
