/*
 * Binds the activity_family_notice_create layout: two edit fields with counter and label text
 * views, a header, mirrored left and right image slots, and cancel, publish, record and add-image
 * text views. Each slot has a container, a picker button, an image, a delete icon and a constraint
 * Group. Both inflate overloads end in bind, which looks up all 21 views by ID in alphabetical ID
 * order and builds the binding only when every one is present. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityFamilyNoticeCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot; every public field below is a view found somewhere beneath this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addImageTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView contentNumTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final ImageView leftDeleteIv;

  @NonNull
  public final ConstraintLayout leftFl;

  @NonNull
  public final ImageView leftIv;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references but is itself a
   * View, so bind finds it by ID like the rest; rightIvGp is the same for the right slot.
   */
  @NonNull
  public final Group leftIvGp;

  @NonNull
  public final ImageButton leftPickerBtn;

  @NonNull
  public final TextView publishTv;

  @NonNull
  public final TextView recordTv;

  @NonNull
  public final ImageView rightDeleteIv;

  @NonNull
  public final ConstraintLayout rightFl;

  @NonNull
  public final ImageView rightIv;

  @NonNull
  public final Group rightIvGp;

  @NonNull
  public final ImageButton rightPickerBtn;

  @NonNull
  public final EditText titleEt;

  @NonNull
  public final TextView titleNumTv;

  @NonNull
  public final TextView titleTv;

  private ActivityFamilyNoticeCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addImageTv, @NonNull TextView cancelTv, @NonNull EditText contentEt,
      @NonNull TextView contentNumTv, @NonNull TextView contentTv, @NonNull CustomHeader header,
      @NonNull ImageView leftDeleteIv, @NonNull ConstraintLayout leftFl, @NonNull ImageView leftIv,
      @NonNull Group leftIvGp, @NonNull ImageButton leftPickerBtn, @NonNull TextView publishTv,
      @NonNull TextView recordTv, @NonNull ImageView rightDeleteIv, @NonNull ConstraintLayout rightFl,
      @NonNull ImageView rightIv, @NonNull Group rightIvGp, @NonNull ImageButton rightPickerBtn,
      @NonNull EditText titleEt, @NonNull TextView titleNumTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.addImageTv = addImageTv;
    this.cancelTv = cancelTv;
    this.contentEt = contentEt;
    this.contentNumTv = contentNumTv;
    this.contentTv = contentTv;
    this.header = header;
    this.leftDeleteIv = leftDeleteIv;
    this.leftFl = leftFl;
    this.leftIv = leftIv;
    this.leftIvGp = leftIvGp;
    this.leftPickerBtn = leftPickerBtn;
    this.publishTv = publishTv;
    this.recordTv = recordTv;
    this.rightDeleteIv = rightDeleteIv;
    this.rightFl = rightFl;
    this.rightIv = rightIv;
    this.rightIvGp = rightIvGp;
    this.rightPickerBtn = rightPickerBtn;
    this.titleEt = titleEt;
    this.titleNumTv = titleNumTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyNoticeCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes in the XML are not turned into
    // layout params until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyNoticeCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that fit the parent's
    // type; the addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_family_notice_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyNoticeCreateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.add_image_tv;
      // Each lookup assigns id before searching so that, on a break, id names the view that was
      // missing; a found view of the wrong class fails with ClassCastException at this assignment
      // instead.
      TextView addImageTv = ViewBindings.findChildViewById(rootView, id);
      if (addImageTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.content_num_tv;
      TextView contentNumTv = ViewBindings.findChildViewById(rootView, id);
      if (contentNumTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.header;
      // CustomHeader is looked up and cast like the platform views, so a view with ID header of
      // any other class makes bind throw ClassCastException.
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.left_delete_iv;
      ImageView leftDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (leftDeleteIv == null) {
        break missingId;
      }

      id = R.id.left_fl;
      ConstraintLayout leftFl = ViewBindings.findChildViewById(rootView, id);
      if (leftFl == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.left_iv_gp;
      Group leftIvGp = ViewBindings.findChildViewById(rootView, id);
      if (leftIvGp == null) {
        break missingId;
      }

      id = R.id.left_picker_btn;
      ImageButton leftPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftPickerBtn == null) {
        break missingId;
      }

      id = R.id.publish_tv;
      TextView publishTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTv == null) {
        break missingId;
      }

      id = R.id.record_tv;
      TextView recordTv = ViewBindings.findChildViewById(rootView, id);
      if (recordTv == null) {
        break missingId;
      }

      id = R.id.right_delete_iv;
      ImageView rightDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (rightDeleteIv == null) {
        break missingId;
      }

      id = R.id.right_fl;
      ConstraintLayout rightFl = ViewBindings.findChildViewById(rootView, id);
      if (rightFl == null) {
        break missingId;
      }

      id = R.id.right_iv;
      ImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.right_iv_gp;
      Group rightIvGp = ViewBindings.findChildViewById(rootView, id);
      if (rightIvGp == null) {
        break missingId;
      }

      id = R.id.right_picker_btn;
      ImageButton rightPickerBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightPickerBtn == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = ViewBindings.findChildViewById(rootView, id);
      if (titleEt == null) {
        break missingId;
      }

      id = R.id.title_num_tv;
      TextView titleNumTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNumTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many neighbours share a type
      // (TextView, ImageView, ConstraintLayout, Group), so a swapped pair still compiles but binds
      // a field to the wrong view.
      return new ActivityFamilyNoticeCreateBinding((ConstraintLayout) rootView, addImageTv,
          cancelTv, contentEt, contentNumTv, contentTv, header, leftDeleteIv, leftFl, leftIv,
          leftIvGp, leftPickerBtn, publishTv, recordTv, rightDeleteIv, rightFl, rightIv, rightIvGp,
          rightPickerBtn, titleEt, titleNumTv, titleTv);
    }
    // Only reached by a break: with all views present except title_tv, every earlier check passes,
    // id is R.id.title_tv, and the NullPointerException message ends with a name of the form
    // package:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
