/*
 * Inflates dialog_new_person_result and binds six children of its ConstraintLayout root: three
 * TextViews and three NewPersonGiftItemViews. Both inflate overloads delegate to bind. bind finds
 * the six IDs in turn and calls the private constructor only if all are present; otherwise it
 * throws a NullPointerException naming the first absent ID. The object keeps no other state and
 * can be rebuilt from the same root with bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.dress.newperson.NewPersonGiftItemView;

public final class DialogNewPersonResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnBuyGift is a TextView, so a Button or any other TextView subclass at btn_buy_gift also
   * binds.
   */
  @NonNull
  public final TextView btnBuyGift;

  /**
   * The three reward views share one type and differ only by ID; reward_view_first,
   * reward_view_second and reward_view_third are checked in that order.
   */
  @NonNull
  public final NewPersonGiftItemView rewardViewFirst;

  @NonNull
  public final NewPersonGiftItemView rewardViewSecond;

  @NonNull
  public final NewPersonGiftItemView rewardViewThird;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private DialogNewPersonResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnBuyGift, @NonNull NewPersonGiftItemView rewardViewFirst,
      @NonNull NewPersonGiftItemView rewardViewSecond,
      @NonNull NewPersonGiftItemView rewardViewThird, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuyGift = btnBuyGift;
    this.rewardViewFirst = rewardViewFirst;
    this.rewardViewSecond = rewardViewSecond;
    this.rewardViewThird = rewardViewThird;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPersonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPersonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_person_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPersonResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A layout holding every view except tv_desc passes four lookups, sets id to R.id.tv_desc,
    // breaks out, and never checks tv_title.
    missingId: {
      id = R.id.btn_buy_gift;
      TextView btnBuyGift = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyGift == null) {
        break missingId;
      }

      id = R.id.reward_view_first;
      NewPersonGiftItemView rewardViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewFirst == null) {
        break missingId;
      }

      id = R.id.reward_view_second;
      NewPersonGiftItemView rewardViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewSecond == null) {
        break missingId;
      }

      id = R.id.reward_view_third;
      NewPersonGiftItemView rewardViewThird = ViewBindings.findChildViewById(rootView, id);
      if (rewardViewThird == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the layout's outermost view to be a ConstraintLayout.
      return new DialogNewPersonResultBinding((ConstraintLayout) rootView, btnBuyGift,
          rewardViewFirst, rewardViewSecond, rewardViewThird, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so a caller that wants to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
