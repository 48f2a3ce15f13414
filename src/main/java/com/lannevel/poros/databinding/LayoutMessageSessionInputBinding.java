/*
 * Binds a message input panel whose ConstraintLayout root holds eighteen required parts, exposed
 * as public final fields. The parts include a text field, action icons, a quick-message list and
 * an emoticon picker. One part is not a plain view: the view under message_audio is bound through
 * LayoutMessageSessionAudioBinding.bind, and the field keeps that nested binding. inflate builds
 * R.layout.layout_message_session_input and passes the root to bind. bind resolves each id in
 * order and throws for the first that is missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.emoji.EmoticonPickerView;
import com.lannevel.poros.R;

public final class LayoutMessageSessionInputBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView goToGameCard;

  @NonNull
  public final FrameLayout inputContainerFl;

  @NonNull
  public final ImageView ivChooseAudio;

  @NonNull
  public final ImageView ivChooseGame;

  @NonNull
  public final ImageView ivChoosePicture;

  @NonNull
  public final ImageView ivSendGift;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout llQuickContainer;

  /**
   * A nested binding, not a view; its getRoot returns the LinearLayout found under message_audio,
   * and its own fields reach that panel's thirteen children.
   */
  @NonNull
  public final LayoutMessageSessionAudioBinding messageAudio;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final RecyclerView rvQuickMessage;

  @NonNull
  public final TextView tvQuick;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final ImageView tvTakePicture;

  @NonNull
  public final View vMask;

  /**
   * Private, so instances come only from bind, once every lookup and the nested bind have
   * succeeded.
   */
  private LayoutMessageSessionInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull EditText etContent,
      @NonNull ImageView goToGameCard, @NonNull FrameLayout inputContainerFl,
      @NonNull ImageView ivChooseAudio, @NonNull ImageView ivChooseGame,
      @NonNull ImageView ivChoosePicture, @NonNull ImageView ivSendGift, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout layout, @NonNull LinearLayout llQuickContainer,
      @NonNull LayoutMessageSessionAudioBinding messageAudio, @NonNull RelativeLayout rlInput,
      @NonNull RecyclerView rvQuickMessage, @NonNull TextView tvQuick, @NonNull TextView tvSend,
      @NonNull ImageView tvTakePicture, @NonNull View vMask) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.etContent = etContent;
    this.goToGameCard = goToGameCard;
    this.inputContainerFl = inputContainerFl;
    this.ivChooseAudio = ivChooseAudio;
    this.ivChooseGame = ivChooseGame;
    this.ivChoosePicture = ivChoosePicture;
    this.ivSendGift = ivSendGift;
    this.ivSwitch = ivSwitch;
    this.layout = layout;
    this.llQuickContainer = llQuickContainer;
    this.messageAudio = messageAudio;
    this.rlInput = rlInput;
    this.rvQuickMessage = rvQuickMessage;
    this.tvQuick = tvQuick;
    this.tvSend = tvSend;
    this.tvTakePicture = tvTakePicture;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSessionInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached, with its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSessionInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built for it; attach is false, and attaching
    // is done on the following lines.
    View root = inflater.inflate(R.layout.layout_message_session_input, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSessionInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and only the first missing view is reported; id is
    // reassigned before each lookup so that the report names the right view.
    missingId: {
      id = R.id.emoticon_picker_view;
      // EmoticonPickerView comes from the com.lannevel.im.kit library. A view under this id of any
      // other class throws ClassCastException on assignment.
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.go_to_game_card;
      ImageView goToGameCard = ViewBindings.findChildViewById(rootView, id);
      if (goToGameCard == null) {
        break missingId;
      }

      id = R.id.input_container_fl;
      FrameLayout inputContainerFl = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerFl == null) {
        break missingId;
      }

      id = R.id.iv_choose_audio;
      ImageView ivChooseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseAudio == null) {
        break missingId;
      }

      id = R.id.iv_choose_game;
      ImageView ivChooseGame = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseGame == null) {
        break missingId;
      }

      id = R.id.iv_choose_picture;
      ImageView ivChoosePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivChoosePicture == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      // This id comes from com.lannevel.im.kit's R class, not the app's. The layout must use that
      // module's id, or this lookup fails.
      id = com.lannevel.im.kit.R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ll_quick_container;
      LinearLayout llQuickContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuickContainer == null) {
        break missingId;
      }

      id = R.id.message_audio;
      // Looked up as a plain View because its type is checked later, when the nested binding casts
      // it to LinearLayout.
      View messageAudio = ViewBindings.findChildViewById(rootView, id);
      if (messageAudio == null) {
        break missingId;
      }
      // This nested bind runs without the labelled block's checks. If a child of the audio panel
      // is missing, it throws its own NullPointerException naming that child's id, not
      // message_audio. A message_audio view that is not a LinearLayout throws ClassCastException
      // instead.
      LayoutMessageSessionAudioBinding binding_messageAudio = LayoutMessageSessionAudioBinding.bind(messageAudio);

      // Lookups resume after the nested bind succeeds; a missing rl_input breaks with id equal to
      // R.id.rl_input.
      id = R.id.rl_input;
      RelativeLayout rlInput = ViewBindings.findChildViewById(rootView, id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.rv_quick_message;
      RecyclerView rvQuickMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvQuickMessage == null) {
        break missingId;
      }

      id = R.id.tv_quick;
      TextView tvQuick = ViewBindings.findChildViewById(rootView, id);
      if (tvQuick == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_take_picture;
      // Declared as ImageView despite its tv prefix, so the view under tv_take_picture must be an
      // ImageView or this assignment throws ClassCastException.
      ImageView tvTakePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePicture == null) {
        break missingId;
      }

      id = R.id.v_mask;
      // Kept as a plain View, so any view class under v_mask is accepted.
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after every child
      // has been found.
      return new LayoutMessageSessionInputBinding((ConstraintLayout) rootView, emoticonPickerView,
          etContent, goToGameCard, inputContainerFl, ivChooseAudio, ivChooseGame, ivChoosePicture,
          ivSendGift, ivSwitch, layout, llQuickContainer, binding_messageAudio, rlInput,
          rvQuickMessage, tvQuick, tvSend, tvTakePicture, vMask);
    }
    // For a missing v_mask, id is R.id.v_mask and the message ends with its package:id/v_mask
    // name. If the layout lookup failed, the name comes from the im.kit module's resources,
    // because that is where its id came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
