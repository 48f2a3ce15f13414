/*
 * Wraps an inflated fragment_profile_complete layout in an object whose final fields hold its ten
 * required child views, each typed as the layout declares it. A caller can pass a LayoutInflater
 * to one of the inflate methods, which build the view tree and then pass its root to bind. A
 * caller can also call bind directly on a tree that already exists. bind looks up every id in a
 * fixed order and calls the private constructor only after all of them are found, so an instance
 * never holds a null view; the first id that cannot be found ends the call with a
 * NullPointerException naming it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class FragmentProfileCompleteBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to ConstraintLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JQButton btnStart;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSwitchHead;

  @NonNull
  public final ImageView ivSwitchName;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvEtCount;

  @NonNull
  public final TextView tvHeadTip;

  /**
   * This is an EditText despite its tv prefix, because tv_nick_name is looked up and assigned as
   * an EditText. A layout that puts a plain TextView under that id fails with ClassCastException
   * inside bind.
   */
  @NonNull
  public final EditText tvNickName;

  private FragmentProfileCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull JQButton btnStart, @NonNull ImageView ivHead, @NonNull ImageView ivSwitchHead,
      @NonNull ImageView ivSwitchName, @NonNull LinearLayout llNickname,
      @NonNull TextView nicknameLabel, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvEtCount, @NonNull TextView tvHeadTip, @NonNull EditText tvNickName) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivHead = ivHead;
    this.ivSwitchHead = ivSwitchHead;
    this.ivSwitchName = ivSwitchName;
    this.llNickname = llNickname;
    this.nicknameLabel = nicknameLabel;
    this.rlHead = rlHead;
    this.tvEtCount = tvEtCount;
    this.tvHeadTip = tvHeadTip;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is left detached and gets no layout params from a
    // container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type. Attaching
    // is held back here so that the inflated root, not the parent, is returned and can be given to
    // bind; attaching is done below when asked for.
    View root = inflater.inflate(R.layout.fragment_profile_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompleteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A break from this labelled block skips the return and falls through to the exception, with
    // id still holding the lookup that failed. For example, if btn_start and iv_head are found but
    // iv_switch_head is not, id is R.id.iv_switch_head when the block exits, and the message names
    // that resource.
    missingId: {
      id = R.id.btn_start;
      JQButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_switch_head;
      ImageView ivSwitchHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchHead == null) {
        break missingId;
      }

      id = R.id.iv_switch_name;
      ImageView ivSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchName == null) {
        break missingId;
      }

      id = R.id.ll_nickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.nickname_label;
      TextView nicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nicknameLabel == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.tv_et_count;
      TextView tvEtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEtCount == null) {
        break missingId;
      }

      id = R.id.tv_head_tip;
      TextView tvHeadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTip == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      EditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new FragmentProfileCompleteBinding((ConstraintLayout) rootView, btnStart, ivHead,
          ivSwitchHead, ivSwitchName, llNickname, nicknameLabel, rlHead, tvEtCount, tvHeadTip,
          tvNickName);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
