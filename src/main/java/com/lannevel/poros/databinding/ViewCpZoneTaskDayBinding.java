/*
 * Binds the view_cp_zone_task_day layout, a LinearLayout root holding one AppCompatTextView and
 * nine custom views from the task package; two of those custom views share the
 * CPZoneDailyTaskAntiQuestionView type. Both inflate overloads end in bind, which resolves all ten
 * ids in a fixed order and is the only caller of the private constructor, so every public field is
 * non-null once an instance exists. This class only exposes those views by id; their behavior
 * lives in their own classes.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskAntiQuestionView;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskPelnoVelView;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskFaceView;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskHugView;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskMicView;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskSpeedView;
import com.lannevel.porostwo.business.mine.view.task.CPZoneDailyTaskSpriteListView;
import com.lannevel.porostwo.business.mine.view.task.CpLoveTaskListView;

public final class ViewCpZoneTaskDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CPZoneDailyTaskSpriteListView spriteListView;

  @NonNull
  public final AppCompatTextView tvTaskInfo;

  /**
   * viewAntiTask1 and viewAntiTask2 have the same type and are told apart only by the ids
   * view_anti_task1 and view_anti_task2. Swapping those ids in the layout would therefore silently
   * swap the two fields.
   */
  @NonNull
  public final CPZoneDailyTaskAntiQuestionView viewAntiTask1;

  @NonNull
  public final CPZoneDailyTaskAntiQuestionView viewAntiTask2;

  /**
   * This field is filled from R.id.view_blind_box rather than an id spelled like the field name,
   * so searching the layout for viewPelnoVel will not find it.
   */
  @NonNull
  public final CPZoneDailyTaskPelnoVelView viewPelnoVel;

  @NonNull
  public final CpLoveTaskListView viewCpLoveTask;

  @NonNull
  public final CPZoneDailyTaskFaceView viewFace;

  @NonNull
  public final CPZoneDailyTaskHugView viewHug;

  @NonNull
  public final CPZoneDailyTaskMicView viewMic;

  @NonNull
  public final CPZoneDailyTaskSpeedView viewSpeed;

  private ViewCpZoneTaskDayBinding(@NonNull LinearLayout rootView,
      @NonNull CPZoneDailyTaskSpriteListView spriteListView,
      @NonNull AppCompatTextView tvTaskInfo, @NonNull CPZoneDailyTaskAntiQuestionView viewAntiTask1,
      @NonNull CPZoneDailyTaskAntiQuestionView viewAntiTask2,
      @NonNull CPZoneDailyTaskPelnoVelView viewPelnoVel,
      @NonNull CpLoveTaskListView viewCpLoveTask, @NonNull CPZoneDailyTaskFaceView viewFace,
      @NonNull CPZoneDailyTaskHugView viewHug, @NonNull CPZoneDailyTaskMicView viewMic,
      @NonNull CPZoneDailyTaskSpeedView viewSpeed) {
    this.rootView = rootView;
    this.spriteListView = spriteListView;
    this.tvTaskInfo = tvTaskInfo;
    this.viewAntiTask1 = viewAntiTask1;
    this.viewAntiTask2 = viewAntiTask2;
    this.viewPelnoVel = viewPelnoVel;
    this.viewCpLoveTask = viewCpLoveTask;
    this.viewFace = viewFace;
    this.viewHug = viewHug;
    this.viewMic = viewMic;
    this.viewSpeed = viewSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpZoneTaskDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the root has no container LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpZoneTaskDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so that LayoutInflater only uses parent to create matching
    // LayoutParams. The addView below does the attaching and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_cp_zone_task_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpZoneTaskDayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // The ten lookups run top to bottom. For example, a layout lacking both view_face and
    // view_speed passes the first six lookups and fails at view_face, the seventh; view_speed is
    // never checked.
    missingId: {
      id = R.id.sprite_list_view;
      CPZoneDailyTaskSpriteListView spriteListView = ViewBindings.findChildViewById(rootView, id);
      if (spriteListView == null) {
        break missingId;
      }

      id = R.id.tv_task_info;
      AppCompatTextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskInfo == null) {
        break missingId;
      }

      id = R.id.view_anti_task1;
      CPZoneDailyTaskAntiQuestionView viewAntiTask1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAntiTask1 == null) {
        break missingId;
      }

      id = R.id.view_anti_task2;
      CPZoneDailyTaskAntiQuestionView viewAntiTask2 = ViewBindings.findChildViewById(rootView, id);
      if (viewAntiTask2 == null) {
        break missingId;
      }

      // The id checked here, and reported on failure, is view_blind_box, so a missing-view message
      // names that id even though the field is viewPelnoVel.
      id = R.id.view_blind_box;
      CPZoneDailyTaskPelnoVelView viewPelnoVel = ViewBindings.findChildViewById(rootView, id);
      if (viewPelnoVel == null) {
        break missingId;
      }

      id = R.id.view_cp_love_task;
      CpLoveTaskListView viewCpLoveTask = ViewBindings.findChildViewById(rootView, id);
      if (viewCpLoveTask == null) {
        break missingId;
      }

      id = R.id.view_face;
      CPZoneDailyTaskFaceView viewFace = ViewBindings.findChildViewById(rootView, id);
      if (viewFace == null) {
        break missingId;
      }

      id = R.id.view_hug;
      CPZoneDailyTaskHugView viewHug = ViewBindings.findChildViewById(rootView, id);
      if (viewHug == null) {
        break missingId;
      }

      id = R.id.view_mic;
      CPZoneDailyTaskMicView viewMic = ViewBindings.findChildViewById(rootView, id);
      if (viewMic == null) {
        break missingId;
      }

      id = R.id.view_speed;
      CPZoneDailyTaskSpeedView viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after every lookup has already passed.
      return new ViewCpZoneTaskDayBinding((LinearLayout) rootView, spriteListView, tvTaskInfo,
          viewAntiTask1, viewAntiTask2, viewPelnoVel, viewCpLoveTask, viewFace, viewHug, viewMic,
          viewSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
