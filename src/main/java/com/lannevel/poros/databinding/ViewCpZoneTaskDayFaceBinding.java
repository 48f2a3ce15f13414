/*
 * Binds the view_cp_zone_task_day_face layout after inflating it into a caller's container,
 * exposing eleven children: two ConstraintLayout Guidelines, three images, three
 * AppCompatTextViews and three plain Views. The container passed to inflate is itself bound as the
 * root, so getRoot returns the caller's parent and every lookup searches that parent's
 * descendants. bind checks the ids in field order and throws a NullPointerException naming the
 * first id it cannot find; this is the only way construction fails.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpZoneTaskDayFaceBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. After inflate, this is the parent container, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Guidelines are required fields like any other child, so removing one from the layout makes
   * bind throw even if no code reads it.
   */
  @NonNull
  public final Guideline glRightEnd;

  @NonNull
  public final Guideline glRightStart;

  @NonNull
  public final ImageView ivCpAvatar;

  @NonNull
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final AppCompatTextView tvTaskFaceTitle;

  @NonNull
  public final AppCompatTextView tvTouchFace;

  @NonNull
  public final AppCompatTextView tvTouchFaceCoin;

  /**
   * These three fields are typed only as View, so bind accepts any view class under their ids, and
   * callers must cast to reach anything more specific.
   */
  @NonNull
  public final View viewFaceProgressBg;

  @NonNull
  public final View viewPathOne;

  @NonNull
  public final View viewPathTwo;

  private ViewCpZoneTaskDayFaceBinding(@NonNull View rootView, @NonNull Guideline glRightEnd,
      @NonNull Guideline glRightStart, @NonNull ImageView ivCpAvatar, @NonNull ImageView ivHeart,
      @NonNull ImageView ivUserAvatar, @NonNull AppCompatTextView tvTaskFaceTitle,
      @NonNull AppCompatTextView tvTouchFace, @NonNull AppCompatTextView tvTouchFaceCoin,
      @NonNull View viewFaceProgressBg, @NonNull View viewPathOne, @NonNull View viewPathTwo) {
    this.rootView = rootView;
    this.glRightEnd = glRightEnd;
    this.glRightStart = glRightStart;
    this.ivCpAvatar = ivCpAvatar;
    this.ivHeart = ivHeart;
    this.ivUserAvatar = ivUserAvatar;
    this.tvTaskFaceTitle = tvTaskFaceTitle;
    this.tvTouchFace = tvTouchFace;
    this.tvTouchFaceCoin = tvTouchFaceCoin;
    this.viewFaceProgressBg = viewFaceProgressBg;
    this.viewPathOne = viewPathOne;
    this.viewPathTwo = viewPathTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayFaceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check exists because parent is required twice: as the container the layout
    // attaches to and as the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // When a non-null root is passed and no attach flag is given, LayoutInflater attaches the
    // inflated views to parent, so bind below finds them among parent's descendants.
    inflater.inflate(R.layout.view_cp_zone_task_day_face, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCpZoneTaskDayFaceBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // For example, if iv_heart is absent, the lookups for gl_right_end, gl_right_start and
    // iv_cp_avatar succeed and the fourth fails. The message then names iv_heart, and later ids
    // such as view_path_two are never looked up.
    missingId: {
      id = R.id.gl_right_end;
      Guideline glRightEnd = ViewBindings.findChildViewById(rootView, id);
      if (glRightEnd == null) {
        break missingId;
      }

      id = R.id.gl_right_start;
      Guideline glRightStart = ViewBindings.findChildViewById(rootView, id);
      if (glRightStart == null) {
        break missingId;
      }

      id = R.id.iv_cp_avatar;
      ImageView ivCpAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCpAvatar == null) {
        break missingId;
      }

      id = R.id.iv_heart;
      ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivHeart == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_task_face_title;
      AppCompatTextView tvTaskFaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_touch_face;
      AppCompatTextView tvTouchFace = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchFace == null) {
        break missingId;
      }

      id = R.id.tv_touch_face_coin;
      AppCompatTextView tvTouchFaceCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchFaceCoin == null) {
        break missingId;
      }

      id = R.id.view_face_progress_bg;
      View viewFaceProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewFaceProgressBg == null) {
        break missingId;
      }

      id = R.id.view_path_one;
      View viewPathOne = ViewBindings.findChildViewById(rootView, id);
      if (viewPathOne == null) {
        break missingId;
      }

      id = R.id.view_path_two;
      View viewPathTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewPathTwo == null) {
        break missingId;
      }

      return new ViewCpZoneTaskDayFaceBinding(rootView, glRightEnd, glRightStart, ivCpAvatar,
          ivHeart, ivUserAvatar, tvTaskFaceTitle, tvTouchFace, tvTouchFaceCoin, viewFaceProgressBg,
          viewPathOne, viewPathTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
