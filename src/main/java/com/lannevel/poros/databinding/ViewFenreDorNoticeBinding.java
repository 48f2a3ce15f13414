/*
 * Gives typed access to eleven child views of the view_spy_game_notice layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the hierarchy and hand its root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only if every one is
 * found; otherwise it throws, naming the first id that was absent. After construction the object
 * only holds final references, so reading a field never repeats a lookup.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewFenreDorNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlankWord;

  @NonNull
  public final LinearLayout llBeginVote;

  @NonNull
  public final LinearLayout llGameBegin;

  @NonNull
  public final LinearLayout llGameKeyWord;

  @NonNull
  public final LinearLayout llPKEqual;

  @NonNull
  public final LinearLayout llUser1;

  @NonNull
  public final LinearLayout llUser2;

  @NonNull
  public final TextView tvKeyWord;

  @NonNull
  public final TextView tvSpeakType;

  @NonNull
  public final TextView tvVoteTitle;

  @NonNull
  public final TextView tvWhoStartSpeak;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ViewFenreDorNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlankWord, @NonNull LinearLayout llBeginVote,
      @NonNull LinearLayout llGameBegin, @NonNull LinearLayout llGameKeyWord,
      @NonNull LinearLayout llPKEqual, @NonNull LinearLayout llUser1, @NonNull LinearLayout llUser2,
      @NonNull TextView tvKeyWord, @NonNull TextView tvSpeakType, @NonNull TextView tvVoteTitle,
      @NonNull TextView tvWhoStartSpeak) {
    this.rootView = rootView;
    this.ivBlankWord = ivBlankWord;
    this.llBeginVote = llBeginVote;
    this.llGameBegin = llGameBegin;
    this.llGameKeyWord = llGameKeyWord;
    this.llPKEqual = llPKEqual;
    this.llUser1 = llUser1;
    this.llUser2 = llUser2;
    this.tvKeyWord = tvKeyWord;
    this.tvSpeakType = tvSpeakType;
    this.tvVoteTitle = tvVoteTitle;
    this.tvWhoStartSpeak = tvWhoStartSpeak;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFenreDorNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // root gets them only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFenreDorNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with false, so parent only supplies the root's layout params and this method
    // decides about attaching; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_spy_game_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required id is absent the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewFenreDorNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // The id is stored before its lookup, so after a break it still names the view that failed;
      // with ll_game_begin absent, id is R.id.ll_game_begin and the two views found before it are
      // dropped.
      id = R.id.iv_blank_word;
      ImageView ivBlankWord = ViewBindings.findChildViewById(rootView, id);
      if (ivBlankWord == null) {
        break missingId;
      }

      id = R.id.ll_begin_vote;
      LinearLayout llBeginVote = ViewBindings.findChildViewById(rootView, id);
      if (llBeginVote == null) {
        break missingId;
      }

      id = R.id.ll_game_begin;
      LinearLayout llGameBegin = ViewBindings.findChildViewById(rootView, id);
      if (llGameBegin == null) {
        break missingId;
      }

      id = R.id.ll_game_key_word;
      LinearLayout llGameKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (llGameKeyWord == null) {
        break missingId;
      }

      id = R.id.ll_p_k_equal;
      LinearLayout llPKEqual = ViewBindings.findChildViewById(rootView, id);
      if (llPKEqual == null) {
        break missingId;
      }

      id = R.id.ll_user_1;
      LinearLayout llUser1 = ViewBindings.findChildViewById(rootView, id);
      if (llUser1 == null) {
        break missingId;
      }

      id = R.id.ll_user_2;
      LinearLayout llUser2 = ViewBindings.findChildViewById(rootView, id);
      if (llUser2 == null) {
        break missingId;
      }

      id = R.id.tv_key_word;
      TextView tvKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyWord == null) {
        break missingId;
      }

      id = R.id.tv_speak_type;
      TextView tvSpeakType = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakType == null) {
        break missingId;
      }

      id = R.id.tv_vote_title;
      TextView tvVoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteTitle == null) {
        break missingId;
      }

      id = R.id.tv_who_start_speak;
      TextView tvWhoStartSpeak = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoStartSpeak == null) {
        break missingId;
      }

      return new ViewFenreDorNoticeBinding((ConstraintLayout) rootView, ivBlankWord, llBeginVote,
          llGameBegin, llGameKeyWord, llPKEqual, llUser1, llUser2, tvKeyWord, tvSpeakType,
          tvVoteTitle, tvWhoStartSpeak);
    }
    // getResourceName gives the package-qualified entry name, so the message reads like "Missing
    // required view with ID: <package>:id/ll_game_begin" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
