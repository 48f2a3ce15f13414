/*
 * Holds typed references to the views of the activity_cp_hot_detail layout: three custom views, a
 * header, a background image and two text views under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which looks up the seven children by ID in a fixed order. The
 * constructor runs only after all seven are found. On the first missing child, bind throws a
 * NullPointerException naming its resource, so callers never see a binding with an unset field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.cpv2.view.CpHotLevelDetailView;
import com.lannevel.porostwo.business.cpv2.view.CpHotLevelNoneView;
import com.lannevel.porostwo.business.cpv2.view.CpHotValueIntroduceView;

public final class ActivityCpZalreVanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires all three of these views, and the binding changes none of their visibility, so
   * which of them shows is left to the layout and the caller.
   */
  @NonNull
  public final CpHotLevelDetailView cpDetailView;

  @NonNull
  public final CpHotLevelNoneView cpNoneView;

  @NonNull
  public final CpHotValueIntroduceView cpValueIntroduceView;

  @NonNull
  public final CustomHeader customHeader;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvInContent;

  @NonNull
  public final TextView tvLiftedInTitle;

  private ActivityCpZalreVanBinding(@NonNull ConstraintLayout rootView,
      @NonNull CpHotLevelDetailView cpDetailView, @NonNull CpHotLevelNoneView cpNoneView,
      @NonNull CpHotValueIntroduceView cpValueIntroduceView,
      @NonNull CustomHeader customHeader, @NonNull ImageView ivBg, @NonNull TextView tvInContent,
      @NonNull TextView tvLiftedInTitle) {
    this.rootView = rootView;
    this.cpDetailView = cpDetailView;
    this.cpNoneView = cpNoneView;
    this.cpValueIntroduceView = cpValueIntroduceView;
    this.customHeader = customHeader;
    this.ivBg = ivBg;
    this.tvInContent = tvInContent;
    this.tvLiftedInTitle = tvLiftedInTitle;
  }

  /**
   * Returns the same root given to the constructor, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpZalreVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpZalreVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; it receives the view only through the addView
    // below. With attachToParent false the caller must add the root itself, and with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cp_hot_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpZalreVanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw with id still set to that lookup's ID. For
    // example, if iv_bg is absent the message names iv_bg, and tv_in_content and
    // tv_lifted_in_title are never searched.
    missingId: {
      id = R.id.cpDetailView;
      CpHotLevelDetailView cpDetailView = ViewBindings.findChildViewById(rootView, id);
      if (cpDetailView == null) {
        break missingId;
      }

      id = R.id.cpNoneView;
      CpHotLevelNoneView cpNoneView = ViewBindings.findChildViewById(rootView, id);
      if (cpNoneView == null) {
        break missingId;
      }

      id = R.id.cpValueIntroduceView;
      CpHotValueIntroduceView cpValueIntroduceView = ViewBindings.findChildViewById(rootView, id);
      if (cpValueIntroduceView == null) {
        break missingId;
      }

      id = R.id.customHeader;
      CustomHeader customHeader = ViewBindings.findChildViewById(rootView, id);
      if (customHeader == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_in_content;
      TextView tvInContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInContent == null) {
        break missingId;
      }

      id = R.id.tv_lifted_in_title;
      TextView tvLiftedInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiftedInTitle == null) {
        break missingId;
      }

      // rootView is the layout root itself rather than a found child, so it is cast directly; any
      // other root type throws ClassCastException.
      return new ActivityCpZalreVanBinding((ConstraintLayout) rootView, cpDetailView, cpNoneView,
          cpValueIntroduceView, customHeader, ivBg, tvInContent, tvLiftedInTitle);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
