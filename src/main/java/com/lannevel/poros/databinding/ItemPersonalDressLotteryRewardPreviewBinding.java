/*
 * Binds the item_personal_dress_lottery_reward_preview layout, whose views are inflated straight
 * into a caller-supplied parent. inflate adds the content to parent and runs bind on that same
 * parent, so the parent becomes the root. bind needs all nine children, including one whose id
 * comes from another module's R class. Every field is resolved once at bind time and then stays
 * fixed. bind may also be called directly on a container that already holds these views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ItemPersonalDressLotteryRewardPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A Barrier only positions other views and draws nothing, yet bind still requires it, so a
   * layout without it cannot be bound at all.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bg;

  /**
   * imgDress and pagDress are both required, so the layout must contain a plain ImageView and a
   * PAGImageView together, even if only one is shown at a time.
   */
  @NonNull
  public final ImageView imgDress;

  /**
   * Must be a PAGImageView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGImageView pagDress;

  @NonNull
  public final TextView tvChance;

  @NonNull
  public final TextView tvChanceTips;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDressName;

  @NonNull
  public final TextView tvTimeValid;

  private ItemPersonalDressLotteryRewardPreviewBinding(@NonNull View rootView,
      @NonNull Barrier barrier, @NonNull View bg, @NonNull ImageView imgDress,
      @NonNull PAGImageView pagDress, @NonNull TextView tvChance, @NonNull TextView tvChanceTips,
      @NonNull TextView tvCoin, @NonNull TextView tvDressName, @NonNull TextView tvTimeValid) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bg = bg;
    this.imgDress = imgDress;
    this.pagDress = pagDress;
    this.tvChance = tvChance;
    this.tvChanceTips = tvChanceTips;
    this.tvCoin = tvCoin;
    this.tvDressName = tvDressName;
    this.tvTimeValid = tvTimeValid;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDressLotteryRewardPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" when a null slips past the annotation, before the
    // inflater or bind can touch it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With the two-argument form the content is attached to parent, which is why bind is handed
    // parent rather than the inflate result.
    inflater.inflate(R.layout.item_personal_dress_lottery_reward_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemPersonalDressLotteryRewardPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The barrier id comes from com.lannevel.im.kit.R, not this package's R. The lookup succeeds
      // only if the layout's barrier carries that id.
      id = com.lannevel.im.kit.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.img_dress;
      ImageView imgDress = ViewBindings.findChildViewById(rootView, id);
      if (imgDress == null) {
        break missingId;
      }

      id = R.id.pag_dress;
      PAGImageView pagDress = ViewBindings.findChildViewById(rootView, id);
      if (pagDress == null) {
        break missingId;
      }

      id = R.id.tv_chance;
      TextView tvChance = ViewBindings.findChildViewById(rootView, id);
      if (tvChance == null) {
        break missingId;
      }

      id = R.id.tv_chance_tips;
      TextView tvChanceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvChanceTips == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_dress_name;
      TextView tvDressName = ViewBindings.findChildViewById(rootView, id);
      if (tvDressName == null) {
        break missingId;
      }

      id = R.id.tv_time_valid;
      TextView tvTimeValid = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValid == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any container type is accepted as the root.
      return new ItemPersonalDressLotteryRewardPreviewBinding(rootView, barrier, bg, imgDress,
          pagDress, tvChance, tvChanceTips, tvCoin, tvDressName, tvTimeValid);
    }
    // Resolving the name through rootView's resources works for ids from either R class, as long
    // as both are packaged into the same app.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
