/*
 * Wraps the view_stub_live_voice_bg layout, whose single view is an SVGAImageView root. bind
 * checks it for null and casts it, so getRoot() and svgBg return the same object.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewStubLiveVoiceBgBinding implements ViewBinding {
  @NonNull
  private final SVGAImageView rootView;

  @NonNull
  public final SVGAImageView svgBg;

  private ViewStubLiveVoiceBgBinding(@NonNull SVGAImageView rootView,
      @NonNull SVGAImageView svgBg) {
    this.rootView = rootView;
    this.svgBg = svgBg;
  }

  @Override
  @NonNull
  public SVGAImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubLiveVoiceBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubLiveVoiceBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_live_voice_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubLiveVoiceBgBinding bind(@NonNull View rootView) {
    // Guards against a null passed despite the @NonNull annotation, failing with the message
    // "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Reusing the root as the only field means a root of another type throws ClassCastException
    // here, and no child search is done.
    SVGAImageView svgBg = (SVGAImageView) rootView;

    return new ViewStubLiveVoiceBgBinding((SVGAImageView) rootView, svgBg);
  }
}
