/*
 * Binds the new_cp_blind_gift_progress_view layout. Its ConstraintLayout root holds a background
 * View, an ImageView, a ProgressBar and three TextViews. The one-argument inflate passes a null
 * parent with no attaching, so both overloads follow one path into bind. bind finds each child by
 * id in a fixed order and returns a fully populated binding, or throws NullPointerException naming
 * the first missing id.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class NewCpBlindGiftProgressViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView cpGiftIv;

  /**
   * Typed as ProgressBar, so the view with id procress must be a ProgressBar or a subclass;
   * otherwise bind throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final ProgressBar procress;

  @NonNull
  public final TextView progressEnd;

  @NonNull
  public final TextView progressNumberCurr;

  @NonNull
  public final TextView progressNumberNeed;

  private NewCpBlindGiftProgressViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView cpGiftIv, @NonNull ProgressBar procress, @NonNull TextView progressEnd,
      @NonNull TextView progressNumberCurr, @NonNull TextView progressNumberNeed) {
    this.rootView = rootView;
    this.bg = bg;
    this.cpGiftIv = cpGiftIv;
    this.procress = procress;
    this.progressEnd = progressEnd;
    this.progressNumberCurr = progressNumberCurr;
    this.progressNumberNeed = progressNumberNeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCpBlindGiftProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCpBlindGiftProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root without attaching it;
    // attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.new_cp_blind_gift_progress_view, parent, false);
    // A null parent is fine only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCpBlindGiftProgressViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at any break it names the view just missed. If bg
      // is present but cp_gift_iv is absent, the message names cp_gift_iv, not bg.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cp_gift_iv;
      ImageView cpGiftIv = ViewBindings.findChildViewById(rootView, id);
      if (cpGiftIv == null) {
        break missingId;
      }

      id = R.id.procress;
      ProgressBar procress = ViewBindings.findChildViewById(rootView, id);
      if (procress == null) {
        break missingId;
      }

      id = R.id.progress_end;
      TextView progressEnd = ViewBindings.findChildViewById(rootView, id);
      if (progressEnd == null) {
        break missingId;
      }

      id = R.id.progress_number_curr;
      TextView progressNumberCurr = ViewBindings.findChildViewById(rootView, id);
      if (progressNumberCurr == null) {
        break missingId;
      }

      id = R.id.progress_number_need;
      TextView progressNumberNeed = ViewBindings.findChildViewById(rootView, id);
      if (progressNumberNeed == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search never matches rootView
      // itself; a root of another type throws ClassCastException.
      return new NewCpBlindGiftProgressViewBinding((ConstraintLayout) rootView, bg, cpGiftIv,
          procress, progressEnd, progressNumberCurr, progressNumberNeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
