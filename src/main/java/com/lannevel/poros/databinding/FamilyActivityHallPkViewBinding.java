/*
 * Binds the PK screen layout and exposes twenty-five child views as final fields. These are a gift
 * list, two leader voice views and icon, name and frame views for each of a blue and a red side,
 * plus a host voice view, four more voice views, status, countdown and left and right value texts,
 * and a SeekBar. inflate produces the view tree and always ends in bind, which resolves each child
 * by id in alphabetical order of the id names and passes all of them to the private constructor.
 * Any absent child aborts the whole binding with an exception naming the first absent id, so a
 * returned binding never has a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.pk.view.ActivityHallPKGiftListView;
import com.lannevel.porostwo.business.family.pk.view.ActivityHallPKVoiceView;

public final class FamilyActivityHallPkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view classes are found by id the same way as platform views; the field type is enforced
   * only by the cast at assignment in bind.
   */
  @NonNull
  public final ActivityHallPKGiftListView blueGiftView;

  /**
   * Each side has two leader voice views, suffixed 0 and 1, looked up independently.
   */
  @NonNull
  public final ActivityHallPKVoiceView blueLeaderVoiceView0;

  @NonNull
  public final ActivityHallPKVoiceView blueLeaderVoiceView1;

  @NonNull
  public final ImageView blueTeamIconView;

  /**
   * Found by its own id like every other field; bind does not check parent-child relations between
   * it and the leader voice views.
   */
  @NonNull
  public final ConstraintLayout blueTeamLeaderLayout;

  @NonNull
  public final TextView blueTeamNameView;

  /**
   * The field name mirrors the id blue_team_top_vew looked up in bind; the red side uses
   * red_team_top_vew.
   */
  @NonNull
  public final FrameLayout blueTeamTopVew;

  @NonNull
  public final ActivityHallPKVoiceView hostVoiceView;

  /**
   * Countdown text; like the other texts it shows whatever the layout sets, since bind writes no
   * content.
   */
  @NonNull
  public final TextView lastCountDownView;

  @NonNull
  public final TextView leftValueView;

  @NonNull
  public final TextView pkStatusView;

  /**
   * This class sets no range, progress or listener on it.
   */
  @NonNull
  public final SeekBar pkValueProgressView;

  /**
   * Red counterpart of blueGiftView, with the same type and lookup rule.
   */
  @NonNull
  public final ActivityHallPKGiftListView redGiftView;

  @NonNull
  public final ActivityHallPKVoiceView redLeaderVoiceView0;

  @NonNull
  public final ActivityHallPKVoiceView redLeaderVoiceView1;

  @NonNull
  public final ImageView redTeamIconView;

  @NonNull
  public final ConstraintLayout redTeamLeaderLayout;

  @NonNull
  public final TextView redTeamNameView;

  @NonNull
  public final FrameLayout redTeamTopVew;

  @NonNull
  public final TextView rightValueView;

  /**
   * A nested ConstraintLayout, separate from rootView and from the two team leader layouts.
   */
  @NonNull
  public final ConstraintLayout topVoiceLayout;

  /**
   * voiceView1 to voiceView4 are four separate fields, not an array, so code that iterates them
   * must list each one.
   */
  @NonNull
  public final ActivityHallPKVoiceView voiceView1;

  @NonNull
  public final ActivityHallPKVoiceView voiceView2;

  @NonNull
  public final ActivityHallPKVoiceView voiceView3;

  @NonNull
  public final ActivityHallPKVoiceView voiceView4;

  /**
   * Private: instances come only from bind, which supplies every argument already checked
   * non-null.
   */
  private FamilyActivityHallPkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityHallPKGiftListView blueGiftView,
      @NonNull ActivityHallPKVoiceView blueLeaderVoiceView0,
      @NonNull ActivityHallPKVoiceView blueLeaderVoiceView1, @NonNull ImageView blueTeamIconView,
      @NonNull ConstraintLayout blueTeamLeaderLayout, @NonNull TextView blueTeamNameView,
      @NonNull FrameLayout blueTeamTopVew, @NonNull ActivityHallPKVoiceView hostVoiceView,
      @NonNull TextView lastCountDownView, @NonNull TextView leftValueView,
      @NonNull TextView pkStatusView, @NonNull SeekBar pkValueProgressView,
      @NonNull ActivityHallPKGiftListView redGiftView,
      @NonNull ActivityHallPKVoiceView redLeaderVoiceView0,
      @NonNull ActivityHallPKVoiceView redLeaderVoiceView1, @NonNull ImageView redTeamIconView,
      @NonNull ConstraintLayout redTeamLeaderLayout, @NonNull TextView redTeamNameView,
      @NonNull FrameLayout redTeamTopVew, @NonNull TextView rightValueView,
      @NonNull ConstraintLayout topVoiceLayout, @NonNull ActivityHallPKVoiceView voiceView1,
      @NonNull ActivityHallPKVoiceView voiceView2, @NonNull ActivityHallPKVoiceView voiceView3,
      @NonNull ActivityHallPKVoiceView voiceView4) {
    this.rootView = rootView;
    this.blueGiftView = blueGiftView;
    this.blueLeaderVoiceView0 = blueLeaderVoiceView0;
    this.blueLeaderVoiceView1 = blueLeaderVoiceView1;
    this.blueTeamIconView = blueTeamIconView;
    this.blueTeamLeaderLayout = blueTeamLeaderLayout;
    this.blueTeamNameView = blueTeamNameView;
    this.blueTeamTopVew = blueTeamTopVew;
    this.hostVoiceView = hostVoiceView;
    this.lastCountDownView = lastCountDownView;
    this.leftValueView = leftValueView;
    this.pkStatusView = pkStatusView;
    this.pkValueProgressView = pkValueProgressView;
    this.redGiftView = redGiftView;
    this.redLeaderVoiceView0 = redLeaderVoiceView0;
    this.redLeaderVoiceView1 = redLeaderVoiceView1;
    this.redTeamIconView = redTeamIconView;
    this.redTeamLeaderLayout = redTeamLeaderLayout;
    this.redTeamNameView = redTeamNameView;
    this.redTeamTopVew = redTeamTopVew;
    this.rightValueView = rightValueView;
    this.topVoiceLayout = topVoiceLayout;
    this.voiceView1 = voiceView1;
    this.voiceView2 = voiceView2;
    this.voiceView3 = voiceView3;
    this.voiceView4 = voiceView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root cast in bind, which is the same object passed to bind or produced by
    // inflate.
    return rootView;
  }

  @NonNull
  public static FamilyActivityHallPkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyActivityHallPkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only provides layout params. addView below runs only
    // when attachToParent is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.family_activity_hall_pk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyActivityHallPkViewBinding bind(@NonNull View rootView) {
    // The root is not cast until construction, so a root of another type still goes through all
    // twenty-five lookups before failing with ClassCastException.
    int id;
    missingId: {
      // Lookups follow alphabetical order of the id names: blue side, host, countdown, left value,
      // PK status and progress, red side, right value, the top layout, then voice views 1 to 4.
      id = R.id.blue_gift_view;
      // The generic lookup result is cast to the variable's type at assignment, so a view with
      // this id of a different class throws ClassCastException instead of breaking out.
      ActivityHallPKGiftListView blueGiftView = ViewBindings.findChildViewById(rootView, id);
      if (blueGiftView == null) {
        break missingId;
      }

      id = R.id.blue_leader_voice_view0;
      ActivityHallPKVoiceView blueLeaderVoiceView0 = ViewBindings.findChildViewById(rootView, id);
      if (blueLeaderVoiceView0 == null) {
        break missingId;
      }

      id = R.id.blue_leader_voice_view1;
      ActivityHallPKVoiceView blueLeaderVoiceView1 = ViewBindings.findChildViewById(rootView, id);
      if (blueLeaderVoiceView1 == null) {
        break missingId;
      }

      id = R.id.blue_team_icon_view;
      ImageView blueTeamIconView = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamIconView == null) {
        break missingId;
      }

      id = R.id.blue_team_leader_layout;
      ConstraintLayout blueTeamLeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamLeaderLayout == null) {
        break missingId;
      }

      id = R.id.blue_team_name_view;
      TextView blueTeamNameView = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamNameView == null) {
        break missingId;
      }

      id = R.id.blue_team_top_vew;
      FrameLayout blueTeamTopVew = ViewBindings.findChildViewById(rootView, id);
      if (blueTeamTopVew == null) {
        break missingId;
      }

      // host_voice_view sorts between the blue and red ids, so it is checked after all seven blue
      // views.
      id = R.id.host_voice_view;
      ActivityHallPKVoiceView hostVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (hostVoiceView == null) {
        break missingId;
      }

      id = R.id.last_count_down_view;
      TextView lastCountDownView = ViewBindings.findChildViewById(rootView, id);
      if (lastCountDownView == null) {
        break missingId;
      }

      // left_value_view sorts before pk_status_view, so the left value text is checked ahead of
      // the status text, while right_value_view comes much later.
      id = R.id.left_value_view;
      TextView leftValueView = ViewBindings.findChildViewById(rootView, id);
      if (leftValueView == null) {
        break missingId;
      }

      id = R.id.pk_status_view;
      TextView pkStatusView = ViewBindings.findChildViewById(rootView, id);
      if (pkStatusView == null) {
        break missingId;
      }

      // Checked before any red-side view, so a missing progress bar is reported even if red views
      // are also missing.
      id = R.id.pk_value_progress_view;
      SeekBar pkValueProgressView = ViewBindings.findChildViewById(rootView, id);
      if (pkValueProgressView == null) {
        break missingId;
      }

      id = R.id.red_gift_view;
      ActivityHallPKGiftListView redGiftView = ViewBindings.findChildViewById(rootView, id);
      if (redGiftView == null) {
        break missingId;
      }

      id = R.id.red_leader_voice_view0;
      ActivityHallPKVoiceView redLeaderVoiceView0 = ViewBindings.findChildViewById(rootView, id);
      if (redLeaderVoiceView0 == null) {
        break missingId;
      }

      id = R.id.red_leader_voice_view1;
      ActivityHallPKVoiceView redLeaderVoiceView1 = ViewBindings.findChildViewById(rootView, id);
      if (redLeaderVoiceView1 == null) {
        break missingId;
      }

      id = R.id.red_team_icon_view;
      ImageView redTeamIconView = ViewBindings.findChildViewById(rootView, id);
      if (redTeamIconView == null) {
        break missingId;
      }

      id = R.id.red_team_leader_layout;
      ConstraintLayout redTeamLeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (redTeamLeaderLayout == null) {
        break missingId;
      }

      id = R.id.red_team_name_view;
      TextView redTeamNameView = ViewBindings.findChildViewById(rootView, id);
      if (redTeamNameView == null) {
        break missingId;
      }

      id = R.id.red_team_top_vew;
      FrameLayout redTeamTopVew = ViewBindings.findChildViewById(rootView, id);
      if (redTeamTopVew == null) {
        break missingId;
      }

      id = R.id.right_value_view;
      TextView rightValueView = ViewBindings.findChildViewById(rootView, id);
      if (rightValueView == null) {
        break missingId;
      }

      id = R.id.top_voice_layout;
      ConstraintLayout topVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (topVoiceLayout == null) {
        break missingId;
      }

      id = R.id.voice_view1;
      // voice_view1 through voice_view4 sort after top_voice_layout, so they are checked last.
      ActivityHallPKVoiceView voiceView1 = ViewBindings.findChildViewById(rootView, id);
      if (voiceView1 == null) {
        break missingId;
      }

      id = R.id.voice_view2;
      ActivityHallPKVoiceView voiceView2 = ViewBindings.findChildViewById(rootView, id);
      if (voiceView2 == null) {
        break missingId;
      }

      id = R.id.voice_view3;
      ActivityHallPKVoiceView voiceView3 = ViewBindings.findChildViewById(rootView, id);
      if (voiceView3 == null) {
        break missingId;
      }

      // Last lookup: if only voice_view4 is absent, all twenty-four earlier lookups succeed and
      // the error names voice_view4.
      id = R.id.voice_view4;
      ActivityHallPKVoiceView voiceView4 = ViewBindings.findChildViewById(rootView, id);
      if (voiceView4 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; swapping two views of
      // the same type, such as voiceView1 and voiceView2, would still compile.
      return new FamilyActivityHallPkViewBinding((ConstraintLayout) rootView, blueGiftView,
          blueLeaderVoiceView0, blueLeaderVoiceView1, blueTeamIconView, blueTeamLeaderLayout,
          blueTeamNameView, blueTeamTopVew, hostVoiceView, lastCountDownView, leftValueView,
          pkStatusView, pkValueProgressView, redGiftView, redLeaderVoiceView0, redLeaderVoiceView1,
          redTeamIconView, redTeamLeaderLayout, redTeamNameView, redTeamTopVew, rightValueView,
          topVoiceLayout, voiceView1, voiceView2, voiceView3, voiceView4);
    }
    // getResourceName maps the saved int id back to its package:type/entry form, so the message
    // names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
