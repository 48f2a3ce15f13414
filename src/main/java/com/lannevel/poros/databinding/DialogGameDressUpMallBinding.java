/*
 * Wraps the dress-up mall dialog layout so callers reach its sixteen id'd views through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind. bind resolves every id in a fixed order and only then calls the private constructor. A
 * caller that already holds a View inflated from this layout can call bind directly. Once built,
 * an instance never changes: each field is final and points into the tree returned by getRoot.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.im.kit.R;

/**
 * Holds one final reference per id'd view of dialog_game_dress_up_mall, plus the root. All sixteen
 * views are required, so an instance exists only if every id is found. The layout and ids come
 * from com.lannevel.im.kit.R, not from an R in this package.
 */
public final class DialogGameDressUpMallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout;
   * bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBuy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnGift;

  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Found by R.id.container below the root, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final ImageView dynamicTag;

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
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null here; the
   * argument order must match the call at the end of bind.
   */
  private DialogGameDressUpMallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBuy,
      @NonNull ImageView btnClose, @NonNull ImageView btnGift,
      @NonNull LinearLayout buttonContainer, @NonNull ConstraintLayout container,
      @NonNull LinearLayout descContainer, @NonNull ImageView dynamicTag,
      @NonNull ImageView nextPage, @NonNull ImageView prvPage, @NonNull LinearLayout tabContainer,
      @NonNull TextView tabCue, @NonNull TextView tabSet, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.btnClose = btnClose;
    this.btnGift = btnGift;
    this.buttonContainer = buttonContainer;
    this.container = container;
    this.descContainer = descContainer;
    this.dynamicTag = dynamicTag;
    this.nextPage = nextPage;
    this.prvPage = prvPage;
    this.tabContainer = tabContainer;
    this.tabCue = tabCue;
    this.tabSet = tabSet;
    this.titleBar = titleBar;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; the
   * caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogGameDressUpMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameDressUpMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when the caller asks to attach, so the inflater returns the
    // layout's own top view rather than parent, which bind needs for its cast; parent only
    // supplies layout params, and the add happens explicitly below.
    View root = inflater.inflate(R.layout.dialog_game_dress_up_mall, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; false leaves adding the view to the caller.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id below rootView in the order the fields are declared and stops at the
   * first that is absent; rootView must be the top ConstraintLayout of dialog_game_dress_up_mall,
   * or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogGameDressUpMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored in the shared local before its lookup, so when a lookup fails and the
      // block is left, id still holds the view that was missing.
      id = R.id.btn_buy;
      ImageView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        // Leaves the labelled block and skips the constructor call; control resumes at the
        // resource-name lookup after the block.
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      ImageView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.desc_container;
      LinearLayout descContainer = ViewBindings.findChildViewById(rootView, id);
      if (descContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_tag;
      ImageView dynamicTag = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTag == null) {
        break missingId;
      }

      id = R.id.next_page;
      ImageView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.prv_page;
      ImageView prvPage = ViewBindings.findChildViewById(rootView, id);
      if (prvPage == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_cue;
      TextView tabCue = ViewBindings.findChildViewById(rootView, id);
      if (tabCue == null) {
        break missingId;
      }

      id = R.id.tab_set;
      TextView tabSet = ViewBindings.findChildViewById(rootView, id);
      if (tabSet == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new DialogGameDressUpMallBinding((ConstraintLayout) rootView, btnBuy, btnClose,
          btnGift, buttonContainer, container, descContainer, dynamicTag, nextPage, prvPage,
          tabContainer, tabCue, tabSet, titleBar, tvDesc, tvTitle, viewPager);
    }
    // Worked case: if btn_buy is found but btn_close is not, id holds R.id.btn_close here,
    // getResourceName gives a name of the form package:id/btn_close, and the message ends with it.
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
