/*
 * Binds the fragment_feed_tab layout, a ConstraintLayout root with an ImageView, a MagicIndicator
 * and a ViewPager2, into one holder. inflate builds the tree, optionally attaches it, and passes
 * it to bind. bind looks up the three children by ID in order and throws a NullPointerException
 * naming the first missing ID. A binding is created only once all three are found.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.libfeed.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentFeedTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btPublish;

  @NonNull
  public final MagicIndicator mitTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentFeedTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btPublish,
      @NonNull MagicIndicator mitTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.btPublish = btPublish;
    this.mitTitle = mitTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params; addView below attaches
    // the view, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feed_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedTabBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.bt_publish;
      ImageView btPublish = ViewBindings.findChildViewById(rootView, id);
      if (btPublish == null) {
        break missingId;
      }

      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      return new FragmentFeedTabBinding((ConstraintLayout) rootView, btPublish, mitTitle,
          vpContent);
    }
    // For example, if bt_publish and mit_title exist but vp_content does not, id is
    // R.id.vp_content here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
