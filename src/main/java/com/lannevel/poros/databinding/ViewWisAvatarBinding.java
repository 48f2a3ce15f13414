/*
 * Binds the view_wis_avatar layout: inflate places the layout's content straight into a
 * caller-supplied parent and then passes that parent to bind. bind looks up eleven child views by
 * ID and wraps them, with the parent as root, in one holder whose fields are final. The
 * constructor is private and only bind calls it, so every public field is non-null once an
 * instance exists. A single missing view aborts construction with a NullPointerException naming
 * its resource.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.RelationshipGashaponView;

import org.libpag.PAGImageView;

public final class ViewWisAvatarBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate this is the caller's parent, not a
   * view created from the layout, so it can also hold children that came from elsewhere.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelationshipGashaponView gashaponView;

  @NonNull
  public final ImageView ivOffMic;

  @NonNull
  public final AppCompatImageView ivWisVote;

  @NonNull
  public final LottieAnimationView laVoiceAnim;

  @NonNull
  public final PAGImageView pagUserHead;

  @NonNull
  public final AppCompatImageView wisAvatarImageView;

  @NonNull
  public final TextView wisIndexView;

  @NonNull
  public final AppCompatImageView wisLeaderFlagView;

  @NonNull
  public final TextView wisMiddleButton;

  @NonNull
  public final TextView wisNickNameTextView;

  @NonNull
  public final LinearLayout wisVotedUserLayout;

  /**
   * Reached only from bind after all eleven lookups have succeeded, so the arguments are stored
   * without further checks.
   */
  private ViewWisAvatarBinding(@NonNull View rootView,
      @NonNull RelationshipGashaponView gashaponView, @NonNull ImageView ivOffMic,
      @NonNull AppCompatImageView ivWisVote, @NonNull LottieAnimationView laVoiceAnim,
      @NonNull PAGImageView pagUserHead, @NonNull AppCompatImageView wisAvatarImageView,
      @NonNull TextView wisIndexView, @NonNull AppCompatImageView wisLeaderFlagView,
      @NonNull TextView wisMiddleButton, @NonNull TextView wisNickNameTextView,
      @NonNull LinearLayout wisVotedUserLayout) {
    this.rootView = rootView;
    this.gashaponView = gashaponView;
    this.ivOffMic = ivOffMic;
    this.ivWisVote = ivWisVote;
    this.laVoiceAnim = laVoiceAnim;
    this.pagUserHead = pagUserHead;
    this.wisAvatarImageView = wisAvatarImageView;
    this.wisIndexView = wisIndexView;
    this.wisLeaderFlagView = wisLeaderFlagView;
    this.wisMiddleButton = wisMiddleButton;
    this.wisNickNameTextView = wisNickNameTextView;
    this.wisVotedUserLayout = wisVotedUserLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag because the two-argument LayoutInflater.inflate attaches the inflated
   * content whenever parent is non-null. Its returned view is ignored and parent itself is bound.
   * Calling this twice on one parent adds a second copy of the content, and bind then matches
   * whichever copy its search reaches first.
   */
  @NonNull
  public static ViewWisAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because @NonNull is only an annotation and does not stop a null from
    // arriving. Without a parent the inflated content would have nothing to attach to and nothing
    // to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_wis_avatar, parent);
    return bind(parent);
  }

  /**
   * Runs the lookups in field order and stops at the first ID that yields null. Example: if
   * iv_off_mic is absent, gashaponView is found, the second check breaks out while id still equals
   * R.id.iv_off_mic, and the exception names that resource.
   */
  @NonNull
  public static ViewWisAvatarBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, after a break out of the labeled block, it still holds
    // the ID that failed.
    int id;
    missingId: {
      id = R.id.gashaponView;
      RelationshipGashaponView gashaponView = ViewBindings.findChildViewById(rootView, id);
      if (gashaponView == null) {
        break missingId;
      }

      id = R.id.iv_off_mic;
      ImageView ivOffMic = ViewBindings.findChildViewById(rootView, id);
      if (ivOffMic == null) {
        break missingId;
      }

      id = R.id.iv_wis_vote;
      AppCompatImageView ivWisVote = ViewBindings.findChildViewById(rootView, id);
      if (ivWisVote == null) {
        break missingId;
      }

      id = R.id.laVoiceAnim;
      LottieAnimationView laVoiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (laVoiceAnim == null) {
        break missingId;
      }

      id = R.id.pag_user_head;
      PAGImageView pagUserHead = ViewBindings.findChildViewById(rootView, id);
      if (pagUserHead == null) {
        break missingId;
      }

      id = R.id.wis_avatar_imageView;
      AppCompatImageView wisAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (wisAvatarImageView == null) {
        break missingId;
      }

      id = R.id.wis_index_view;
      TextView wisIndexView = ViewBindings.findChildViewById(rootView, id);
      if (wisIndexView == null) {
        break missingId;
      }

      id = R.id.wis_leader_flag_view;
      AppCompatImageView wisLeaderFlagView = ViewBindings.findChildViewById(rootView, id);
      if (wisLeaderFlagView == null) {
        break missingId;
      }

      id = R.id.wis_middle_button;
      TextView wisMiddleButton = ViewBindings.findChildViewById(rootView, id);
      if (wisMiddleButton == null) {
        break missingId;
      }

      id = R.id.wis_nick_name_textView;
      TextView wisNickNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (wisNickNameTextView == null) {
        break missingId;
      }

      id = R.id.wis_voted_user_layout;
      LinearLayout wisVotedUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (wisVotedUserLayout == null) {
        break missingId;
      }

      return new ViewWisAvatarBinding(rootView, gashaponView, ivOffMic, ivWisVote, laVoiceAnim,
          pagUserHead, wisAvatarImageView, wisIndexView, wisLeaderFlagView, wisMiddleButton,
          wisNickNameTextView, wisVotedUserLayout);
    }
    // Turns the failing ID into its resource name for the message. If rootView's resources do not
    // know the ID, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
