/*
 * Binds the second voice channel layout, whose root holds a container FrameLayout and a ViewStub;
 * bind needs both and throws naming the first one that is absent.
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
 * Same shape as the room binding but without outsideView. IDs resolve through the R class of
 * com.lannevel.im.kit.
 */
public final class ActivityMcVoiceChannelV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * References the stub, not its content; once ViewStub.inflate runs, the stub leaves the
   * hierarchy, and the inflated view must be taken from that call's return value.
   */
  @NonNull
  public final ViewStub viewStubTips;

  private ActivityMcVoiceChannelV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull ViewStub viewStubTips) {
    this.rootView = rootView;
    this.container = container;
    this.viewStubTips = viewStubTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMcVoiceChannelV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcVoiceChannelV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mc_voice_channel_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the new root even when it was added to parent, since inflate was called with
    // attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static ActivityMcVoiceChannelV2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A literal integer ID, looked up and reported the same way as the R field above.
      id = 2131369242;
      ViewStub viewStubTips = ViewBindings.findChildViewById(rootView, id);
      if (viewStubTips == null) {
        break missingId;
      }

      return new ActivityMcVoiceChannelV2Binding((ConstraintLayout) rootView, container,
          viewStubTips);
    }
    // After a break, id names the missing child, for example viewStubTips's ID when container was
    // found but the stub was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
