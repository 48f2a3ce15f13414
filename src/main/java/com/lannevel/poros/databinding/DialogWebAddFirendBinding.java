/*
 * Binds the two text views of the dialog_web_add_firend layout to typed fields under a
 * LinearLayout root. Both inflate overloads end in bind, which is the only place an instance is
 * built, so every instance holds both views, non-null. A caller gets a binding from inflate, or
 * from bind on a view tree it already has, and then reads contentTv, confirmTv or getRoot.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogWebAddFirendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView confirmTv;

  private DialogWebAddFirendBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView confirmTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.confirmTv = confirmTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebAddFirendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebAddFirendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that a given parent only supplies layout
    // params. Attaching is then done by addView below. Passing attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_web_add_firend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebAddFirendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id. A break out of this labeled block therefore
    // leaves id holding the view that was not found, and the code after the block turns it into a
    // readable name.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      return new DialogWebAddFirendBinding((LinearLayout) rootView, contentTv, confirmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
