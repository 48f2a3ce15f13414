/*
 * Inflates the dialog_photo_manage_action layout, whose root LinearLayout is also exposed as
 * llPhotoAction, and binds its three TextViews. Both inflate overloads feed the inflated root to
 * bind. Bind reads llPhotoAction straight from the root and looks up the other three by id. It
 * throws naming the first id it cannot find.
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

public final class DialogPhotoManageActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout llPhotoAction;

  @NonNull
  public final TextView tvActionCancel;

  @NonNull
  public final TextView tvDeleteAction;

  @NonNull
  public final TextView tvTopAction;

  private DialogPhotoManageActionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhotoAction, @NonNull TextView tvActionCancel,
      @NonNull TextView tvDeleteAction, @NonNull TextView tvTopAction) {
    this.rootView = rootView;
    this.llPhotoAction = llPhotoAction;
    this.tvActionCancel = tvActionCancel;
    this.tvDeleteAction = tvDeleteAction;
    this.tvTopAction = tvTopAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhotoManageActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhotoManageActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_photo_manage_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhotoManageActionBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root itself carries this id, and the child lookup never checks the root, so it is
      // taken by cast without a null check; a non-LinearLayout root throws ClassCastException
      // here.
      LinearLayout llPhotoAction = (LinearLayout) rootView;

      id = R.id.tv_action_cancel;
      TextView tvActionCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete_action;
      TextView tvDeleteAction = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAction == null) {
        break missingId;
      }

      id = R.id.tv_top_action;
      TextView tvTopAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTopAction == null) {
        break missingId;
      }

      // rootView is passed twice on purpose, once as the root and once as llPhotoAction.
      return new DialogPhotoManageActionBinding((LinearLayout) rootView, llPhotoAction,
          tvActionCancel, tvDeleteAction, tvTopAction);
    }
    // Only the three TextView ids can reach here, since llPhotoAction is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
