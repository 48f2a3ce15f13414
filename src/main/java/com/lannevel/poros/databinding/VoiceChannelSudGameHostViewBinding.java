/*
 * Binds the sud game host screen under a ConstraintLayout root. It holds an input row (edit text,
 * send button and mask view), a frame for the play view, and the custom top and bottom host views.
 * inflate builds the layout and hands the result to bind. bind resolves each required child by id
 * in a fixed order and throws, naming the first absent one. The root is exposed twice: privately
 * through getRoot, and publicly as the rootView field. Both hold the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.base.sud.VoiceChannelSudGameHostBottomView;
import com.lannevel.porostwo.business.multicloud.mcchannel.base.sud.VoiceChannelSudGameHostTopView;
import com.lannevel.porostwo.widgets.SelectionEditTex;

public final class VoiceChannelSudGameHostViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same reference as the public rootView field, since both come
   * from casting bind's argument.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final SelectionEditTex inputEdit;

  @NonNull
  public final View inputMaskView;

  @NonNull
  public final LinearLayout layoutInput;

  @NonNull
  public final FrameLayout playViewFl;

  /**
   * Public handle on the root. It is the same ConstraintLayout that getRoot returns, so changes
   * made through either reach one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VoiceChannelSudGameHostBottomView sudBottomView;

  @NonNull
  public final VoiceChannelSudGameHostTopView sudTopView;

  private VoiceChannelSudGameHostViewBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView btnSend, @NonNull SelectionEditTex inputEdit,
      @NonNull View inputMaskView, @NonNull LinearLayout layoutInput,
      @NonNull FrameLayout playViewFl, @NonNull ConstraintLayout rootView,
      @NonNull VoiceChannelSudGameHostBottomView sudBottomView,
      @NonNull VoiceChannelSudGameHostTopView sudTopView) {
    this.rootLayout = rootLayout;
    this.btnSend = btnSend;
    this.inputEdit = inputEdit;
    this.inputMaskView = inputMaskView;
    this.layoutInput = layoutInput;
    this.playViewFl = playViewFl;
    this.rootView = rootView;
    this.sudBottomView = sudBottomView;
    this.sudTopView = sudTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static VoiceChannelSudGameHostViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false means layout params are not taken from any
    // container; the caller attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceChannelSudGameHostViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params, and the explicit addView below
    // attaches the view when requested. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.voice_channel_sud_game_host_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceChannelSudGameHostViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.btn_send;
      // The first missing id in field order wins. If input_edit and sud_top_view are both missing,
      // only input_edit appears in the message.
      ImageView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.input_edit;
      SelectionEditTex inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.input_mask_view;
      View inputMaskView = ViewBindings.findChildViewById(rootView, id);
      if (inputMaskView == null) {
        break missingId;
      }

      id = R.id.layout_input;
      LinearLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.play_view_fl;
      FrameLayout playViewFl = ViewBindings.findChildViewById(rootView, id);
      if (playViewFl == null) {
        break missingId;
      }

      // The root is cast here, before the last two lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even if sud_bottom_view or sud_top_view is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sud_bottom_view;
      VoiceChannelSudGameHostBottomView sudBottomView = ViewBindings.findChildViewById(rootView, id);
      if (sudBottomView == null) {
        break missingId;
      }

      id = R.id.sud_top_view;
      VoiceChannelSudGameHostTopView sudTopView = ViewBindings.findChildViewById(rootView, id);
      if (sudTopView == null) {
        break missingId;
      }

      // The second cast gives rootLayout the same reference that rootView_ already holds, so
      // getRoot() and rootView point at one view.
      return new VoiceChannelSudGameHostViewBinding((ConstraintLayout) rootView, btnSend, inputEdit,
          inputMaskView, layoutInput, playViewFl, rootView_, sudBottomView, sudTopView);
    }
    // id holds the id whose lookup returned null. Its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
