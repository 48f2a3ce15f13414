/*
 * Binds the views of the fragment_voice_cp_room layout to typed, final fields, so callers reach
 * each child without their own lookups and casts. A binding comes from inflate, which inflates the
 * layout and hands the root to bind, or from calling bind directly on a root that is already
 * inflated. bind looks up sixteen descendant views in a fixed order. It builds the instance
 * through the private constructor only when every lookup succeeds; otherwise it throws with the
 * resource name of the first view it could not find. The fields are set once and never change.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.view.NearestEntranceFloatView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.libpag.PAGView;

public final class FragmentVoiceCpRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root itself into this field, so container and rootView always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView cpRankEntryView;

  @NonNull
  public final ImageView flFindGamer;

  @NonNull
  public final ImageView ivBilliards;

  @NonNull
  public final ImageView ivLuckyFree;

  @NonNull
  public final ImageView ivMoreGames;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWZDZ;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llGameContainer;

  @NonNull
  public final FrameLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final MagicIndicator mitTitle;

  @NonNull
  public final NearestEntranceFloatView nearView;

  @NonNull
  public final PAGView pagAnim;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentVoiceCpRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView cpRankEntryView,
      @NonNull ImageView flFindGamer, @NonNull ImageView ivBilliards,
      @NonNull ImageView ivLuckyFree, @NonNull ImageView ivMoreGames, @NonNull ImageView ivTitle,
      @NonNull ImageView ivWZDZ, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llGameContainer, @NonNull FrameLayout llLeft,
      @NonNull LinearLayout llRight, @NonNull MagicIndicator mitTitle,
      @NonNull NearestEntranceFloatView nearView, @NonNull PAGView pagAnim,
      @NonNull TextView titleSearch, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.container = container;
    this.cpRankEntryView = cpRankEntryView;
    this.flFindGamer = flFindGamer;
    this.ivBilliards = ivBilliards;
    this.ivLuckyFree = ivLuckyFree;
    this.ivMoreGames = ivMoreGames;
    this.ivTitle = ivTitle;
    this.ivWZDZ = ivWZDZ;
    this.llContainer = llContainer;
    this.llGameContainer = llGameContainer;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.mitTitle = mitTitle;
    this.nearView = nearView;
    this.pagAnim = pagAnim;
    this.titleSearch = titleSearch;
    this.vpContent = vpContent;
  }

  /**
   * Returns the root that was passed to bind, typed as ConstraintLayout because bind casts it to
   * that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes are not turned into layout params and
   * nothing is attached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentVoiceCpRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCpRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in only so the inflater can build matching layout params for the root.
    // attachToRoot stays false so that attaching happens once, explicitly, below, and so the call
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_voice_cp_room, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCpRoomBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block works as a jump: each failed lookup breaks out to the throw below, with id
    // still holding the id just tried. For example, if cpRankEntryView and flFindGamer are found
    // but ivBilliards is not, id ends as the ivBilliards id and the message names that view.
    missingId: {
      // The root is cast here, before any lookup, so a root that is not a ConstraintLayout fails
      // with ClassCastException instead of the missing-view message. findChildViewById searches
      // only below the root, so the root could not be found that way.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = 2131362777;
      // Each id is assigned just before its lookup so the failure path reports the right view; the
      // two values must stay in step whenever an id is edited.
      ImageView cpRankEntryView = ViewBindings.findChildViewById(rootView, 2131362777);
      if (cpRankEntryView == null) {
        break missingId;
      }
      id = 2131363190;
      ImageView flFindGamer = ViewBindings.findChildViewById(rootView, 2131363190);
      if (flFindGamer == null) {
        break missingId;
      }
      id = 2131363946;
      ImageView ivBilliards = ViewBindings.findChildViewById(rootView, 2131363946);
      if (ivBilliards == null) {
        break missingId;
      }
      id = 2131364116;
      ImageView ivLuckyFree = ViewBindings.findChildViewById(rootView, 2131364116);
      if (ivLuckyFree == null) {
        break missingId;
      }
      id = 2131364133;
      ImageView ivMoreGames = ViewBindings.findChildViewById(rootView, 2131364133);
      if (ivMoreGames == null) {
        break missingId;
      }
      id = 2131364243;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, 2131364243);
      if (ivTitle == null) {
        break missingId;
      }
      id = R.id.ivWZDZ;
      ImageView ivWZDZ = ViewBindings.findChildViewById(rootView, R.id.ivWZDZ);
      if (ivWZDZ == null) {
        break missingId;
      }
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, R.id.llContainer);
      if (llContainer == null) {
        break missingId;
      }
      id = R.id.llGameContainer;
      LinearLayout llGameContainer = ViewBindings.findChildViewById(rootView, R.id.llGameContainer);
      if (llGameContainer == null) {
        break missingId;
      }
      id = R.id.llLeft;
      FrameLayout llLeft = ViewBindings.findChildViewById(rootView, R.id.llLeft);
      if (llLeft == null) {
        break missingId;
      }
      id = R.id.llRight;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, R.id.llRight);
      if (llRight == null) {
        break missingId;
      }
      id = 2131365380;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, 2131365380);
      if (mitTitle == null) {
        break missingId;
      }
      id = 2131365480;
      NearestEntranceFloatView nearView = ViewBindings.findChildViewById(rootView, 2131365480);
      if (nearView == null) {
        break missingId;
      }
      id = 2131365626;
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, 2131365626);
      if (pagAnim == null) {
        break missingId;
      }
      id = 2131367294;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, 2131367294);
      if (titleSearch == null) {
        break missingId;
      }
      id = 2131369300;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, 2131369300);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the root is cast again for the rootView
      // field and is the same object as container.
      return new FragmentVoiceCpRoomBinding((ConstraintLayout) rootView, container, cpRankEntryView,
          flFindGamer, ivBilliards, ivLuckyFree, ivMoreGames, ivTitle, ivWZDZ, llContainer,
          llGameContainer, llLeft, llRight, mitTitle, nearView, pagAnim, titleSearch, vpContent);
    }
    // getResourceName turns the int id into its package:type/entry name so the error is readable,
    // and the exception stops a null field from ever reaching a caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
