/*
 * Binds the fragment_voice_five_online_list layout: a ConstraintLayout root with a
 * SmartRefreshLayout, a PageLoadingView and a RecyclerView, all of them required. inflate inflates
 * the layout, optionally attaches it, and calls bind. bind looks up the three views in that order
 * and either builds the binding or throws, naming the first one missing.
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

import com.lannevel.im.kit.R;
import com.lannevel.porostwo.widgets.PageLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentVoiceFiveOnlineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  @NonNull
  public final PageLoadingView pageLoadingView;

  @NonNull
  public final RecyclerView rvVoiceList;

  private FragmentVoiceFiveOnlineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull PageLoadingView pageLoadingView,
      @NonNull RecyclerView rvVoiceList) {
    this.rootView = rootView;
    this.container = container;
    this.pageLoadingView = pageLoadingView;
    this.rvVoiceList = rvVoiceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceFiveOnlineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceFiveOnlineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params; addView
    // then attaches it once, when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_voice_five_online_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceFiveOnlineListBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // id trails each lookup. If only rvVoiceList is absent, the first two checks pass, id holds
    // the rv_voice_list id, and the break reaches the throw with that name.
    missingId: {
      // These ids come from the com.lannevel.im.kit R class imported above, so R.id.container and
      // R.id.rv_voice_list must match the ids this layout gives those views, or the lookups return
      // null.
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = 2131365664;
      PageLoadingView pageLoadingView = ViewBindings.findChildViewById(rootView, 2131365664);
      if (pageLoadingView == null) {
        break missingId;
      }

      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, R.id.rv_voice_list);
      if (rvVoiceList == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentVoiceFiveOnlineListBinding((ConstraintLayout) rootView, container,
          pageLoadingView, rvVoiceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
