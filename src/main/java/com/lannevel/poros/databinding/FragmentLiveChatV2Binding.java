/*
 * Binds the fragment_live_chat_v2 layout to seven typed children, three of them RecyclerViews,
 * through the usual inflate-then-bind path. bind checks each id in turn and throws on the first
 * missing view, so a returned binding always holds every field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.libfeed.widget.NestedScrollableHostV2;

public final class FragmentLiveChatV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final RecyclerView messageRv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final NestedScrollableHostV2 nsh;

  @NonNull
  public final RecyclerView rvCommonlyUsedMsg;

  /**
   * Called only from bind after all seven lookups succeed. The three RecyclerView parameters share
   * a type with each other, so argument order decides which list each field points to.
   */
  private FragmentLiveChatV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bg,
      @NonNull RecyclerView contactRv, @NonNull TextView inviteTv, @NonNull RecyclerView messageRv,
      @NonNull TextView nameTv, @NonNull NestedScrollableHostV2 nsh,
      @NonNull RecyclerView rvCommonlyUsedMsg) {
    this.rootView = rootView;
    this.bg = bg;
    this.contactRv = contactRv;
    this.inviteTv = inviteTv;
    this.messageRv = messageRv;
    this.nameTv = nameTv;
    this.nsh = nsh;
    this.rvCommonlyUsedMsg = rvCommonlyUsedMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params while
    // keeping it as the returned view.
    View root = inflater.inflate(R.layout.fragment_live_chat_v2, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatV2Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it names the first absent view and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.bg;
      // bg is looked up like the other children and is stored apart from rootView, which getRoot
      // returns.
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.contact_rv;
      RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
        break missingId;
      }

      id = R.id.invite_tv;
      TextView inviteTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteTv == null) {
        break missingId;
      }

      id = R.id.message_rv;
      RecyclerView messageRv = ViewBindings.findChildViewById(rootView, id);
      if (messageRv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.nsh;
      NestedScrollableHostV2 nsh = ViewBindings.findChildViewById(rootView, id);
      if (nsh == null) {
        break missingId;
      }

      id = R.id.rv_commonly_used_msg;
      RecyclerView rvCommonlyUsedMsg = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonlyUsedMsg == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLiveChatV2Binding((ConstraintLayout) rootView, bg, contactRv, inviteTv,
          messageRv, nameTv, nsh, rvCommonlyUsedMsg);
    }
    // For example, a layout without message_rv passes the first three checks and stops there, and
    // the message names message_rv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
