/*
 * Binds item_live_voice_ktv_singed, a layout inflated directly into a required parent. The
 * binding's root is that parent. inflate attaches the content and then binds the parent, while
 * bind alone can wrap a view that already holds the children. bind resolves seven ids, two images
 * and five text views, in a fixed order and throws a NullPointerException naming the first one
 * absent, so a returned binding holds no nulls.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemLiveVoiceKtvSingedBinding implements ViewBinding {
  /**
   * This is a plain View because it is the parent passed to inflate, or the view passed to bind,
   * whatever its class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSong;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvSongRequest;

  @NonNull
  public final TextView tvSongSinger;

  @NonNull
  public final TextView tvTime;

  private ItemLiveVoiceKtvSingedBinding(@NonNull View rootView, @NonNull ImageView ivSong,
      @NonNull ImageView ivUserAvatar, @NonNull TextView tvOrder, @NonNull TextView tvSongName,
      @NonNull TextView tvSongRequest, @NonNull TextView tvSongSinger, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSong = ivSong;
    this.ivUserAvatar = ivUserAvatar;
    this.tvOrder = tvOrder;
    this.tvSongName = tvSongName;
    this.tvSongRequest = tvSongRequest;
    this.tvSongSinger = tvSongSinger;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveVoiceKtvSingedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so repeated calls on one parent add
    // the content repeatedly.
    inflater.inflate(R.layout.item_live_voice_ktv_singed, parent);
    // The parent is bound rather than the inflated content, so lookups run over all of parent's
    // descendants.
    return bind(parent);
  }

  @NonNull
  public static ItemLiveVoiceKtvSingedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this order, and the first missing one is the id reported. Reordering
      // changes the message when several views are missing.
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

      id = R.id.tvSongRequest;
      TextView tvSongRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvSongRequest == null) {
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

      // rootView is passed with no cast, since any View may be the root.
      return new ItemLiveVoiceKtvSingedBinding(rootView, ivSong, ivUserAvatar, tvOrder, tvSongName,
          tvSongRequest, tvSongSinger, tvTime);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
