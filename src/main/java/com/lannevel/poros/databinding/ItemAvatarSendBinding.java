/*
 * Binds the item_avatar_send layout, a root ConstraintLayout holding an icon, a frame layout,
 * name, expiration and value texts, and a PAGImageView from libpag. Inflation and binding go one
 * way, from inflate to bind to the private constructor. bind resolves all six children in a fixed
 * order, and any missing one stops construction with an exception naming it. After construction
 * the fields are final and non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

public final class ItemAvatarSendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final FrameLayout ivLayout;

  @NonNull
  public final TextView nameTv;

  /**
   * Looked up by ID like the plain views; the binding only holds the reference and does nothing
   * else with the animation view.
   */
  @NonNull
  public final PAGImageView pagImageView;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView valueTv;

  private ItemAvatarSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconIv,
      @NonNull FrameLayout ivLayout, @NonNull TextView nameTv, @NonNull PAGImageView pagImageView,
      @NonNull TextView tvExpiration, @NonNull TextView valueTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.ivLayout = ivLayout;
    this.nameTv = nameTv;
    this.pagImageView = pagImageView;
    this.tvExpiration = tvExpiration;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvatarSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root without layout params from a container until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvatarSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The later addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_avatar_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvatarSendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is icon_iv, iv_layout, name_tv, pag_image_view, tv_expiration, value_tv. If both
    // name_tv and value_tv are missing, only name_tv is reported.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      FrameLayout ivLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pag_image_view;
      // findChildViewById returns the view cast to the variable's type, so a view with this ID of
      // an unrelated class would throw ClassCastException rather than break.
      PAGImageView pagImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagImageView == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // Reached only when all six views exist. The root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemAvatarSendBinding((ConstraintLayout) rootView, iconIv, ivLayout, nameTv,
          pagImageView, tvExpiration, valueTv);
    }
    // If pag_image_view is missing, the message ends with its resource name, id/pag_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
