/*
 * Inflates or wraps a layout whose root is an MCFamilyCPVoiceChanelRoomView and exposes that root
 * both through getRoot and through the cpVoiceChannelView field. Every inflate path ends in bind,
 * which rejects null and casts the view without looking up any child ids. A missing child
 * therefore cannot make bind fail here; only a null or wrongly typed root can.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.cp.MCFamilyCPVoiceChanelRoomView;

public final class ViewStubMcCpVoiceChannelViewBinding implements ViewBinding {
  @NonNull
  private final MCFamilyCPVoiceChanelRoomView rootView;

  /**
   * This is the same instance as rootView, not a child found by id.
   */
  @NonNull
  public final MCFamilyCPVoiceChanelRoomView cpVoiceChannelView;

  private ViewStubMcCpVoiceChannelViewBinding(@NonNull MCFamilyCPVoiceChanelRoomView rootView,
      @NonNull MCFamilyCPVoiceChanelRoomView cpVoiceChannelView) {
    this.rootView = rootView;
    this.cpVoiceChannelView = cpVoiceChannelView;
  }

  @Override
  @NonNull
  public MCFamilyCPVoiceChanelRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcCpVoiceChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcCpVoiceChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only shapes layout params. attachToParent true with a
    // null parent fails with NullPointerException on addView.
    View root = inflater.inflate(R.layout.view_stub_mc_cp_voice_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcCpVoiceChannelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here, before any binding is built.
    MCFamilyCPVoiceChanelRoomView cpVoiceChannelView = (MCFamilyCPVoiceChanelRoomView) rootView;

    return new ViewStubMcCpVoiceChannelViewBinding((MCFamilyCPVoiceChanelRoomView) rootView,
        cpVoiceChannelView);
  }
}
