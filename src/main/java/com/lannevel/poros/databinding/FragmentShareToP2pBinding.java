/*
 * Binds the fragment_share_to_p2p layout to an object that holds its two required child views, a
 * TextView and a RecyclerView, alongside the ConstraintLayout root. inflate creates the tree from
 * the layout and passes its root to bind. bind checks both ids in order and either builds the
 * binding or throws a NullPointerException naming the missing id.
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

public final class FragmentShareToP2pBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final RecyclerView inviteRv;

  private FragmentShareToP2pBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull RecyclerView inviteRv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.inviteRv = inviteRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareToP2pBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareToP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that the returned view is the inflated root, which bind expects,
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_share_to_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareToP2pBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // empty_tv is checked before invite_rv, so if both are absent, the exception names empty_tv.
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.invite_rv;
      RecyclerView inviteRv = ViewBindings.findChildViewById(rootView, id);
      if (inviteRv == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root type fails this cast.
      return new FragmentShareToP2pBinding((ConstraintLayout) rootView, emptyTv, inviteRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
