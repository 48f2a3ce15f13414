/*
 * Binds the blind-gift progress layout: a LinearLayout root holding a libpag animation view, a tip
 * image and a gift image, a progress bar, title and toast texts, and a background view. inflate
 * builds the layout and hands the root to bind, which resolves the seven children by id in a fixed
 * order. The holder is built only when all seven are present. A missing child ends bind with an
 * exception that carries the child's resource name, so a layout change that drops or renames one
 * of these ids fails when the view is first bound.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import org.libpag.PAGImageView;

public final class CpBlindGiftProgressViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PAGImageView, so the layout must declare that class under speed_anim, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PAGImageView speedAnim;

  @NonNull
  public final ImageView speedTipIv;

  @NonNull
  public final ProgressBar procress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView acceleratingToast;

  @NonNull
  public final ImageView cpGiftIv;

  /**
   * Held as a plain View, so callers reach only View members such as background or visibility.
   */
  @NonNull
  public final View bg;

  private CpBlindGiftProgressViewBinding(@NonNull LinearLayout rootView,
      @NonNull PAGImageView speedAnim, @NonNull ImageView speedTipIv, @NonNull ProgressBar procress,
      @NonNull TextView tvTitle, @NonNull TextView acceleratingToast, @NonNull ImageView cpGiftIv,
      @NonNull View bg) {
    this.rootView = rootView;
    this.speedAnim = speedAnim;
    this.speedTipIv = speedTipIv;
    this.procress = procress;
    this.tvTitle = tvTitle;
    this.acceleratingToast = acceleratingToast;
    this.cpGiftIv = cpGiftIv;
    this.bg = bg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpBlindGiftProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpBlindGiftProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment happens below, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cp_blind_gift_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpBlindGiftProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor; id is left at the first id whose lookup
    // failed, for example R.id.cp_gift_iv if the five lookups before it succeeded.
    missingId: {
      id = R.id.speed_anim;
      PAGImageView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.speed_tip_iv;
      ImageView speedTipIv = ViewBindings.findChildViewById(rootView, id);
      if (speedTipIv == null) {
        break missingId;
      }

      id = R.id.procress;
      ProgressBar procress = ViewBindings.findChildViewById(rootView, id);
      if (procress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.accelerating_toast;
      TextView acceleratingToast = ViewBindings.findChildViewById(rootView, id);
      if (acceleratingToast == null) {
        break missingId;
      }

      id = R.id.cp_gift_iv;
      ImageView cpGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (cpGiftIv == null) {
        break missingId;
      }

      // The last lookup; reaching the constructor means all seven children were found under
      // rootView.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type throws
      // ClassCastException after the lookups.
      return new CpBlindGiftProgressViewBinding((LinearLayout) rootView, speedAnim, speedTipIv,
          procress, tvTitle, acceleratingToast, cpGiftIv, bg);
    }
    // Converts the numeric id left in id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
