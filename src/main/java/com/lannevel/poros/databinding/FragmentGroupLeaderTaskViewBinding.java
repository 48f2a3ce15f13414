/*
 * Binds the fragment_group_leader_task_view layout to typed view references. inflate builds the
 * view tree from the layout resource and passes its top view to bind. bind looks up thirteen child
 * views by id, in order, and hands them with the root to the private constructor. Every one of the
 * thirteen is required: the first one that is missing stops the lookups and makes bind throw,
 * naming that view. All fields are final and set once, so a binding stays tied to the tree it was
 * built from.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGroupLeaderTaskViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the given view to ConstraintLayout, the layout's top
   * element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MagicIndicator magicIndicatorTab;

  @NonNull
  public final TextView pointsDetailView;

  @NonNull
  public final TextView pointsRuleView;

  @NonNull
  public final LinearLayout redDotLayout;

  /**
   * Held as androidx.legacy Space, so the view with id right_top_point must be that class or a
   * subclass for the generic lookup to assign without a ClassCastException.
   */
  @NonNull
  public final Space rightTopPoint;

  @NonNull
  public final ConstraintLayout romanticRedDotLayout;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup; the same goes for
   * themeRedDotView and topGapView.
   */
  @NonNull
  public final View romanticRedDotView;

  @NonNull
  public final ConstraintLayout themeRedDotLayout;

  @NonNull
  public final View themeRedDotView;

  @NonNull
  public final View topGapView;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentGroupLeaderTaskViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bg, @NonNull ImageView ivBack,
      @NonNull MagicIndicator magicIndicatorTab, @NonNull TextView pointsDetailView,
      @NonNull TextView pointsRuleView, @NonNull LinearLayout redDotLayout,
      @NonNull Space rightTopPoint, @NonNull ConstraintLayout romanticRedDotLayout,
      @NonNull View romanticRedDotView, @NonNull ConstraintLayout themeRedDotLayout,
      @NonNull View themeRedDotView, @NonNull View topGapView, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivBack = ivBack;
    this.magicIndicatorTab = magicIndicatorTab;
    this.pointsDetailView = pointsDetailView;
    this.pointsRuleView = pointsRuleView;
    this.redDotLayout = redDotLayout;
    this.rightTopPoint = rightTopPoint;
    this.romanticRedDotLayout = romanticRedDotLayout;
    this.romanticRedDotView = romanticRedDotView;
    this.themeRedDotLayout = themeRedDotLayout;
    this.themeRedDotView = themeRedDotView;
    this.topGapView = topGapView;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupLeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-based layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupLeaderTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build fitting layout params; the next step
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_leader_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupLeaderTaskViewBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // id is set before each lookup, and a null result breaks out of this labelled block, skipping
    // every later lookup; the return below is reached only if all thirteen lookups succeed.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.magic_indicator_tab;
      MagicIndicator magicIndicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTab == null) {
        break missingId;
      }

      id = R.id.points_detail_view;
      TextView pointsDetailView = ViewBindings.findChildViewById(rootView, id);
      if (pointsDetailView == null) {
        break missingId;
      }

      id = R.id.points_rule_view;
      TextView pointsRuleView = ViewBindings.findChildViewById(rootView, id);
      if (pointsRuleView == null) {
        break missingId;
      }

      id = R.id.red_dot_layout;
      LinearLayout redDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (redDotLayout == null) {
        break missingId;
      }

      // Example: if every view up to red_dot_layout is found but right_top_point is not, the break
      // leaves id as R.id.right_top_point, so the exception names it and none of the views after
      // it are looked up.
      id = R.id.right_top_point;
      Space rightTopPoint = ViewBindings.findChildViewById(rootView, id);
      if (rightTopPoint == null) {
        break missingId;
      }

      id = R.id.romantic_red_dot_layout;
      ConstraintLayout romanticRedDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (romanticRedDotLayout == null) {
        break missingId;
      }

      id = R.id.romantic_red_dot_view;
      View romanticRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (romanticRedDotView == null) {
        break missingId;
      }

      id = R.id.theme_red_dot_layout;
      ConstraintLayout themeRedDotLayout = ViewBindings.findChildViewById(rootView, id);
      if (themeRedDotLayout == null) {
        break missingId;
      }

      id = R.id.theme_red_dot_view;
      View themeRedDotView = ViewBindings.findChildViewById(rootView, id);
      if (themeRedDotView == null) {
        break missingId;
      }

      id = R.id.top_gap_view;
      View topGapView = ViewBindings.findChildViewById(rootView, id);
      if (topGapView == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after all
      // children were found.
      return new FragmentGroupLeaderTaskViewBinding((ConstraintLayout) rootView, bg, ivBack,
          magicIndicatorTab, pointsDetailView, pointsRuleView, redDotLayout, rightTopPoint,
          romanticRedDotLayout, romanticRedDotView, themeRedDotLayout, themeRedDotView, topGapView,
          vpContainer);
    }
    // getResourceName turns the last assigned id into package:type/entry form for the message;
    // this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
