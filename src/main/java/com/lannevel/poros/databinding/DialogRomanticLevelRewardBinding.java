/*
 * Binds the dialog_romantic_level_reward layout to thirteen child fields: two reward lists with
 * status texts, three background views, a bottom Space, a confirm button, count-down and title
 * icons, a count-down text and tips text. Both inflate overloads end in bind. bind resolves the
 * children in declaration order and either returns an instance with every field non-null or throws
 * naming the first view it could not find. Fields are final, so a binding keeps the same views for
 * its whole life.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogRomanticLevelRewardBinding implements ViewBinding {
  /**
   * The layout root that bind received; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView additionRewardList;

  @NonNull
  public final TextView additionRewardStatus;

  @NonNull
  public final RecyclerView baseRewardList;

  @NonNull
  public final TextView baseRewardStatus;

  @NonNull
  public final View bgAdditionReward;

  @NonNull
  public final View bgBaseReward;

  @NonNull
  public final View bgContent;

  @NonNull
  public final Space bottomMargin;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final ImageView icCountDown;

  @NonNull
  public final ImageView icTitle;

  @NonNull
  public final TextView rewardCountDown;

  @NonNull
  public final TextView tipsTv;

  private DialogRomanticLevelRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView additionRewardList, @NonNull TextView additionRewardStatus,
      @NonNull RecyclerView baseRewardList, @NonNull TextView baseRewardStatus,
      @NonNull View bgAdditionReward, @NonNull View bgBaseReward, @NonNull View bgContent,
      @NonNull Space bottomMargin, @NonNull TextView confirmBtn, @NonNull ImageView icCountDown,
      @NonNull ImageView icTitle, @NonNull TextView rewardCountDown, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.additionRewardList = additionRewardList;
    this.additionRewardStatus = additionRewardStatus;
    this.baseRewardList = baseRewardList;
    this.baseRewardStatus = baseRewardStatus;
    this.bgAdditionReward = bgAdditionReward;
    this.bgBaseReward = bgBaseReward;
    this.bgContent = bgContent;
    this.bottomMargin = bottomMargin;
    this.confirmBtn = confirmBtn;
    this.icCountDown = icCountDown;
    this.icTitle = icTitle;
    this.rewardCountDown = rewardCountDown;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRomanticLevelRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRomanticLevelRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_romantic_level_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups share the single id variable; each assigns id before searching, which is what
   * lets the code after the labelled block know which view failed.
   */
  @NonNull
  public static DialogRomanticLevelRewardBinding bind(@NonNull View rootView) {
    // Resolve each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = 2131361907;
      // The list views are looked up by id without type checks beyond the cast implied by the
      // variable, so a wrong class at this id throws ClassCastException.
      RecyclerView additionRewardList = ViewBindings.findChildViewById(rootView, id);
      if (additionRewardList == null) {
        break missingId;
      }

      id = 2131361908;
      TextView additionRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (additionRewardStatus == null) {
        break missingId;
      }

      id = 2131362051;
      RecyclerView baseRewardList = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardList == null) {
        break missingId;
      }

      id = 2131362052;
      TextView baseRewardStatus = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardStatus == null) {
        break missingId;
      }

      id = 2131362065;
      View bgAdditionReward = ViewBindings.findChildViewById(rootView, id);
      if (bgAdditionReward == null) {
        break missingId;
      }

      id = 2131362067;
      View bgBaseReward = ViewBindings.findChildViewById(rootView, id);
      if (bgBaseReward == null) {
        break missingId;
      }

      id = 2131362072;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = 2131362156;
      // bottomMargin is a Space but is still required; a layout without it fails here even though
      // it draws nothing.
      Space bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = 2131362635;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = 2131363652;
      ImageView icCountDown = ViewBindings.findChildViewById(rootView, id);
      if (icCountDown == null) {
        break missingId;
      }

      id = 2131363662;
      ImageView icTitle = ViewBindings.findChildViewById(rootView, id);
      if (icTitle == null) {
        break missingId;
      }

      id = 2131365982;
      TextView rewardCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rewardCountDown == null) {
        break missingId;
      }

      id = 2131367260;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Runs only when all thirteen views were found; the rootView cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogRomanticLevelRewardBinding((ConstraintLayout) rootView, additionRewardList,
          additionRewardStatus, baseRewardList, baseRewardStatus, bgAdditionReward, bgBaseReward,
          bgContent, bottomMargin, confirmBtn, icCountDown, icTitle, rewardCountDown, tipsTv);
    }
    // For example, if bgContent is missing, id is 2131362072, the lookups after it never run, and
    // that id's resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
