/*
 * Binds the view_personal_dress_lottery_result_reward layout differently from a standalone layout:
 * inflate adds the layout's views straight into a required parent, and the binding's root is that
 * parent itself. bind then finds a Barrier, an ImageView, a libpag PAGImageView and four TextViews
 * under the root, throwing on the first one missing.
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

public final class ViewPersonalDressLotteryResultRewardBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the caller passed in, not a view built
   * from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView imgDress;

  @NonNull
  public final PAGImageView pagDress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDressName;

  @NonNull
  public final TextView tvTimeValid;

  @NonNull
  public final TextView tvWear;

  private ViewPersonalDressLotteryResultRewardBinding(@NonNull View rootView,
      @NonNull Barrier barrier, @NonNull ImageView imgDress, @NonNull PAGImageView pagDress,
      @NonNull TextView tvCount, @NonNull TextView tvDressName, @NonNull TextView tvTimeValid,
      @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.imgDress = imgDress;
    this.pagDress = pagDress;
    this.tvCount = tvCount;
    this.tvDressName = tvDressName;
    this.tvTimeValid = tvTimeValid;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalDressLotteryResultRewardBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_personal_dress_lottery_result_reward, parent);
    // Binding from parent works because the new views now sit inside it. If parent already held
    // views with the same IDs, the lookups return whichever match is found first.
    return bind(parent);
  }

  @NonNull
  public static ViewPersonalDressLotteryResultRewardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID.
    int id;
    missingId: {
      // The barrier ID comes from com.lannevel.im.kit.R rather than this module's R. The layout's
      // Barrier must use that ID or bind() fails here.
      id = com.lannevel.im.kit.R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.imgDress;
      ImageView imgDress = ViewBindings.findChildViewById(rootView, id);
      if (imgDress == null) {
        break missingId;
      }

      id = R.id.pagDress;
      PAGImageView pagDress = ViewBindings.findChildViewById(rootView, id);
      if (pagDress == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDressName;
      TextView tvDressName = ViewBindings.findChildViewById(rootView, id);
      if (tvDressName == null) {
        break missingId;
      }

      id = R.id.tvTimeValid;
      TextView tvTimeValid = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValid == null) {
        break missingId;
      }

      id = R.id.tvWear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is stored without a cast, so any View type is accepted
      // as root.
      return new ViewPersonalDressLotteryResultRewardBinding(rootView, barrier, imgDress, pagDress,
          tvCount, tvDressName, tvTimeValid, tvWear);
    }
    // id holds the ID of the failed lookup, which for the first check is the barrier ID from the
    // im.kit module; getResourceName reports that module's name for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
