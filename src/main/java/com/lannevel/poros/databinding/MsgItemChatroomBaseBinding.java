/*
 * Binds the msg_item_chatroom_base layout. Its ConstraintLayout root holds an avatar ImageView, a
 * nested ConstraintLayout named content, a second ImageView, a TagTextView, a constraint Group and
 * a spacer View. inflate builds the tree and calls bind, which finds each child by id in turn; the
 * private constructor then stores them. The first id not found stops binding with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.TagTextView;

public final class MsgItemChatroomBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivOfficialCp;

  @NonNull
  public final TagTextView nameAndTags;

  @NonNull
  public final Group showTipGp;

  @NonNull
  public final View spacer;

  private MsgItemChatroomBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ConstraintLayout content, @NonNull ImageView ivOfficialCp,
      @NonNull TagTextView nameAndTags, @NonNull Group showTipGp, @NonNull View spacer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.ivOfficialCp = ivOfficialCp;
    this.nameAndTags = nameAndTags;
    this.showTipGp = showTipGp;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemChatroomBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatroomBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is a separate addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.msg_item_chatroom_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatroomBaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Children are checked in this order, and id keeps the last one tried. If avatar and content
      // exist but iv_official_cp does not, the exception names iv_official_cp.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_official_cp;
      ImageView ivOfficialCp = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCp == null) {
        break missingId;
      }

      id = R.id.name_and_tags;
      // TagTextView comes from com.lannevel.porostwo.widgets. The generic lookup is checked
      // against this type at assignment, so a view with this id of another class throws
      // ClassCastException.
      TagTextView nameAndTags = ViewBindings.findChildViewById(rootView, id);
      if (nameAndTags == null) {
        break missingId;
      }

      id = R.id.show_tip_gp;
      // Group is a ConstraintHelper, which is itself a View in the child hierarchy, so the same
      // lookup returns it.
      Group showTipGp = ViewBindings.findChildViewById(rootView, id);
      if (showTipGp == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below the
      // view it is given, never the view itself.
      return new MsgItemChatroomBaseBinding((ConstraintLayout) rootView, avatar, content,
          ivOfficialCp, nameAndTags, showTipGp, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
