/*
 * Binds the dialog_live_room_switch_game_play layout: a ConstraintLayout root holding three text
 * views, a divider, a MagicIndicator tab strip and a ViewPager2. inflate builds the tree and hands
 * it to bind. bind looks up the six children by id and returns an instance only when all of them
 * exist; otherwise it throws with the name of the first missing id. Callers then use the public
 * fields directly and reach the root through getRoot.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogLiveRoomSwitchGamePlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSwitch;

  /**
   * Bound as a plain View, so any view class may carry the divider id and bind checks nothing
   * about its type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager2 vpContent;

  private DialogLiveRoomSwitchGamePlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSwitch, @NonNull View divider, @NonNull MagicIndicator tabLayout,
      @NonNull TextView tips, @NonNull TextView title, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.tips = tips;
    this.title = title;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRoomSwitchGamePlayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveRoomSwitchGamePlayBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the lines below; the parent is passed only so the inflater can
    // derive layout params from it.
    View root = inflater.inflate(R.layout.dialog_live_room_switch_game_play, parent, false);
    // Throws if attachToParent is true while parent is null, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveRoomSwitchGamePlayBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_switch, divider, tab_layout, tips, title, vp_content, and the first one
    // absent is the one named in the exception.
    missingId: {
      id = R.id.btn_switch;
      TextView btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // findChildViewById is generic, so a view of some other class under tab_layout would fail
      // this assignment with ClassCastException rather than reach the null check.
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new DialogLiveRoomSwitchGamePlayBinding((ConstraintLayout) rootView, btnSwitch,
          divider, tabLayout, tips, title, vpContent);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
