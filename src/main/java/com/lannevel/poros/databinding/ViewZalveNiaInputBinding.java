/*
 * Binds the views of layout view_normal_game_room_input, rooted in a LinearLayout, to seven typed
 * fields. These include an EditText, two ImageViews, a TextView and an EmoticonPickerView from the
 * com.lannevel.im.kit.emoji package. inflate creates the view tree and passes it to bind. bind
 * checks each required child in a fixed order and either builds the binding or throws for the
 * first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.emoji.EmoticonPickerView;
import com.lannevel.poros.R;

public final class ViewZalveNiaInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare emoticonPickerView with this exact picker class. If another view class
   * is used under that id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvInlineSend;

  /**
   * Private; bind is the only caller and passes the views in the same order as the fields.
   */
  private ViewZalveNiaInputBinding(@NonNull LinearLayout rootView,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull EditText etInput,
      @NonNull LinearLayout inputBar, @NonNull FrameLayout inputContainer,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivGift, @NonNull TextView tvInlineSend) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.etInput = etInput;
    this.inputBar = inputBar;
    this.inputContainer = inputContainer;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.tvInlineSend = tvInlineSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZalveNiaInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZalveNiaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root. A non-null parent only contributes
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_normal_game_room_input, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZalveNiaInputBinding bind(@NonNull View rootView) {
    int id;
    // Example: if et_input is absent, the emoticonPickerView lookup succeeds, then id becomes
    // R.id.et_input, the null check breaks out, and the message names et_input.
    missingId: {
      id = R.id.emoticonPickerView;
      EmoticonPickerView emoticonPickerView = ViewBindings.findChildViewById(rootView, id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.input_bar;
      LinearLayout inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_inline_send;
      TextView tvInlineSend = ViewBindings.findChildViewById(rootView, id);
      if (tvInlineSend == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ViewZalveNiaInputBinding((LinearLayout) rootView, emoticonPickerView,
          etInput, inputBar, inputContainer, ivEmoji, ivGift, tvInlineSend);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
