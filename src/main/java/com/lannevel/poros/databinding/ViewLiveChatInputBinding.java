/*
 * Binds view_live_chat_input: a ConstraintLayout root with an emoji ImageView, an
 * EmoticonPickerView, an EditText for input, a send TextView, a spacer View and a TextView for
 * common messages. inflate produces the root and always finishes in bind. bind fills six final
 * fields in a fixed lookup order, or throws on the first id that has no matching view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.lannevel.im.kit.emoji.EmoticonPickerView;

public final class ViewLiveChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emoji;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView send;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvCommonUseMsg;

  private ViewLiveChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emoji,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull EditText inputEdit,
      @NonNull TextView send, @NonNull View spacer, @NonNull TextView tvCommonUseMsg) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.emoticonPickerView = emoticonPickerView;
    this.inputEdit = inputEdit;
    this.send = send;
    this.spacer = spacer;
    this.tvCommonUseMsg = tvCommonUseMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller is responsible for adding the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through com.lannevel.poros.R because the short R refers to the imported
    // class.
    View root = inflater.inflate(com.lannevel.poros.R.layout.view_live_chat_input, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than through the inflater, keeps the inflated view as the
      // layout root that bind needs; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveChatInputBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named in the error.
    int id;
    missingId: {
      id = com.lannevel.poros.R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.emoticon_picker_view;
      // A view under this id that is not an EmoticonPickerView fails with ClassCastException at
      // this assignment, because the generic result is cast to the declared type.
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // spacer is the one id resolved through the imported R rather than com.lannevel.poros.R.
      // Changing that import changes which id this lookup uses.
      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = com.lannevel.poros.R.id.tv_common_use_msg;
      TextView tvCommonUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonUseMsg == null) {
        break missingId;
      }

      // All six views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new ViewLiveChatInputBinding((ConstraintLayout) rootView, emoji, emoticonPickerView,
          inputEdit, send, spacer, tvCommonUseMsg);
    }
    // The reported name is whatever getResourceName resolves for the held id in this view's
    // Resources, including the spacer id taken from the other R class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
