/*
 * Binds the fragment_home_message layout to typed references for four child views. inflate builds
 * the view tree and passes its top view to bind. bind looks up each child by id and throws, naming
 * the view, at the first one missing; otherwise it builds an immutable binding around the root.
 */
package com.lannevel.poros.databinding;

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

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentHomeMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final MagicIndicator mitTitle;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final ViewPager2 vpContent;

  private FragmentHomeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull MagicIndicator mitTitle, @NonNull ImageView searchIv,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.mitTitle = mitTitle;
    this.searchIv = searchIv;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is neither given container-based layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done next, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMessageBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, so a missing one can be named in the error.
    int id;
    // Example: if iv_top and mit_title are found but search_iv is not, id still holds
    // R.id.search_iv, the break skips the vp_content lookup, and the exception names search_iv.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.mit_title;
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentHomeMessageBinding((ConstraintLayout) rootView, ivTop, mitTitle,
          searchIv, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
