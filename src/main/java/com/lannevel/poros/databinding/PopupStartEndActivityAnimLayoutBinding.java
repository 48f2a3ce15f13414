/*
 * Wraps the popup_start_end_activity_anim_layout layout: a FrameLayout root holding one
 * LottieAnimationView, anim. The inflate overloads inflate the layout and pass its root to bind,
 * which finds anim by id and constructs the binding. If anim is absent, bind throws a
 * NullPointerException naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;

public final class PopupStartEndActivityAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  private PopupStartEndActivityAnimLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView anim) {
    this.rootView = rootView;
    this.anim = anim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupStartEndActivityAnimLayoutBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so the error can name the missing one.
    int id;
    // The single lookup either yields anim or breaks out with id on R.id.anim. A child with that
    // id but of another view type throws ClassCastException at the assignment rather than breaking
    // out.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      return new PopupStartEndActivityAnimLayoutBinding((FrameLayout) rootView, anim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupStartEndActivityAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupStartEndActivityAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent shape layout params only; the root joins parent below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_start_end_activity_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
