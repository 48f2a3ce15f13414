/*
 * Binds the mine_more_view layout: a ConstraintLayout root with one RecyclerView, found by the id
 * entrance_rv. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * that child and then does one of two things: it returns a binding holding the root and the
 * RecyclerView, or it throws NullPointerException naming the id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class MineMoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView entranceRv;

  private MineMoreViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView entranceRv) {
    this.rootView = rootView;
    this.entranceRv = entranceRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately by addView below, so a null parent with attachToParent set true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.mine_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMoreViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.entrance_rv;
      RecyclerView entranceRv = ViewBindings.findChildViewById(rootView, id);
      if (entranceRv == null) {
        break missingId;
      }

      return new MineMoreViewBinding((ConstraintLayout) rootView, entranceRv);
    }
    // getResourceName gives the full name, such as com.lannevel.poros:id/entrance_rv, and that
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
