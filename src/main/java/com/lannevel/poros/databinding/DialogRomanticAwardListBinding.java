/*
 * Binds the dialog_romantic_award_list layout, exposing its background image, close image and
 * award RecyclerView. Control flows from inflate to bind, which searches the root in that order
 * and returns an instance only when all three exist. Otherwise it raises NullPointerException
 * naming the first absent view.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogRomanticAwardListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it must be a ConstraintLayout, since bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvAwardList;

  private DialogRomanticAwardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull RecyclerView rcvAwardList) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rcvAwardList = rcvAwardList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRomanticAwardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRomanticAwardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; attaching is done separately so the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_romantic_award_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's result type is inferred from the local variable, so a view with the right id but
   * another class, such as a TextView at ivClose's id, fails with ClassCastException rather than a
   * null.
   */
  @NonNull
  public static DialogRomanticAwardListBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131363940;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = 2131363981;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131365866;
      RecyclerView rcvAwardList = ViewBindings.findChildViewById(rootView, id);
      if (rcvAwardList == null) {
        break missingId;
      }

      // Reached only once ivBg, ivClose and rcvAwardList are all non-null.
      return new DialogRomanticAwardListBinding((ConstraintLayout) rootView, ivBg, ivClose,
          rcvAwardList);
    }
    // If rcvAwardList alone is missing, id is 2131365866 here and its resource name forms the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
