/*
 * Gives the KTV song request fragment typed access to its search bar views and its paged content,
 * built either by inflating the layout through inflate or by wrapping an existing root with bind.
 * bind looks up all seven children by ID. It fails with a single error that names the first one
 * absent, so a returned binding has every field set.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentLiveVoiceKtvSongRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchSong;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MagicIndicator mitTitle;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView tvCancelSearch;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentLiveVoiceKtvSongRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchSong, @NonNull ImageView ivClearSearch,
      @NonNull ImageView ivSearch, @NonNull MagicIndicator mitTitle, @NonNull View searchBg,
      @NonNull TextView tvCancelSearch, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.etSearchSong = etSearchSong;
    this.ivClearSearch = ivClearSearch;
    this.ivSearch = ivSearch;
    this.mitTitle = mitTitle;
    this.searchBg = searchBg;
    this.tvCancelSearch = tvCancelSearch;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. The root is added to the parent
    // by hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_live_voice_ktv_song_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveVoiceKtvSongRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the ID that was not
    // found, and the IDs after it are never checked.
    missingId: {
      id = R.id.etSearchSong;
      EditText etSearchSong = ViewBindings.findChildViewById(rootView, id);
      if (etSearchSong == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.search_bg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.tvCancelSearch;
      TextView tvCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSearch == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; any other root type makes this cast
      // throw ClassCastException.
      return new FragmentLiveVoiceKtvSongRequestBinding((ConstraintLayout) rootView, etSearchSong,
          ivClearSearch, ivSearch, mitTitle, searchBg, tvCancelSearch, vpContent);
    }
    // Converts the failing ID to its resource name, giving the exception message something
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
