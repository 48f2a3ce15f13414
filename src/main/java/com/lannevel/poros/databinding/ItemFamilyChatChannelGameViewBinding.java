/*
 * Binds the item_family_chat_channel_game_view layout, whose root is a FrameLayout. It exposes a
 * ConstraintLayout container, a TextView, an ImageView and an SVGAImageView from the svgaplayer
 * library. Inflation goes through bind, which resolves the four children in declaration order and
 * builds the immutable binding. If a child is missing, bind throws, naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemFamilyChatChannelGameViewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout here, unlike the ConstraintLayout roots of the access-record bindings.
   * getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentBgView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final SVGAImageView svgaAnim;

  private ItemFamilyChatChannelGameViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentBgView, @NonNull TextView contentTv,
      @NonNull ImageView gameIv, @NonNull SVGAImageView svgaAnim) {
    this.rootView = rootView;
    this.contentBgView = contentBgView;
    this.contentTv = contentTv;
    this.gameIv = gameIv;
    this.svgaAnim = svgaAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyChatChannelGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the FrameLayout root gets no LayoutParams from the XML. Adding it to a
    // container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyChatChannelGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the LayoutParams type. The add is done separately so that bind
    // sees the inflated root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_chat_channel_game_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyChatChannelGameViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the error below names the missing view.
    int id;
    // Looks up content_bg_view, content_tv, game_iv and svga_anim in that order. The first null
    // exits the block with id still set to that entry.
    missingId: {
      id = R.id.content_bg_view;
      ConstraintLayout contentBgView = ViewBindings.findChildViewById(rootView, id);
      if (contentBgView == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.game_iv;
      ImageView gameIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIv == null) {
        break missingId;
      }

      // The variable's type makes the lookup cast to SVGAImageView. A different view class under
      // svga_anim raises ClassCastException here, not the missing-view exception.
      id = R.id.svga_anim;
      SVGAImageView svgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaAnim == null) {
        break missingId;
      }

      // Only reached when all four lookups succeed. A root that is not a FrameLayout fails this
      // cast.
      return new ItemFamilyChatChannelGameViewBinding((FrameLayout) rootView, contentBgView,
          contentTv, gameIv, svgaAnim);
    }
    // If game_iv is absent, id is R.id.game_iv when control arrives here, so the thrown message
    // names game_iv and not svga_anim, which was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
