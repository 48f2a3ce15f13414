/*
 * Binds the dialog layout that lists other games, exposing its RecyclerView, back icon, title and
 * divider as typed fields. Inflating creates the layout and hands its root to bind, which finds
 * all four children and passes them to the private constructor in the same order.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sobot.chat.R;

public final class DialogOtherGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers get only View methods here without a cast.
   */
  @NonNull
  public final View viewLine;

  private DialogOtherGameBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView gameRv,
      @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.gameRv = gameRv;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root receives no parent layout params, and false keeps the other
    // overload from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_other_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherGameBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its ID for the error message.
    int id;
    missingId: {
      id = 2131363358;
      // findChildViewById is generic, so the RecyclerView type is enforced by a cast on
      // assignment; a view of another type under this ID throws ClassCastException instead of
      // taking the break.
      RecyclerView gameRv = ViewBindings.findChildViewById(rootView, id);
      if (gameRv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogOtherGameBinding((ConstraintLayout) rootView, gameRv, ivBack, tvTitle,
          viewLine);
    }
    // The integer id is turned into its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
