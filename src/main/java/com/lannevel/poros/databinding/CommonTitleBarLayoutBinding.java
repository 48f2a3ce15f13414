/*
 * Holds the common title bar layout: a LinearLayout root with a left image and a title text. Both
 * inflate overloads route through bind, which finds the two children on the root by id and wraps
 * them with it.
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
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class CommonTitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvTitle;

  private CommonTitleBarLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeft,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; when attachToParent is true the root is added by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarLayoutBinding bind(@NonNull View rootView) {
    // A null root fails at once, with an exception message that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // findViewById on the root checks the root itself before its descendants. The LinearLayout
    // cast throws ClassCastException for any other root type.
    return new CommonTitleBarLayoutBinding((LinearLayout) rootView,
        (ImageView) rootView.findViewById(R.id.iv_left), (TextView) rootView.findViewById(R.id.tv_title));
  }
}
