/*
 * Wraps the item_sliver_cp_accompany_task layout, which is inflated directly into a parent
 * supplied by the caller instead of under a root view of its own. inflate fills the parent and
 * then passes that same parent to bind. bind finds six children by id and builds the binding, with
 * the parent as its root. A binding is only ever created with every field set, and getRoot returns
 * the view that bind was given.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ItemSliverCpAccompanyTaskBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView femaleUserAvatar;

  @NonNull
  public final ImageView maleUserAvatar;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final PAGImageView speedAnim;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPurchased;

  private ItemSliverCpAccompanyTaskBinding(@NonNull View rootView,
      @NonNull ImageView femaleUserAvatar, @NonNull ImageView maleUserAvatar,
      @NonNull ProgressBar progressView, @NonNull PAGImageView speedAnim,
      @NonNull TextView tvProgress, @NonNull TextView tvPurchased) {
    this.rootView = rootView;
    this.femaleUserAvatar = femaleUserAvatar;
    this.maleUserAvatar = maleUserAvatar;
    this.progressView = progressView;
    this.speedAnim = speedAnim;
    this.tvProgress = tvProgress;
    this.tvPurchased = tvPurchased;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliverCpAccompanyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation, because the
    // @NonNull annotation alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so the layout adds no
    // root of its own. That is why parent, not the return value, is what gets bound.
    inflater.inflate(R.layout.item_sliver_cp_accompany_task, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSliverCpAccompanyTaskBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so at a break id holds exactly the view that was
    // missing. For example, if femaleUserAvatar is found but maleUserAvatar is not, the message
    // names maleUserAvatar and the later four are never searched.
    missingId: {
      id = R.id.femaleUserAvatar;
      ImageView femaleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (femaleUserAvatar == null) {
        break missingId;
      }

      id = R.id.maleUserAvatar;
      ImageView maleUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (maleUserAvatar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.speedAnim;
      PAGImageView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvPurchased;
      TextView tvPurchased = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchased == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed, so the constructor never receives a
      // null view.
      return new ItemSliverCpAccompanyTaskBinding(rootView, femaleUserAvatar, maleUserAvatar,
          progressView, speedAnim, tvProgress, tvPurchased);
    }
    // getResourceName turns the numeric id into its package:type/name text so the exception can
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
