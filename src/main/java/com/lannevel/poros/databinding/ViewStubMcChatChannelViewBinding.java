/*
 * Wraps the view_stub_mc_chat_channel_view layout, whose root is itself a
 * MCFamilyChatChanelRoomView. inflate builds it, optionally attaches it to a parent, and passes it
 * to bind. bind null-checks and casts the root, so chatChannelView and getRoot() refer to one
 * object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.chat.MCFamilyChatChanelRoomView;

public final class ViewStubMcChatChannelViewBinding implements ViewBinding {
  @NonNull
  private final MCFamilyChatChanelRoomView rootView;

  @NonNull
  public final MCFamilyChatChanelRoomView chatChannelView;

  private ViewStubMcChatChannelViewBinding(@NonNull MCFamilyChatChanelRoomView rootView,
      @NonNull MCFamilyChatChanelRoomView chatChannelView) {
    this.rootView = rootView;
    this.chatChannelView = chatChannelView;
  }

  @Override
  @NonNull
  public MCFamilyChatChanelRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcChatChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcChatChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_mc_chat_channel_view, parent, false);
    // Reached only with attachToParent true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcChatChannelViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes bind(null) throw
    // NullPointerException("rootView") rather than casting a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child lookups; a root of another class fails here with a ClassCastException.
    MCFamilyChatChanelRoomView chatChannelView = (MCFamilyChatChanelRoomView) rootView;

    return new ViewStubMcChatChannelViewBinding((MCFamilyChatChanelRoomView) rootView,
        chatChannelView);
  }
}
