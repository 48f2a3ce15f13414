/*
 * Gives typed access to a plain View, an ImageView and a TextView in the
 * dialog_game_competition_banner layout under a ConstraintLayout root. inflate creates the layout
 * and passes its root to bind, which looks up bgView, ivAvatar and tvContent in that order and
 * builds the binding only when all three exist, otherwise throwing a NullPointerException that
 * names the first missing one.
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

public final class DialogGameCompetitionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get no image or text methods on it without a cast.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvContent;

  private DialogGameCompetitionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgView, @NonNull ImageView ivAvatar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivAvatar = ivAvatar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameCompetitionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_game_competition_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCompetitionBannerBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so the exception can name the missing view.
    int id;
    // A break on any null result skips the return and lands on the throw with id still naming that
    // lookup; a missing ivAvatar, for instance, leaves tvContent unchecked.
    missingId: {
      id = 2131362101;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = 2131363929;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131367508;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogGameCompetitionBannerBinding((ConstraintLayout) rootView, bgView, ivAvatar,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
