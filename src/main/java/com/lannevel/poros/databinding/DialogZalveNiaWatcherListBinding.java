/*
 * Gives typed access to a list dialog built on a LinearLayout root. Its children are a header
 * title, a RecyclerView, a ProgressBar, an empty-state text and a bar holding rank and
 * contribution texts. inflate creates the view tree from dialog_normal_game_room_watcher_list and
 * hands its root to bind. bind searches the seven children in order and fails on the first absent
 * one. The binding only exposes views: the RecyclerView gets no adapter or layout manager here,
 * and no view state is changed.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogZalveNiaWatcherListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The rank and contribution text views are required children of their own, so this container is
   * exposed only as a LinearLayout.
   */
  @NonNull
  public final LinearLayout mineBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvWatcher;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMineContribution;

  @NonNull
  public final TextView tvMineRank;

  @NonNull
  public final TextView tvTitle;

  private DialogZalveNiaWatcherListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mineBar, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvWatcher, @NonNull TextView tvEmpty,
      @NonNull TextView tvMineContribution, @NonNull TextView tvMineRank,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mineBar = mineBar;
    this.progressBar = progressBar;
    this.rvWatcher = rvWatcher;
    this.tvEmpty = tvEmpty;
    this.tvMineContribution = tvMineContribution;
    this.tvMineRank = tvMineRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZalveNiaWatcherListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZalveNiaWatcherListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.dialog_normal_game_room_watcher_list, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZalveNiaWatcherListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // mineBar is checked first, so when several children are absent the exception names mineBar
      // ahead of the rest.
      id = R.id.mineBar;
      LinearLayout mineBar = ViewBindings.findChildViewById(rootView, id);
      if (mineBar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_watcher;
      // If the view with this id is not a RecyclerView, the typed assignment throws
      // ClassCastException instead of breaking out.
      RecyclerView rvWatcher = ViewBindings.findChildViewById(rootView, id);
      if (rvWatcher == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_mine_contribution;
      TextView tvMineContribution = ViewBindings.findChildViewById(rootView, id);
      if (tvMineContribution == null) {
        break missingId;
      }

      id = R.id.tv_mine_rank;
      TextView tvMineRank = ViewBindings.findChildViewById(rootView, id);
      if (tvMineRank == null) {
        break missingId;
      }

      // tv_title is also looked up in DialogOfficialAnnounceBinding. Each lookup searches only its
      // own root, so sharing an id name across layouts is harmless.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new DialogZalveNiaWatcherListBinding((LinearLayout) rootView, mineBar,
          progressBar, rvWatcher, tvEmpty, tvMineContribution, tvMineRank, tvTitle);
    }
    // If mineBar and progressBar are found but rv_watcher is not, id holds R.id.rv_watcher here
    // and the message names rv_watcher.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
