/*
 * Binds the voice channel room layout. Inflate builds it from the layout resource, and bind finds
 * the three children under the root, checking container first, then outsideView, then
 * viewStubTips, before wrapping them with the ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

/**
 * Binding in which container, outsideView and viewStubTips are all required. IDs resolve through
 * the R class imported from com.lannevel.im.kit.
 */
public final class ActivityMcVoiceChannelRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so whatever view type carries this ID is accepted without a cast failure.
   */
  @NonNull
  public final View outsideView;

  /**
   * Holds the stub itself; ViewStub.inflate replaces the stub in its parent, so inflated content
   * must come from inflate's return value rather than this field.
   */
  @NonNull
  public final ViewStub viewStubTips;

  private ActivityMcVoiceChannelRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull View outsideView, @NonNull ViewStub viewStubTips) {
    this.rootView = rootView;
    this.container = container;
    this.outsideView = outsideView;
    this.viewStubTips = viewStubTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcVoiceChannelRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcVoiceChannelRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root, not parent, comes back for bind; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mc_voice_channel_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcVoiceChannelRoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131365619;
      View outsideView = ViewBindings.findChildViewById(rootView, id);
      if (outsideView == null) {
        break missingId;
      }

      id = 2131369242;
      ViewStub viewStubTips = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a root that is not a ConstraintLayout.
      return new ActivityMcVoiceChannelRoomBinding((ConstraintLayout) rootView, container,
          outsideView, viewStubTips);
    }
    // id still holds the lookup that failed, so the message names that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
