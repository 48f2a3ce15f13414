/*
 * Typed binding for a layout whose ConstraintLayout root holds twelve views: image buttons, the
 * TextViews btPublish and tvNum, an EditText, image and video chooser views, top and bottom
 * layouts and a Space. inflate builds the tree and hands it to bind. bind resolves the ids one at
 * a time in field order and builds the binding only when all twelve exist; otherwise it throws
 * with the name of the first absent id.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;
import com.lannevel.libfeed.publish.widget.ImageChooseView;
import com.lannevel.libfeed.publish.widget.VideoChooseView;

public final class ActivityPublishFeedBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose return type is fixed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is the androidx.legacy Space, so the view in the layout must be that class for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btCamera;

  @NonNull
  public final ImageView btPhoto;

  @NonNull
  public final TextView btPublish;

  @NonNull
  public final ImageView btVideo;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageChooseView imageChooseView;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final VideoChooseView videoChooseView;

  /**
   * Private; only bind calls it, after every argument was checked non-null.
   */
  private ActivityPublishFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Space bottomSpace, @NonNull ImageView btBack,
      @NonNull ImageView btCamera, @NonNull ImageView btPhoto, @NonNull TextView btPublish,
      @NonNull ImageView btVideo, @NonNull EditText editContent,
      @NonNull ImageChooseView imageChooseView, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvNum, @NonNull VideoChooseView videoChooseView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomSpace = bottomSpace;
    this.btBack = btBack;
    this.btCamera = btCamera;
    this.btPhoto = btPhoto;
    this.btPublish = btPublish;
    this.btVideo = btVideo;
    this.editContent = editContent;
    this.imageChooseView = imageChooseView;
    this.topLayout = topLayout;
    this.tvNum = tvNum;
    this.videoChooseView = videoChooseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so root stays the inflated layout's own root;
    // attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.OooO0OO, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishFeedBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a lookup returns null the break leaves id
    // pointing at that view.
    missingId: {
      id = R.id.OooO;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.OooOO0;
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.OooOO0O;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.OooOO0o;
      ImageView btCamera = ViewBindings.findChildViewById(rootView, id);
      if (btCamera == null) {
        break missingId;
      }

      id = R.id.OooOOOo;
      ImageView btPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btPhoto == null) {
        break missingId;
      }

      id = R.id.OooOOo0;
      TextView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.OooOOo;
      ImageView btVideo = ViewBindings.findChildViewById(rootView, id);
      if (btVideo == null) {
        break missingId;
      }

      id = R.id.OooOoO0;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.OoooO00;
      ImageChooseView imageChooseView = ViewBindings.findChildViewById(rootView, id);
      if (imageChooseView == null) {
        break missingId;
      }

      // The same id name is bound as a FrameLayout in ActivityFeedMessageListBinding; each binding
      // searches only its own tree, and here the view must be a ConstraintLayout or the assignment
      // throws ClassCastException.
      id = R.id.o00000Oo;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.o0000OOO;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.o0000oO0;
      VideoChooseView videoChooseView = ViewBindings.findChildViewById(rootView, id);
      if (videoChooseView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityPublishFeedBinding((ConstraintLayout) rootView, bottomLayout, bottomSpace,
          btBack, btCamera, btPhoto, btPublish, btVideo, editContent, imageChooseView, topLayout,
          tvNum, videoChooseView);
    }
    // Converts the int id to its full resource name so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
