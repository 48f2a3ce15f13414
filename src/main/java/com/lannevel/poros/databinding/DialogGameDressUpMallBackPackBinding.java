/*
 * Binds the root ConstraintLayout of the dialog_game_dress_up_mall_back_pack layout and fifteen
 * descendants to public final fields; the descendants include a ViewPager2, two LinearLayouts,
 * ImageViews and TextViews. Callers either inflate through one of the two overloads, both of which
 * end in bind, or pass an existing root straight to bind. bind looks each child up by id in a
 * fixed order and constructs the object only once all are found. Otherwise it throws a
 * NullPointerException carrying the first missing resource name. Instances keep no state beyond
 * these references and never change them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

public final class DialogGameDressUpMallBackPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBuy;

  @NonNull
  public final ImageView btnClose;

  /**
   * Declared as a TextView, so a Button with this id also satisfies the lookup, because Button
   * extends TextView.
   */
  @NonNull
  public final TextView btnUse;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView dynamicTag;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final ImageView nextPage;

  @NonNull
  public final ImageView prvPage;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView tabCue;

  @NonNull
  public final TextView tabSet;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind is the only caller and passes views it has just checked, so every field stays
   * non-null for the object's lifetime.
   */
  private DialogGameDressUpMallBackPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBuy, @NonNull ImageView btnClose, @NonNull TextView btnUse,
      @NonNull LinearLayout container, @NonNull ImageView dynamicTag, @NonNull TextView emptyHint,
      @NonNull TextView expireTime, @NonNull ImageView nextPage, @NonNull ImageView prvPage,
      @NonNull LinearLayout tabContainer, @NonNull TextView tabCue, @NonNull TextView tabSet,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnUse = btnUse;
    this.container = container;
    this.dynamicTag = dynamicTag;
    this.emptyHint = emptyHint;
    this.expireTime = expireTime;
    this.nextPage = nextPage;
    this.prvPage = prvPage;
    this.tabContainer = tabContainer;
    this.tabCue = tabCue;
    this.tabSet = tabSet;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameDressUpMallBackPackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and carries no
    // LayoutParams built from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDressUpMallBackPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return parent instead of the layout root and break the
    // ConstraintLayout cast in bind, so attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_game_dress_up_mall_back_pack, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameDressUpMallBackPackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups proceed from btnBuy to viewPager; each failure breaks out with id set to the child
    // just tried, and later children are not searched.
    missingId: {
      id = R.id.btnBuy;
      ImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUse;
      TextView btnUse = ViewBindings.findChildViewById(rootView, id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dynamicTag;
      ImageView dynamicTag = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTag == null) {
        break missingId;
      }

      id = R.id.emptyHint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.expireTime;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.nextPage;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.prvPage;
      ImageView prvPage = ViewBindings.findChildViewById(rootView, id);
      if (prvPage == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabCue;
      TextView tabCue = ViewBindings.findChildViewById(rootView, id);
      if (tabCue == null) {
        break missingId;
      }

      id = R.id.tabSet;
      TextView tabSet = ViewBindings.findChildViewById(rootView, id);
      if (tabSet == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The view with this id must be a ViewPager2; otherwise the assignment throws
      // ClassCastException rather than reporting the view missing.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast still throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogGameDressUpMallBackPackBinding((ConstraintLayout) rootView, btnBuy, btnClose,
          btnUse, container, dynamicTag, emptyHint, expireTime, nextPage, prvPage, tabContainer,
          tabCue, tabSet, tvDesc, tvTitle, viewPager);
    }
    // getResourceName turns the failing id into its package:id/name form. For example, a layout
    // lacking only emptyHint reaches this line after five successful lookups, with id equal to
    // R.id.emptyHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
