/*
 * Wraps an inflated seat layout whose root is a NestedScrollView holding ten
 * FamilyCpLantaRenUserView seats, and exposes each seat as a final field. The two inflate
 * overloads inflate the layout resource and pass the root to bind. bind looks up every seat by id
 * in a fixed order and only then builds the binding through the private constructor. A binding
 * comes either from a fresh inflation or from an existing view through bind, and its fields never
 * change after that.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.dialog.FamilyCpLantaRenUserView;

public final class TencentViewFamilyCpLantaRenSeatBinding implements ViewBinding {
  /**
   * Root of the bound layout; getRoot returns it, and bind casts it from the view it is given.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * 男
   */
  @NonNull
  public final FamilyCpLantaRenUserView boyMicView;

  /**
   * 女
   */
  @NonNull
  public final FamilyCpLantaRenUserView girlMicView;

  /**
   * 麦位10
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView10;

  /**
   * 麦位3
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView3;

  /**
   * 麦位4
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView4;

  /**
   * 麦位5
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView5;

  /**
   * 麦位6
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView6;

  /**
   * 麦位7
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView7;

  /**
   * 麦位8
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView8;

  /**
   * 麦位9
   */
  @NonNull
  public final FamilyCpLantaRenUserView micView9;

  /**
   * Private so that instances come only from bind, after every seat has been found non-null.
   */
  private TencentViewFamilyCpLantaRenSeatBinding(@NonNull NestedScrollView rootView,
      @NonNull FamilyCpLantaRenUserView boyMicView, @NonNull FamilyCpLantaRenUserView girlMicView,
      @NonNull FamilyCpLantaRenUserView micView10, @NonNull FamilyCpLantaRenUserView micView3,
      @NonNull FamilyCpLantaRenUserView micView4, @NonNull FamilyCpLantaRenUserView micView5,
      @NonNull FamilyCpLantaRenUserView micView6, @NonNull FamilyCpLantaRenUserView micView7,
      @NonNull FamilyCpLantaRenUserView micView8, @NonNull FamilyCpLantaRenUserView micView9) {
    this.rootView = rootView;
    this.boyMicView = boyMicView;
    this.girlMicView = girlMicView;
    this.micView10 = micView10;
    this.micView3 = micView3;
    this.micView4 = micView4;
    this.micView5 = micView5;
    this.micView6 = micView6;
    this.micView7 = micView7;
    this.micView8 = micView8;
    this.micView9 = micView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static TencentViewFamilyCpLantaRenSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static TencentViewFamilyCpLantaRenSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root's layout params are generated from it; false stops the
    // inflater from attaching, which leaves addView below as the only attach step.
    View root = inflater.inflate(R.layout.tencent_view_family_cp_voice_room_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout, for instance one reached through an include,
   * and binds it without inflating again.
   */
  @NonNull
  public static TencentViewFamilyCpLantaRenSeatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the first seat not
    // found. If boy_mic_view is present but girl_mic_view is absent, the message names
    // girl_mic_view and no later lookups run.
    missingId: {
      id = R.id.boy_mic_view;
      FamilyCpLantaRenUserView boyMicView = ViewBindings.findChildViewById(rootView, id);
      if (boyMicView == null) {
        break missingId;
      }

      id = R.id.girl_mic_view;
      FamilyCpLantaRenUserView girlMicView = ViewBindings.findChildViewById(rootView, id);
      if (girlMicView == null) {
        break missingId;
      }

      id = R.id.micView10;
      FamilyCpLantaRenUserView micView10 = ViewBindings.findChildViewById(rootView, id);
      if (micView10 == null) {
        break missingId;
      }

      id = R.id.micView3;
      FamilyCpLantaRenUserView micView3 = ViewBindings.findChildViewById(rootView, id);
      if (micView3 == null) {
        break missingId;
      }

      id = R.id.micView4;
      FamilyCpLantaRenUserView micView4 = ViewBindings.findChildViewById(rootView, id);
      if (micView4 == null) {
        break missingId;
      }

      id = R.id.micView5;
      FamilyCpLantaRenUserView micView5 = ViewBindings.findChildViewById(rootView, id);
      if (micView5 == null) {
        break missingId;
      }

      id = R.id.micView6;
      FamilyCpLantaRenUserView micView6 = ViewBindings.findChildViewById(rootView, id);
      if (micView6 == null) {
        break missingId;
      }

      id = R.id.micView7;
      FamilyCpLantaRenUserView micView7 = ViewBindings.findChildViewById(rootView, id);
      if (micView7 == null) {
        break missingId;
      }

      id = R.id.micView8;
      FamilyCpLantaRenUserView micView8 = ViewBindings.findChildViewById(rootView, id);
      if (micView8 == null) {
        break missingId;
      }

      id = R.id.micView9;
      FamilyCpLantaRenUserView micView9 = ViewBindings.findChildViewById(rootView, id);
      if (micView9 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new TencentViewFamilyCpLantaRenSeatBinding((NestedScrollView) rootView, boyMicView,
          girlMicView, micView10, micView3, micView4, micView5, micView6, micView7, micView8,
          micView9);
    }
    // getResourceName gives the full form, e.g. com.lannevel.poros:id/micView7.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing seat ends binding with an exception instead of a partial binding, so every public
    // field is non-null once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
