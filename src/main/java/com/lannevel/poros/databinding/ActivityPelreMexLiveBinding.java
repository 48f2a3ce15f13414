/*
 * Binds the activity_family_party_live layout: a back image, a MagicIndicator field named
 * tabLayout, a ViewPager2, two background image views and a plain background View. Both inflate
 * overloads end in bind, which finds the six views by ID in alphabetical ID order and calls the
 * private constructor only when all six exist. The root must be a ConstraintLayout, since bind
 * casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPelreMexLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgContent;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ImageView viewBg;

  @NonNull
  public final ImageView viewBgText;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityPelreMexLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgContent, @NonNull ImageView imgBack, @NonNull MagicIndicator tabLayout,
      @NonNull ImageView viewBg, @NonNull ImageView viewBgText, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.imgBack = imgBack;
    this.tabLayout = tabLayout;
    this.viewBg = viewBg;
    this.viewBgText = viewBgText;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPelreMexLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPelreMexLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the addView below attaches and throws if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_family_party_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPelreMexLiveBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.bg_content;
      // bgContent is bound as a plain View, so any view class with this ID is accepted; later
      // lookups cast to ImageView, MagicIndicator or ViewPager2 and throw ClassCastException on a
      // mismatch.
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_bg;
      ImageView viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_text;
      ImageView viewBgText = ViewBindings.findChildViewById(rootView, id);
      if (viewBgText == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Arguments follow constructor order; viewBg and viewBgText are both ImageViews, so swapping
      // them would compile but bind each to the other's view.
      return new ActivityPelreMexLiveBinding((ConstraintLayout) rootView, bgContent, imgBack,
          tabLayout, viewBg, viewBgText, vpContent);
    }
    // On a break, id holds the failing ID: if view_bg is found but view_bg_text is not, the
    // message ends with a name of the form package:id/view_bg_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
