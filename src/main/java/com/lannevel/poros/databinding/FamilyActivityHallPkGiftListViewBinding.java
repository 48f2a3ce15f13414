/*
 * Binds a panel layout with three numbered groups of frame, icon and text view, together with a
 * top section, an online-count label and a RecyclerView, and exposes all of them as final fields.
 * inflate builds the view tree from the layout resource and always routes through bind, which
 * looks up eleven children by id in alphabetical order of their names. A complete binding is
 * returned only when every lookup succeeds; otherwise an exception carries the resource name of
 * the first absent id. Unlike the row bindings, no container field aliases the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FamilyActivityHallPkGiftListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout oneLayout;

  /**
   * Only the reference is held; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView onlineListView;

  @NonNull
  public final ImageView pkGiftOneIconView;

  @NonNull
  public final TextView pkGiftOneView;

  @NonNull
  public final ImageView pkGiftThreeIconView;

  @NonNull
  public final TextView pkGiftThreeView;

  @NonNull
  public final ImageView pkGiftTwoIconView;

  @NonNull
  public final TextView pkGiftTwoView;

  @NonNull
  public final FrameLayout threeLayout;

  /**
   * A child ConstraintLayout found by id, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvOnlineCount;

  @NonNull
  public final FrameLayout twoLayout;

  private FamilyActivityHallPkGiftListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout oneLayout, @NonNull RecyclerView onlineListView,
      @NonNull ImageView pkGiftOneIconView, @NonNull TextView pkGiftOneView,
      @NonNull ImageView pkGiftThreeIconView, @NonNull TextView pkGiftThreeView,
      @NonNull ImageView pkGiftTwoIconView, @NonNull TextView pkGiftTwoView,
      @NonNull FrameLayout threeLayout, @NonNull ConstraintLayout topView,
      @NonNull TextView tvOnlineCount, @NonNull FrameLayout twoLayout) {
    this.rootView = rootView;
    this.oneLayout = oneLayout;
    this.onlineListView = onlineListView;
    this.pkGiftOneIconView = pkGiftOneIconView;
    this.pkGiftOneView = pkGiftOneView;
    this.pkGiftThreeIconView = pkGiftThreeIconView;
    this.pkGiftThreeView = pkGiftThreeView;
    this.pkGiftTwoIconView = pkGiftTwoIconView;
    this.pkGiftTwoView = pkGiftTwoView;
    this.threeLayout = threeLayout;
    this.topView = topView;
    this.tvOnlineCount = tvOnlineCount;
    this.twoLayout = twoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyActivityHallPkGiftListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityHallPkGiftListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from
    // parent-specific attributes without adding the view; addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.family_activity_hall_pk_gift_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityHallPkGiftListViewBinding bind(@NonNull View rootView) {
    // The root is not cast early: lookups run first, and the cast to ConstraintLayout happens only
    // when constructing the binding.
    int id;
    missingId: {
      id = R.id.one_layout;
      // Each lookup is independent; the first null jumps past the return to the error path and
      // skips all later lookups.
      FrameLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.online_list_view;
      // The result type is inferred from the variable, so a view with this id of another class
      // fails with ClassCastException rather than breaking out.
      RecyclerView onlineListView = ViewBindings.findChildViewById(rootView, id);
      if (onlineListView == null) {
        break missingId;
      }

      id = R.id.pk_gift_one_icon_view;
      ImageView pkGiftOneIconView = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftOneIconView == null) {
        break missingId;
      }

      id = R.id.pk_gift_one_view;
      TextView pkGiftOneView = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftOneView == null) {
        break missingId;
      }

      id = R.id.pk_gift_three_icon_view;
      ImageView pkGiftThreeIconView = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftThreeIconView == null) {
        break missingId;
      }

      id = R.id.pk_gift_three_view;
      TextView pkGiftThreeView = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftThreeView == null) {
        break missingId;
      }

      id = R.id.pk_gift_two_icon_view;
      ImageView pkGiftTwoIconView = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftTwoIconView == null) {
        break missingId;
      }

      id = R.id.pk_gift_two_view;
      TextView pkGiftTwoView = ViewBindings.findChildViewById(rootView, id);
      if (pkGiftTwoView == null) {
        break missingId;
      }

      id = R.id.three_layout;
      FrameLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_online_count;
      TextView tvOnlineCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineCount == null) {
        break missingId;
      }

      id = R.id.two_layout;
      FrameLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; throws ClassCastException here if the root
      // is not a ConstraintLayout.
      return new FamilyActivityHallPkGiftListViewBinding((ConstraintLayout) rootView, oneLayout,
          onlineListView, pkGiftOneIconView, pkGiftOneView, pkGiftThreeIconView, pkGiftThreeView,
          pkGiftTwoIconView, pkGiftTwoView, threeLayout, topView, tvOnlineCount, twoLayout);
    }
    // id still holds the value set just before the failed lookup. For example, if both
    // three_layout and two_layout are missing, three_layout is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
