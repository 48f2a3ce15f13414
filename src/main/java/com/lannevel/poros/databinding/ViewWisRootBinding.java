/*
 * Binds the view_wis_root layout, which is inflated directly into a caller-supplied parent. The
 * parent then serves as both search root and binding root. bind resolves seventeen views by ID in
 * a fixed order and fails fast on the first absent one, reporting its resource name. The private
 * constructor is only called from bind once every lookup has produced a view, so all public fields
 * of a returned instance are non-null. Callers must supply a non-null parent, and inflate checks
 * this explicitly.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.spy.FenreDorNoticeView;
import com.lannevel.porostwo.business.family.spy.widget.LockStateButton;

public final class ViewWisRootBinding implements ViewBinding {
  /**
   * The parent handed to inflate, or the view given to bind. It is not guaranteed to be a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so only View members are available on it without a cast.
   * wisSeatDividerView is typed the same way.
   */
  @NonNull
  public final View bgWisSeatView;

  /**
   * LockStateButton and FenreDorNoticeView are project widget types. findChildViewById returns a
   * generic type, so a view of another class under one of these IDs throws ClassCastException at
   * the assignment in bind instead of returning null.
   */
  @NonNull
  public final LockStateButton wisEndSpeakButton;

  @NonNull
  public final FenreDorNoticeView wisGameNotice;

  @NonNull
  public final TextView wisKeywordView;

  @NonNull
  public final TextView wisPlayerCountText;

  @NonNull
  public final TextView wisReadyStateButton;

  @NonNull
  public final View wisSeatDividerView;

  @NonNull
  public final LinearLayout wisSeatLayout;

  /**
   * wisSeatLine1, wisSeatLine2 and wisSeatLayout are each looked up separately from rootView, so
   * bind does not depend on how they are nested in the layout.
   */
  @NonNull
  public final LinearLayout wisSeatLine1;

  @NonNull
  public final LinearLayout wisSeatLine2;

  @NonNull
  public final TextView wisSpeakCountdown;

  @NonNull
  public final AppCompatImageView wisSpeakCountdownImage;

  @NonNull
  public final TextView wisSpeakIndexText;

  @NonNull
  public final AppCompatImageView wisTitleImage;

  @NonNull
  public final TextView wisVoteCountdown;

  @NonNull
  public final AppCompatImageView wisVoteCountdownImage;

  @NonNull
  public final ConstraintLayout wisVoteCountdownLayout;

  /**
   * Only bind calls this, after seventeen successful lookups, so each argument is already known to
   * be non-null.
   */
  private ViewWisRootBinding(@NonNull View rootView, @NonNull View bgWisSeatView,
      @NonNull LockStateButton wisEndSpeakButton, @NonNull FenreDorNoticeView wisGameNotice,
      @NonNull TextView wisKeywordView, @NonNull TextView wisPlayerCountText,
      @NonNull TextView wisReadyStateButton, @NonNull View wisSeatDividerView,
      @NonNull LinearLayout wisSeatLayout, @NonNull LinearLayout wisSeatLine1,
      @NonNull LinearLayout wisSeatLine2, @NonNull TextView wisSpeakCountdown,
      @NonNull AppCompatImageView wisSpeakCountdownImage, @NonNull TextView wisSpeakIndexText,
      @NonNull AppCompatImageView wisTitleImage, @NonNull TextView wisVoteCountdown,
      @NonNull AppCompatImageView wisVoteCountdownImage,
      @NonNull ConstraintLayout wisVoteCountdownLayout) {
    this.rootView = rootView;
    this.bgWisSeatView = bgWisSeatView;
    this.wisEndSpeakButton = wisEndSpeakButton;
    this.wisGameNotice = wisGameNotice;
    this.wisKeywordView = wisKeywordView;
    this.wisPlayerCountText = wisPlayerCountText;
    this.wisReadyStateButton = wisReadyStateButton;
    this.wisSeatDividerView = wisSeatDividerView;
    this.wisSeatLayout = wisSeatLayout;
    this.wisSeatLine1 = wisSeatLine1;
    this.wisSeatLine2 = wisSeatLine2;
    this.wisSpeakCountdown = wisSpeakCountdown;
    this.wisSpeakCountdownImage = wisSpeakCountdownImage;
    this.wisSpeakIndexText = wisSpeakIndexText;
    this.wisTitleImage = wisTitleImage;
    this.wisVoteCountdown = wisVoteCountdown;
    this.wisVoteCountdownImage = wisVoteCountdownImage;
    this.wisVoteCountdownLayout = wisVoteCountdownLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated content to parent through the two-argument inflate, because a non-null
   * root means attach. bind(parent) then searches the parent, and the view returned by inflate is
   * dropped. Repeating the call on one parent adds the content again, and duplicate IDs make bind
   * match only one copy.
   */
  @NonNull
  public static ViewWisRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime despite the annotation: with a null parent the content could not be
    // attached, and bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_wis_root, parent);
    return bind(parent);
  }

  /**
   * Each step sets id, looks it up under rootView, and leaves the labeled block on null. Example:
   * if every view through wis_seat_line1 is found but wis_seat_line2 is missing, control jumps
   * past the constructor call with id equal to R.id.wis_seat_line2. No later IDs are checked, so
   * only the first missing view is ever reported.
   */
  @NonNull
  public static ViewWisRootBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID. The exception after the block relies on it still naming the
    // view that failed.
    int id;
    missingId: {
      id = R.id.bg_wis_seat_view;
      View bgWisSeatView = ViewBindings.findChildViewById(rootView, id);
      if (bgWisSeatView == null) {
        break missingId;
      }

      id = R.id.wis_end_speak_button;
      LockStateButton wisEndSpeakButton = ViewBindings.findChildViewById(rootView, id);
      if (wisEndSpeakButton == null) {
        break missingId;
      }

      id = R.id.wis_game_notice;
      FenreDorNoticeView wisGameNotice = ViewBindings.findChildViewById(rootView, id);
      if (wisGameNotice == null) {
        break missingId;
      }

      id = R.id.wis_keyword_view;
      TextView wisKeywordView = ViewBindings.findChildViewById(rootView, id);
      if (wisKeywordView == null) {
        break missingId;
      }

      id = R.id.wis_player_count_text;
      TextView wisPlayerCountText = ViewBindings.findChildViewById(rootView, id);
      if (wisPlayerCountText == null) {
        break missingId;
      }

      id = R.id.wis_ready_state_button;
      TextView wisReadyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (wisReadyStateButton == null) {
        break missingId;
      }

      id = R.id.wis_seat_divider_view;
      View wisSeatDividerView = ViewBindings.findChildViewById(rootView, id);
      if (wisSeatDividerView == null) {
        break missingId;
      }

      id = R.id.wis_seat_layout;
      LinearLayout wisSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wisSeatLayout == null) {
        break missingId;
      }

      id = R.id.wis_seat_line1;
      LinearLayout wisSeatLine1 = ViewBindings.findChildViewById(rootView, id);
      if (wisSeatLine1 == null) {
        break missingId;
      }

      id = R.id.wis_seat_line2;
      LinearLayout wisSeatLine2 = ViewBindings.findChildViewById(rootView, id);
      if (wisSeatLine2 == null) {
        break missingId;
      }

      id = R.id.wis_speak_countdown;
      TextView wisSpeakCountdown = ViewBindings.findChildViewById(rootView, id);
      if (wisSpeakCountdown == null) {
        break missingId;
      }

      id = R.id.wis_speak_countdown_image;
      AppCompatImageView wisSpeakCountdownImage = ViewBindings.findChildViewById(rootView, id);
      if (wisSpeakCountdownImage == null) {
        break missingId;
      }

      id = R.id.wis_speak_index_text;
      TextView wisSpeakIndexText = ViewBindings.findChildViewById(rootView, id);
      if (wisSpeakIndexText == null) {
        break missingId;
      }

      id = R.id.wis_title_image;
      AppCompatImageView wisTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (wisTitleImage == null) {
        break missingId;
      }

      id = R.id.wis_vote_countdown;
      TextView wisVoteCountdown = ViewBindings.findChildViewById(rootView, id);
      if (wisVoteCountdown == null) {
        break missingId;
      }

      id = R.id.wis_vote_countdown_image;
      AppCompatImageView wisVoteCountdownImage = ViewBindings.findChildViewById(rootView, id);
      if (wisVoteCountdownImage == null) {
        break missingId;
      }

      id = R.id.wis_vote_countdown_layout;
      ConstraintLayout wisVoteCountdownLayout = ViewBindings.findChildViewById(rootView, id);
      if (wisVoteCountdownLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen checks passed. rootView is passed as given, so getRoot
      // returns exactly what the caller bound.
      return new ViewWisRootBinding(rootView, bgWisSeatView, wisEndSpeakButton, wisGameNotice,
          wisKeywordView, wisPlayerCountText, wisReadyStateButton, wisSeatDividerView, wisSeatLayout,
          wisSeatLine1, wisSeatLine2, wisSpeakCountdown, wisSpeakCountdownImage, wisSpeakIndexText,
          wisTitleImage, wisVoteCountdown, wisVoteCountdownImage, wisVoteCountdownLayout);
    }
    // Resolves the failing ID to its resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
