/*
 * Binds the lottery-result dialog layout under a ConstraintLayout root. Its children include three
 * further ConstraintLayouts, text and image views, a Banner from the youth banner library and an
 * SVGAImageView from the svgaplayer library. Both inflate methods end in bind. bind looks up the
 * eleven children by id in field order and returns a binding with every field set, or throws
 * NullPointerException naming the first id it could not find.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

public final class DialogFamilyLotteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCoinView;

  @NonNull
  public final ImageView closeBtnView;

  /**
   * contentLayout and contentView are both ConstraintLayouts, looked up by different ids, and
   * neither is the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView gText;

  @NonNull
  public final ImageView girlAvatarView1;

  /**
   * Typed as the library Banner, so the layout must declare that class or a subclass under
   * header_banner for bind to succeed.
   */
  @NonNull
  public final Banner headerBanner;

  /**
   * Typed as SVGAImageView, so a plain ImageView under svga_anim makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SVGAImageView svgaAnim;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final ConstraintLayout userLayout;

  @NonNull
  public final TextView userName;

  /**
   * The constructor is private, so an instance exists only after bind has found all eleven
   * children.
   */
  private DialogFamilyLotteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addCoinView, @NonNull ImageView closeBtnView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentView,
      @NonNull TextView gText, @NonNull ImageView girlAvatarView1, @NonNull Banner headerBanner,
      @NonNull SVGAImageView svgaAnim, @NonNull ImageView topView,
      @NonNull ConstraintLayout userLayout, @NonNull TextView userName) {
    this.rootView = rootView;
    this.addCoinView = addCoinView;
    this.closeBtnView = closeBtnView;
    this.contentLayout = contentLayout;
    this.contentView = contentView;
    this.gText = gText;
    this.girlAvatarView1 = girlAvatarView1;
    this.headerBanner = headerBanner;
    this.svgaAnim = svgaAnim;
    this.topView = topView;
    this.userLayout = userLayout;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-appropriate layout params while
    // still returning the layout's own root. The explicit addView below then does the attaching.
    View root = inflater.inflate(R.layout.dialog_family_lottery_result, parent, false);
    // This path calls addView on parent, so attachToParent true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyLotteryResultBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to that view's id. When a lookup comes back null, the break
    // leaves that id for the message below and skips the remaining lookups. With several views
    // missing, only the earliest in this order is named.
    missingId: {
      id = R.id.add_coin_view;
      TextView addCoinView = ViewBindings.findChildViewById(rootView, id);
      if (addCoinView == null) {
        break missingId;
      }

      id = R.id.close_btn_view;
      ImageView closeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.g_text;
      TextView gText = ViewBindings.findChildViewById(rootView, id);
      if (gText == null) {
        break missingId;
      }

      id = R.id.girl_avatar_view1;
      ImageView girlAvatarView1 = ViewBindings.findChildViewById(rootView, id);
      if (girlAvatarView1 == null) {
        break missingId;
      }

      id = R.id.header_banner;
      // The generic lookup takes its type from the variable, so a header_banner of another class
      // fails here with ClassCastException and never reaches the missing-id path.
      Banner headerBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerBanner == null) {
        break missingId;
      }

      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      id = R.id.top_view;
      ImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.user_layout;
      ConstraintLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, or it throws even
      // though every child was found.
      return new DialogFamilyLotteryResultBinding((ConstraintLayout) rootView, addCoinView,
          closeBtnView, contentLayout, contentView, gText, girlAvatarView1, headerBanner, svgaAnim,
          topView, userLayout, userName);
    }
    // getResourceName returns package:type/entry, so a missing user name view is reported with a
    // name ending in id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
