/*
 * Gives typed access to the fragment_live_voice_ktv_singed layout: a ConstraintLayout root holding
 * an included empty-state layout and a RecyclerView. Both inflate overloads end in bind, which
 * finds each required child by id and throws on the first one missing, so a constructed instance
 * always has both fields set.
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

public final class FragmentLiveVoiceKtvSingedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included layout is exposed as its own binding rather than as a plain View, so its children
   * are reached through this object's fields and its root through its getRoot.
   */
  @NonNull
  public final LayoutKtvSongEmptyBinding emptyLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentLiveVoiceKtvSingedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutKtvSongEmptyBinding emptyLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVoiceKtvSingedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSingedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching applies layout params that suit parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_voice_ktv_singed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSingedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found and before rvList is checked,
      // so the included layout's own bind runs first; if rvList is then missing, this nested
      // object is dropped along with the failed lookup.
      LayoutKtvSongEmptyBinding binding_emptyLayout = LayoutKtvSongEmptyBinding.bind(emptyLayout);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new FragmentLiveVoiceKtvSingedBinding((ConstraintLayout) rootView, binding_emptyLayout,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
