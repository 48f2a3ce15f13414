/*
 * Gives typed access to the activity_net_detection layout: a LinearLayout root holding two
 * TextViews for text, a TextView used as a status field, an ImageView and an SVGAImageView.
 * inflate builds the tree from the layout resource and passes it to bind, and bind can also be
 * used on its own with a tree that already exists. bind fetches every child by id and builds the
 * binding only when all five are present; otherwise it throws.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Each public field is set once in the constructor and never reassigned, so a binding stays tied
 * to the single tree it was made from.
 */
public final class ActivityNetDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStatus;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final SVGAImageView svgDetectionRunning;

  @NonNull
  public final TextView textId;

  @NonNull
  public final TextView textName;

  /**
   * Reached only from bind, after every view has been checked for null.
   */
  private ActivityNetDetectionBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStatus,
      @NonNull ImageView imgAvatar, @NonNull SVGAImageView svgDetectionRunning,
      @NonNull TextView textId, @NonNull TextView textName) {
    this.rootView = rootView;
    this.btnStatus = btnStatus;
    this.imgAvatar = imgAvatar;
    this.svgDetectionRunning = svgDetectionRunning;
    this.textId = textId;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params from the XML are not resolved against
   * any container.
   */
  @NonNull
  public static ActivityNetDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only provides layout
    // params here.
    View root = inflater.inflate(R.layout.activity_net_detection, parent, false);
    if (attachToParent) {
      // If the flag is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the five children in field order and stops at the first one that is absent.
   */
  @NonNull
  public static ActivityNetDetectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = 2131362344;
      TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = 2131363735;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The lookup is typed by the variable it is assigned to, so a view of some other class under
      // this id fails with ClassCastException at this assignment.
      id = R.id.svg_detection_running;
      SVGAImageView svgDetectionRunning = ViewBindings.findChildViewById(rootView, id);
      if (svgDetectionRunning == null) {
        break missingId;
      }

      id = 2131367163;
      TextView textId = ViewBindings.findChildViewById(rootView, id);
      if (textId == null) {
        break missingId;
      }

      id = 2131367173;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityNetDetectionBinding((LinearLayout) rootView, btnStatus, imgAvatar,
          svgDetectionRunning, textId, textName);
    }
    // Reached only through a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
