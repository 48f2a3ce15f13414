/*
 * Binds a user info dialog layout: a RelativeLayout root with a content ConstraintLayout, a head
 * RelativeLayout, a user head image, a PAG frame view, and text views for charm level, off-mic and
 * CP nickname. Both inflate overloads build the tree and hand it to bind. bind resolves seven
 * children by id and returns only when every one exists. Unlike the other bindings in this set,
 * the root is a RelativeLayout and is held in a single field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import org.libpag.PAGImageView;

public final class VoiceSelfUserInfoDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the given root to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final PAGImageView pagUserFrame;

  @NonNull
  public final TextView tvCharmValueLevel;

  @NonNull
  public final AppCompatTextView tvOffMic;

  @NonNull
  public final TextView tvUserCpNickname;

  private VoiceSelfUserInfoDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout contentLl, @NonNull RelativeLayout headLayout,
      @NonNull ImageView ivUserHead, @NonNull PAGImageView pagUserFrame,
      @NonNull TextView tvCharmValueLevel, @NonNull AppCompatTextView tvOffMic,
      @NonNull TextView tvUserCpNickname) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.headLayout = headLayout;
    this.ivUserHead = ivUserHead;
    this.pagUserFrame = pagUserFrame;
    this.tvCharmValueLevel = tvCharmValueLevel;
    this.tvOffMic = tvOffMic;
    this.tvUserCpNickname = tvUserCpNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceSelfUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceSelfUserInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the view is added
    // below, so the parent must be non-null in that case.
    View root = inflater.inflate(R.layout.voice_self_user_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoiceSelfUserInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is contentLl, headLayout, ivUserHead, pagUserFrame, tvCharmValueLevel, tvOffMic
    // and then tvUserCpNickname. id keeps the value of the lookup that failed. For example, if
    // only tvOffMic is missing, the first five lookups pass and the message names the tv_off_mic
    // resource.
    missingId: {
      id = 2131362661;
      ConstraintLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = 2131363605;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = 2131365659;
      PAGImageView pagUserFrame = ViewBindings.findChildViewById(rootView, id);
      if (pagUserFrame == null) {
        break missingId;
      }

      id = 2131368237;
      TextView tvCharmValueLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmValueLevel == null) {
        break missingId;
      }

      id = R.id.tv_off_mic;
      AppCompatTextView tvOffMic = ViewBindings.findChildViewById(rootView, id);
      if (tvOffMic == null) {
        break missingId;
      }

      id = R.id.tv_user_cp_nickname;
      TextView tvUserCpNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCpNickname == null) {
        break missingId;
      }

      // The cast runs after all seven lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once every child was found.
      return new VoiceSelfUserInfoDialogBinding((RelativeLayout) rootView, contentLl, headLayout,
          ivUserHead, pagUserFrame, tvCharmValueLevel, tvOffMic, tvUserCpNickname);
    }
    // Reached only through a break. The failing int id is turned into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
