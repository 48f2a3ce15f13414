/*
 * Binds the fragment_live_chat_room layout to typed fields. inflate builds the view tree, then
 * bind looks up four required children by id and passes them, with the root, to the private
 * constructor. All fields are final, so a binding always refers to the views found when it was
 * made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.announce.view.OfficialAnnounceRoomNoticeView;

public final class FragmentLiveChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OfficialAnnounceRoomNoticeView officialAnnounceNotice;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final ImageView showLastestMsg;

  @NonNull
  public final TextView tvGameCardSend;

  private FragmentLiveChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfficialAnnounceRoomNoticeView officialAnnounceNotice,
      @NonNull RecyclerView rvMessageList, @NonNull ImageView showLastestMsg,
      @NonNull TextView tvGameCardSend) {
    this.rootView = rootView;
    this.officialAnnounceNotice = officialAnnounceNotice;
    this.rvMessageList = rvMessageList;
    this.showLastestMsg = showLastestMsg;
    this.tvGameCardSend = tvGameCardSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching to it, so the returned view is the inflated root rather than the parent;
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_live_chat_room, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.official_announce_notice;
      OfficialAnnounceRoomNoticeView officialAnnounceNotice = ViewBindings.findChildViewById(rootView, id);
      if (officialAnnounceNotice == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.show_lastest_msg;
      ImageView showLastestMsg = ViewBindings.findChildViewById(rootView, id);
      if (showLastestMsg == null) {
        break missingId;
      }

      id = R.id.tv_game_card_send;
      TextView tvGameCardSend = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCardSend == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentLiveChatRoomBinding((ConstraintLayout) rootView, officialAnnounceNotice,
          rvMessageList, showLastestMsg, tvGameCardSend);
    }
    // For example, if rv_message_list is absent, id still holds R.id.rv_message_list and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
