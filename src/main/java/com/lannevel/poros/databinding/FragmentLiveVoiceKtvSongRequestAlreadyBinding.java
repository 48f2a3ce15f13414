/*
 * Gives typed access to the fragment_live_voice_ktv_song_request_already layout: a
 * ConstraintLayout root holding a MagicIndicator and a ViewPager2. The inflate overloads inflate
 * the layout and then defer to bind, which finds both children by id and throws on the first one
 * missing. A successful call always returns both fields non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveVoiceKtvSongRequestAlreadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * indicator and viewPager are bound independently; nothing in this class connects them, so
   * syncing the indicator with page changes is left to the caller.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLiveVoiceKtvSongRequestAlreadyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongRequestAlreadyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongRequestAlreadyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies layout params that suit parent without attaching; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_live_voice_ktv_song_request_already, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongRequestAlreadyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // indicator is checked before view_pager, so when both are absent the error names indicator.
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even after both children were found.
      return new FragmentLiveVoiceKtvSongRequestAlreadyBinding((ConstraintLayout) rootView,
          indicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
