/*
 * Binds R.layout.fragment_union to typed fields. Its ConstraintLayout root holds two FrameLayouts,
 * two FragmentContainerViews, a ConstraintLayout, a DragLayout, a side avatar RecyclerView, a
 * CoverView and a ViewStub. inflate turns the layout into views and passes the root to bind, which
 * resolves nine descendants by ID in a fixed order. bind builds the binding only when every one is
 * present, and otherwise throws NullPointerException with the first missing resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.CoverView;
import com.lannevel.porostwo.widgets.DragLayout;

public final class FragmentUnionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so ConstraintLayout-specific calls are not available through this field.
   */
  @NonNull
  public final FrameLayout clMainContent;

  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final FragmentContainerView flRoomListContanier;

  @NonNull
  public final FragmentContainerView fragmentDiscoverUnion;

  @NonNull
  public final ConstraintLayout llBottom;

  @NonNull
  public final DragLayout rootDragLayout;

  @NonNull
  public final RecyclerView rvSideAvatar;

  @NonNull
  public final CoverView viewCloseRoomList;

  /**
   * A ViewStub replaces itself in its parent when inflated, so this field keeps pointing at the
   * stub, not at the inflated content; calling inflate on it a second time throws, because it is
   * no longer attached.
   */
  @NonNull
  public final ViewStub viewStubRomanticSticker;

  private FragmentUnionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout clMainContent, @NonNull FrameLayout contentFl,
      @NonNull FragmentContainerView flRoomListContanier,
      @NonNull FragmentContainerView fragmentDiscoverUnion, @NonNull ConstraintLayout llBottom,
      @NonNull DragLayout rootDragLayout, @NonNull RecyclerView rvSideAvatar,
      @NonNull CoverView viewCloseRoomList, @NonNull ViewStub viewStubRomanticSticker) {
    this.rootView = rootView;
    this.clMainContent = clMainContent;
    this.contentFl = contentFl;
    this.flRoomListContanier = flRoomListContanier;
    this.fragmentDiscoverUnion = fragmentDiscoverUnion;
    this.llBottom = llBottom;
    this.rootDragLayout = rootDragLayout;
    this.rvSideAvatar = rvSideAvatar;
    this.viewCloseRoomList = viewCloseRoomList;
    this.viewStubRomanticSticker = viewStubRomanticSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root itself; the parent only
    // contributes generated layout params.
    View root = inflater.inflate(R.layout.fragment_union, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cl_main_content;
      FrameLayout clMainContent = ViewBindings.findChildViewById(rootView, id);
      if (clMainContent == null) {
        break missingId;
      }

      id = R.id.content_fl;
      FrameLayout contentFl = ViewBindings.findChildViewById(rootView, id);
      if (contentFl == null) {
        break missingId;
      }

      id = R.id.fl_room_list_contanier;
      FragmentContainerView flRoomListContanier = ViewBindings.findChildViewById(rootView, id);
      if (flRoomListContanier == null) {
        break missingId;
      }

      id = R.id.fragment_discover_union;
      FragmentContainerView fragmentDiscoverUnion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDiscoverUnion == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      ConstraintLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.root_drag_layout;
      DragLayout rootDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootDragLayout == null) {
        break missingId;
      }

      id = R.id.rv_side_avatar;
      RecyclerView rvSideAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rvSideAvatar == null) {
        break missingId;
      }

      id = R.id.view_close_room_list;
      CoverView viewCloseRoomList = ViewBindings.findChildViewById(rootView, id);
      if (viewCloseRoomList == null) {
        break missingId;
      }

      id = R.id.view_stub_romantic_sticker;
      // bind expects the stub to still be in the tree: once ViewStub.inflate has removed it, this
      // lookup either fails or finds a view that is not a ViewStub.
      ViewStub viewStubRomanticSticker = ViewBindings.findChildViewById(rootView, id);
      if (viewStubRomanticSticker == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; other root types throw ClassCastException.
      return new FragmentUnionBinding((ConstraintLayout) rootView, clMainContent, contentFl,
          flRoomListContanier, fragmentDiscoverUnion, llBottom, rootDragLayout, rvSideAvatar,
          viewCloseRoomList, viewStubRomanticSticker);
    }
    // id still holds the last ID tried, so for a missing rv_side_avatar the message names
    // id/rv_side_avatar with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
