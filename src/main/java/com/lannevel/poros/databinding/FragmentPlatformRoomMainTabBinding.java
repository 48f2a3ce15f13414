/*
 * Holds typed references to the room list tab layout: a ConstraintLayout root with a refresh
 * container, an empty-state child, a RecyclerView and a header text. inflate builds the tree and
 * calls bind, which checks each id in turn and throws with the name of the first one missing. The
 * empty-state child is exposed through its own EmptyResultBinding.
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

import com.lannevel.im.kit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPlatformRoomMainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout container;

  /**
   * This is a nested binding over the empty_view child, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final EmptyResultBinding emptyView;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TextView tvHead;

  private FragmentPlatformRoomMainTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout container, @NonNull EmptyResultBinding emptyView,
      @NonNull RecyclerView rvRoomList, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.container = container;
    this.emptyView = emptyView;
    this.rvRoomList = rvRoomList;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformRoomMainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformRoomMainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call passes false and adds the root manually, so the parent only supplies LayoutParams.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_platform_room_main_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformRoomMainTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id searched, so a null result breaks out with the name of that
    // exact view. For example, a missing rv_room_list leaves id at R.id.rv_room_list.
    missingId: {
      id = R.id.container;
      SmartRefreshLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      EmptyResultBinding binding_emptyView = EmptyResultBinding.bind(emptyView);

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with a
      // ClassCastException after all the lookups pass.
      return new FragmentPlatformRoomMainTabBinding((ConstraintLayout) rootView, container,
          binding_emptyView, rvRoomList, tvHead);
    }
    // This line is reached only through a break, and it turns the id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
