/*
 * Binds item_live_voice_ktv_play_list, a layout that is inflated straight into a caller-supplied
 * parent. The binding's root is therefore that parent rather than a view of its own. The only
 * inflate overload requires the parent, adds the layout's content to it and then binds the parent.
 * bind can also be called on any view that already contains these children. bind resolves ten ids
 * in a fixed order, a Barrier, a PAGView, four images and four text views, and throws on the first
 * one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGView;

public final class ItemLiveVoiceKtvPlayListBinding implements ViewBinding {
  /**
   * This is declared as View rather than a layout subclass because it is whatever parent the
   * content was inflated into. bind stores it without a cast.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Barrier is a View, so it is looked up like the others even though it draws
   * nothing.
   */
  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * A PAGView from the libpag library, which plays PAG animation files.
   */
  @NonNull
  public final PAGView playAnim;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongSinger;

  @NonNull
  public final TextView tvTime;

  private ItemLiveVoiceKtvPlayListBinding(@NonNull View rootView, @NonNull Barrier endBarrier,
      @NonNull ImageView ivFirst, @NonNull ImageView ivSecond, @NonNull ImageView ivSong,
      @NonNull ImageView ivUserAvatar, @NonNull PAGView playAnim, @NonNull TextView tvOrder,
      @NonNull TextView tvSongName, @NonNull TextView tvSongSinger, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.endBarrier = endBarrier;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivSong = ivSong;
    this.ivUserAvatar = ivUserAvatar;
    this.playAnim = playAnim;
    this.tvOrder = tvOrder;
    this.tvSongName = tvSongName;
    this.tvSongSinger = tvSongSinger;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveVoiceKtvPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation with a NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no addView follows. Calling this
    // twice on the same parent adds the content twice.
    inflater.inflate(R.layout.item_live_voice_ktv_play_list, parent);
    // Binds parent itself, so the lookups search parent's descendants, including any that were
    // there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ItemLiveVoiceKtvPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and the first null result decides which id the exception
      // names.
      id = R.id.endBarrier;
      Barrier endBarrier = ViewBindings.findChildViewById(rootView, id);
      if (endBarrier == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      ImageView ivFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      ImageView ivSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivSong;
      ImageView ivSong = ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.playAnim;
      PAGView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvSongName;
      TextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      id = R.id.tvSongSinger;
      TextView tvSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSongSinger == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is stored as is, with no cast, since any View may serve as root here.
      return new ItemLiveVoiceKtvPlayListBinding(rootView, endBarrier, ivFirst, ivSecond, ivSong,
          ivUserAvatar, playAnim, tvOrder, tvSongName, tvSongSinger, tvTime);
    }
    // id still holds the failing lookup's id. For example, a missing tvTime is reported only after
    // the nine earlier views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
