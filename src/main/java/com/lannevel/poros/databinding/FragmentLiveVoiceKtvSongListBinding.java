/*
 * Gives typed access to the fragment_live_voice_ktv_song_list layout, whose root is a
 * ConstraintLayout holding a SmartRefreshLayout, a RecyclerView and a group of search-empty views.
 * Callers inflate the layout through either inflate overload or pass an existing view to bind, and
 * every path goes through bind's lookups. bind checks the five children in field order and throws
 * on the first missing one, so an instance never holds a null field. The binding keeps no state
 * beyond these references.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLiveVoiceKtvSongListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides all the views it references
   * together, which may include icSearchEmpty and icSearchHint, depending on the layout.
   */
  @NonNull
  public final Group groupSearchEmpty;

  @NonNull
  public final ImageView icSearchEmpty;

  @NonNull
  public final TextView icSearchHint;

  /**
   * SmartRefreshLayout comes from a third-party refresh library; this class only holds the
   * reference and sets up no refresh or load-more listeners.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView songList;

  private FragmentLiveVoiceKtvSongListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupSearchEmpty, @NonNull ImageView icSearchEmpty,
      @NonNull TextView icSearchHint, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.groupSearchEmpty = groupSearchEmpty;
    this.icSearchEmpty = icSearchEmpty;
    this.icSearchHint = icSearchHint;
    this.refreshLayout = refreshLayout;
    this.songList = songList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching happens in the next
    // step, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_voice_ktv_song_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break out of the labeled block, it still
      // names the view that was not found; a missing group_search_empty is therefore reported
      // before any later view is checked.
      id = R.id.group_search_empty;
      Group groupSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ic_search_empty;
      ImageView icSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icSearchEmpty == null) {
        break missingId;
      }

      id = R.id.ic_search_hint;
      TextView icSearchHint = ViewBindings.findChildViewById(rootView, id);
      if (icSearchHint == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.song_list;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new FragmentLiveVoiceKtvSongListBinding((ConstraintLayout) rootView, groupSearchEmpty,
          icSearchEmpty, icSearchHint, refreshLayout, songList);
    }
    // getResourceName converts the failing id into its readable package:id/entry form for the
    // message, for example naming song_list rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
