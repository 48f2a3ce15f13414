/*
 * Binds the fragment_live_game_room layout to its two required children, a FragmentContainerView
 * and a VoiceChannelContentView. inflate builds the tree, then bind finds both children by id and
 * throws if either is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelContentView;

public final class FragmentLiveGameRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView chatRoom;

  @NonNull
  public final VoiceChannelContentView contentView;

  private FragmentLiveGameRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView chatRoom, @NonNull VoiceChannelContentView contentView) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveGameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root parent-based layout params but leaves attaching to
    // addView, so the binding's root is the inflated view.
    View root = inflater.inflate(R.layout.fragment_live_game_room, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveGameRoomBinding bind(@NonNull View rootView) {
    int id;
    // If chatRoom is missing, contentView is never looked up and the error names chatRoom.
    missingId: {
      id = R.id.chatRoom;
      FragmentContainerView chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.contentView;
      VoiceChannelContentView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the cast requires the layout's root to be
      // a ConstraintLayout.
      return new FragmentLiveGameRoomBinding((ConstraintLayout) rootView, chatRoom, contentView);
    }
    // id holds the last id tried, which is the missing one, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
