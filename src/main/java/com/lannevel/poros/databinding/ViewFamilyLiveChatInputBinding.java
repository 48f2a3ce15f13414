/*
 * Gives typed access to the six child views of view_family_live_chat_input. Both inflate overloads
 * build the tree and hand its root to bind. bind resolves emoji, the emoticon picker, the edit
 * field, send, spacer and the message text in that order. It returns an immutable binding or
 * throws, naming the first absent id. The spacer's id comes from an R class outside this module's
 * package.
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

import com.lannevel.im.kit.emoji.EmoticonPickerView;
import com.lannevel.poros.R;

public final class ViewFamilyLiveChatInputBinding implements ViewBinding {
  /**
   * The root returned by getRoot. It is filled by casting the view given to bind.
   */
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

  /**
   * Declared only as View, and looked up with an id from another package's R class rather than
   * com.lannevel.poros.R.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView tvCommonUseMsg;

  /**
   * Called only from bind once all six lookups have returned non-null.
   */
  private ViewFamilyLiveChatInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emoji, @NonNull EmoticonPickerView emoticonPickerView,
      @NonNull EditText inputEdit, @NonNull TextView send, @NonNull View spacer,
      @NonNull TextView tvCommonUseMsg) {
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
  public static ViewFamilyLiveChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyLiveChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root, which is attached explicitly
    // below when requested.
    View root = inflater.inflate(R.layout.view_family_live_chat_input, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyLiveChatInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Example: if input_edit is absent, the break leaves id as R.id.input_edit, and send, spacer
    // and tv_common_use_msg are never searched.
    missingId: {
      id = R.id.emoji;
      ImageView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emoticonPickerView;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.input_edit;
      // The lookup casts to EditText on assignment. A view with this id of an incompatible class
      // throws ClassCastException instead of the missing-view error.
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      // This lookup matches only while the constant from that other R class equals the id the
      // layout gives the spacer view.
      id = com.bun.miitmdid.R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tv_common_use_msg;
      TextView tvCommonUseMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonUseMsg == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout fails with
      // ClassCastException after all children were found.
      return new ViewFamilyLiveChatInputBinding((ConstraintLayout) rootView, emoji,
          emoticonPickerView, inputEdit, send, spacer, tvCommonUseMsg);
    }
    // Only a break reaches this line. The resource name of the failed id, in package:id/entry
    // form, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
