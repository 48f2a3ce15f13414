/*
 * Turns the room member layout into one object with typed references to its views. `inflate`
 * builds the view tree from the layout and can attach it to a parent. `bind` then looks up the
 * back image, the member list, the title layout and the online member text under the root. It
 * stores them in a binding whose fields are set once in the private constructor. Callers may also
 * pass an already inflated root straight to `bind`. Either way, a missing view stops construction
 * with an exception that names that view's resource.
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

import com.sobot.chat.R;

public final class ActivityRoomMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvOnlineMember;

  private ActivityRoomMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvMembers, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView tvOnlineMember) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvMembers = rvMembers;
    this.titleLayout = titleLayout;
    this.tvOnlineMember = tvOnlineMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes in with attachToRoot false so the inflater can still derive layout params
    // from it. Attaching is done on the next lines instead, which throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_room_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before its lookup, so a break leaves the first missing view's id in id
    // for the message below. When several views are absent, the order of these steps decides which
    // one is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      // This lookup uses a literal numeric id rather than a named R.id constant like its
      // neighbours.
      id = 2131367292;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_online_member;
      TextView tvOnlineMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineMember == null) {
        break missingId;
      }

      return new ActivityRoomMemberBinding((ConstraintLayout) rootView, ivBack, rvMembers,
          titleLayout, tvOnlineMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
