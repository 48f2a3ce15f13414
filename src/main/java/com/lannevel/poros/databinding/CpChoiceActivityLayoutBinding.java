/*
 * Binds the CP choice screen: a LinearLayout root holding two avatar images with count texts, two
 * CpChoiceView panels, a back icon and two text options. The inflate overloads build the layout
 * and pass its root to bind. bind resolves the nine children by id and returns a holder only when
 * all of them exist. A layout missing any of them makes bind throw with that id's resource name,
 * so callers never receive a partly filled binding.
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
import com.lannevel.porostwo.business.cp.view.CpChoiceView;

public final class CpChoiceActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftAvatarIv;

  @NonNull
  public final TextView lickCountLeftTv;

  @NonNull
  public final ImageView rightAvatarIv;

  @NonNull
  public final TextView lickCountRightTv;

  /**
   * Declared and looked up before leftCpChoiceView, so when both panels are missing the right one
   * is reported.
   */
  @NonNull
  public final CpChoiceView rightCpChoiceView;

  /**
   * Same class as rightCpChoiceView; the two are told apart only by their layout ids.
   */
  @NonNull
  public final CpChoiceView leftCpChoiceView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView makeSilverCP;

  @NonNull
  public final TextView makePlatinumCP;

  private CpChoiceActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftAvatarIv, @NonNull TextView lickCountLeftTv,
      @NonNull ImageView rightAvatarIv, @NonNull TextView lickCountRightTv,
      @NonNull CpChoiceView rightCpChoiceView, @NonNull CpChoiceView leftCpChoiceView, @NonNull ImageView backIcon, @NonNull TextView makeSilverCP, @NonNull TextView makePlatinumCP) {
    this.rootView = rootView;
    this.leftAvatarIv = leftAvatarIv;
    this.lickCountLeftTv = lickCountLeftTv;
    this.rightAvatarIv = rightAvatarIv;
    this.lickCountRightTv = lickCountRightTv;
    this.rightCpChoiceView = rightCpChoiceView;
    this.leftCpChoiceView = leftCpChoiceView;
    this.backIcon = backIcon;
    this.makeSilverCP = makeSilverCP;
    this.makePlatinumCP = makePlatinumCP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpChoiceActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpChoiceActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params from parent but never attaches; a true attachToParent adds
    // the root below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_choice_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpChoiceActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the exception with id naming the
    // view that was not found; lookups after it are not tried.
    missingId: {
      id = R.id.left_avatar_iv;
      ImageView leftAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarIv == null) {
        break missingId;
      }

      id = R.id.lick_count_left_tv;
      TextView lickCountLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (lickCountLeftTv == null) {
        break missingId;
      }

      id = R.id.right_avatar_iv;
      ImageView rightAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarIv == null) {
        break missingId;
      }

      id = R.id.lick_count_right_tv;
      TextView lickCountRightTv = ViewBindings.findChildViewById(rootView, id);
      if (lickCountRightTv == null) {
        break missingId;
      }

      id = R.id.right_cp_choice_view;
      // The layout must declare CpChoiceView under this id; any other class throws
      // ClassCastException at this assignment.
      CpChoiceView rightCpChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (rightCpChoiceView == null) {
        break missingId;
      }

      id = R.id.left_cp_choice_view;
      CpChoiceView leftCpChoiceView = ViewBindings.findChildViewById(rootView, id);
      if (leftCpChoiceView == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // This id and makePlatinumCP are written in camelCase in the layout, so the field names
      // match the ids exactly.
      id = R.id.makeSilverCP;
      TextView makeSilverCP = ViewBindings.findChildViewById(rootView, id);
      if (makeSilverCP == null) {
        break missingId;
      }

      id = R.id.makePlatinumCP;
      TextView makePlatinumCP = ViewBindings.findChildViewById(rootView, id);
      if (makePlatinumCP == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; the cast requires the root to be a
      // LinearLayout.
      return new CpChoiceActivityLayoutBinding((LinearLayout) rootView, leftAvatarIv,
          lickCountLeftTv, rightAvatarIv, lickCountRightTv, rightCpChoiceView, leftCpChoiceView, backIcon, makeSilverCP, makePlatinumCP);
    }
    // The first missing id is turned into its package:type/entry name and thrown inside a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
