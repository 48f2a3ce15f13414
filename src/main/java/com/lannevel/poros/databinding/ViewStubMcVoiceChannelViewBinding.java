/*
 * Wraps a layout whose root is an MCFamilyVoiceChanelRoomView and exposes it both as the binding
 * root and as voiceChannelView. Both inflate overloads pass the inflated view to bind. bind checks
 * for null and casts without searching for any child ids. So it fails only on a null view or on a
 * root of a different class.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.voice.MCFamilyVoiceChanelRoomView;

public final class ViewStubMcVoiceChannelViewBinding implements ViewBinding {
  @NonNull
  private final MCFamilyVoiceChanelRoomView rootView;

  /**
   * The same object as rootView, held under a second name.
   */
  @NonNull
  public final MCFamilyVoiceChanelRoomView voiceChannelView;

  private ViewStubMcVoiceChannelViewBinding(@NonNull MCFamilyVoiceChanelRoomView rootView,
      @NonNull MCFamilyVoiceChanelRoomView voiceChannelView) {
    this.rootView = rootView;
    this.voiceChannelView = voiceChannelView;
  }

  @Override
  @NonNull
  public MCFamilyVoiceChanelRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcVoiceChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcVoiceChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The actual add happens below and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_stub_mc_voice_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcVoiceChannelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the XML root is not an MCFamilyVoiceChanelRoomView.
    MCFamilyVoiceChanelRoomView voiceChannelView = (MCFamilyVoiceChanelRoomView) rootView;

    return new ViewStubMcVoiceChannelViewBinding((MCFamilyVoiceChanelRoomView) rootView,
        voiceChannelView);
  }
}
