/*
 * Binds an item layout rooted in a ConstraintLayout with an ImageView and a TextView as public
 * fields. Both inflate overloads end in bind, which looks up the two children in order and returns
 * an instance only if both exist; otherwise it throws, naming the missing ID.
 */
package com.lannevel.poros.databinding;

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

import com.lannevel.poros.R;

public final class ItemDialogMoreActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAction;

  @NonNull
  public final TextView textAction;

  private ItemDialogMoreActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgAction, @NonNull TextView textAction) {
    this.rootView = rootView;
    this.imgAction = imgAction;
    this.textAction = textAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller, who then has to supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMoreActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view the item root, which bind expects, while parent,
    // if given, still supplies layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_more_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMoreActionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If img_action is missing, the break happens before text_action is checked, so only the first
    // missing ID reaches the exception.
    missingId: {
      id = R.id.img_action;
      ImageView imgAction = ViewBindings.findChildViewById(rootView, id);
      if (imgAction == null) {
        break missingId;
      }

      id = R.id.text_action;
      TextView textAction = ViewBindings.findChildViewById(rootView, id);
      if (textAction == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children were found; any other root type
      // throws ClassCastException.
      return new ItemDialogMoreActionBinding((ConstraintLayout) rootView, imgAction, textAction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
