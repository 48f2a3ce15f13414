/*
 * Binds the free-gift hint layout (root LinearLayout) to its content text, an inner LinearLayout
 * and a second text view. inflate creates the views from view_new_cp_free_gift_hint and defers to
 * bind. bind looks the three children up in order, and either returns a binding with all of them
 * present or throws for the first one absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewNewCpFreeGiftHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final LinearLayout llGames;

  @NonNull
  public final TextView tvGoToPlay;

  private ViewNewCpFreeGiftHintBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull LinearLayout llGames, @NonNull TextView tvGoToPlay) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.llGames = llGames;
    this.tvGoToPlay = tvGoToPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewCpFreeGiftHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewCpFreeGiftHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflating, not by the inflater, so bind always
    // receives the inflated root; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_new_cp_free_gift_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewCpFreeGiftHintBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names exactly the child that was
    // missing.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ll_games;
      // llGames is itself a LinearLayout found by id among the root's descendants, separate from
      // the root LinearLayout.
      LinearLayout llGames = ViewBindings.findChildViewById(rootView, id);
      if (llGames == null) {
        break missingId;
      }

      id = R.id.tv_go_to_play;
      TextView tvGoToPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ViewNewCpFreeGiftHintBinding((LinearLayout) rootView, tvContent, llGames, tvGoToPlay);
    }
    // The id is turned into its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
