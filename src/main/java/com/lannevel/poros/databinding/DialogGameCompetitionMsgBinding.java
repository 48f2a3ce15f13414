/*
 * Gives typed access to two ImageViews and a TextView in the dialog_game_competition_msg layout
 * under a ConstraintLayout root. inflate creates the layout and hands its root to bind, which
 * looks up bgView, btnOk and tvMsg in that order and either builds the binding or throws a
 * NullPointerException naming the first missing view.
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

public final class DialogGameCompetitionMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgView is typed as ImageView here, while DialogGameCompetitionBannerBinding looks up the same
   * ID as a plain View; in this layout the view must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final TextView tvMsg;

  private DialogGameCompetitionMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgView, @NonNull ImageView btnOk, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.btnOk = btnOk;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCompetitionMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCompetitionMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when requested,
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_competition_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCompetitionMsgBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so the exception can name the missing view.
    int id;
    // Each break skips the constructor and reaches the throw with id holding the failed lookup.
    missingId: {
      id = 2131362101;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = 2131362257;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = 2131367781;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new DialogGameCompetitionMsgBinding((ConstraintLayout) rootView, bgView, btnOk, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
