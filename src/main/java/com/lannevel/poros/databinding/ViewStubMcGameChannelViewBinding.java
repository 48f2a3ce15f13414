package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.kinggame.MCFamilyGameChanelRoomView;

/**
 * Binds a layout whose root view is an MCFamilyGameChanelRoomView and returns it as both the
 * binding root and the gameChannelView field. The single-argument inflate delegates with no parent
 * and no attach. The three-argument form inflates, optionally adds the view to the parent and then
 * calls bind. bind does no id lookups, so its only failures come from a null view or a failed
 * cast.
 */
public final class ViewStubMcGameChannelViewBinding implements ViewBinding {
  @NonNull
  private final MCFamilyGameChanelRoomView rootView;

  @NonNull
  public final MCFamilyGameChanelRoomView gameChannelView;

  private ViewStubMcGameChannelViewBinding(@NonNull MCFamilyGameChanelRoomView rootView,
      @NonNull MCFamilyGameChanelRoomView gameChannelView) {
    this.rootView = rootView;
    this.gameChannelView = gameChannelView;
  }

  @Override
  @NonNull
  public MCFamilyGameChanelRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcGameChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcGameChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params, and the explicit addView below
    // does the attaching. That addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_stub_mc_game_channel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcGameChannelViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the XML root is some other view class.
    MCFamilyGameChanelRoomView gameChannelView = (MCFamilyGameChanelRoomView) rootView;

    // Storing the same object twice lets callers reach it by either name.
    return new ViewStubMcGameChannelViewBinding((MCFamilyGameChanelRoomView) rootView,
        gameChannelView);
  }
}
