/*
 * Wraps an inflated fragment_square_tab layout in an object exposing its six required child views,
 * which mix platform widgets, a ViewPager2, an indicator view from an imported library and a
 * custom view from the app's main package. The inflate methods build the tree and hand its root to
 * bind; bind also works on a tree inflated elsewhere. bind resolves each id in a fixed order and
 * calls the constructor only once all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.NearestEntranceFloatView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSquareTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMessage;

  @NonNull
  public final MagicIndicator mitTitle;

  /**
   * Typed as the custom NearestEntranceFloatView, so the layout must declare that exact class, or
   * a subclass, under near_view.
   */
  @NonNull
  public final NearestEntranceFloatView nearView;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvMessageNum;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentSquareTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMessage, @NonNull MagicIndicator mitTitle,
      @NonNull NearestEntranceFloatView nearView, @NonNull ImageView topBg,
      @NonNull TextView tvMessageNum, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.iconMessage = iconMessage;
    this.mitTitle = mitTitle;
    this.nearView = nearView;
    this.topBg = topBg;
    this.tvMessageNum = tvMessageNum;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the inflated root is returned and can be
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_square_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // findChildViewById is generic, so each assignment casts to the declared type. A view present
    // under the right id but of another class fails with ClassCastException, not with the
    // NullPointerException below. If icon_message and mit_title are found but near_view is not, id
    // is left at R.id.near_view when the block breaks.
    missingId: {
      id = R.id.icon_message;
      ImageView iconMessage = ViewBindings.findChildViewById(rootView, id);
      if (iconMessage == null) {
        break missingId;
      }

      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.near_view;
      NearestEntranceFloatView nearView = ViewBindings.findChildViewById(rootView, id);
      if (nearView == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_message_num;
      TextView tvMessageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNum == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeeded, and it also requires a
      // ConstraintLayout root.
      return new FragmentSquareTabBinding((ConstraintLayout) rootView, iconMessage, mitTitle,
          nearView, topBg, tvMessageNum, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
