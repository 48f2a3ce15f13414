/*
 * Binds the seven views of a ConstraintLayout-rooted chat input layout, drawing ids from two R
 * classes: the imported one and the app's own R written out in full. inflate builds the layout
 * detached, adds it to the parent when asked, and passes the root to bind. bind looks up each id
 * in a fixed order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;
import com.lannevel.im.kit.emoji.EmoticonPickerView;
import com.lannevel.porostwo.business.live.view.LiveChatEntranceView;

public final class ViewAnnounceVoiceInputBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, held under its ConstraintLayout type so getRoot can
   * return it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final LiveChatEntranceView entranceLiveChat;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvSend;

  private ViewAnnounceVoiceInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView emoji,
      @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull LiveChatEntranceView entranceLiveChat, @NonNull EditText etContent,
      @NonNull Space space, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.emoji = emoji;
    this.emoticonPickerView = emoticonPickerView;
    this.entranceLiveChat = entranceLiveChat;
    this.etContent = etContent;
    this.space = space;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnounceVoiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: a null parent and no attaching, so the inflater has no parent
    // from which to build the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnounceVoiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified with com.lannevel.poros.R, because the imported R in this
    // file is a different class.
    View root = inflater.inflate(com.lannevel.poros.R.layout.view_announce_voice_input, parent,
        false);
    // Adding by hand after inflating with attach false keeps the returned root as the layout's own
    // view rather than parent. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnounceVoiceInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    missingId: {
      // The imported R is com.lannevel.im.kit.R, so only this id comes from it. Every id after this
      // is named through com.lannevel.poros.R, so keep that prefix when adding views.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.entrance_live_chat;
      LiveChatEntranceView entranceLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (entranceLiveChat == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // All seven lookups have passed by this point. The cast then requires the root itself to be
      // a ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ViewAnnounceVoiceInputBinding((ConstraintLayout) rootView, barrier, emoji,
          emoticonPickerView, entranceLiveChat, etContent, space, tvSend);
    }
    // For example, a layout that lacks only the send text view exits at the last check with id set
    // to tv_send, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
