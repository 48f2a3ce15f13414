/*
 * Binds the dialog_cancel_account layout, holding an ImageView cancelView and two text views,
 * confirmView and tvContent. bind looks them up in that order beneath the given root and
 * constructs the binding only when all three exist. The inflate overloads just produce that root
 * first and optionally attach it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCancelAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike confirmView, cancelView is an ImageView, so it has no text to set.
   */
  @NonNull
  public final ImageView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView tvContent;

  private DialogCancelAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelView,
      @NonNull TextView confirmView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds getRoot to a container
    // when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelAccountBinding bind(@NonNull View rootView) {
    int id;
    // Example: with cancel_view present but confirm_view absent, the break leaves id at
    // R.id.confirm_view, and tv_content is never searched.
    missingId: {
      id = R.id.cancel_view;
      ImageView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      TextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCancelAccountBinding((LinearLayout) rootView, cancelView, confirmView,
          tvContent);
    }
    // Only reached after a break, so id is the ID of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
