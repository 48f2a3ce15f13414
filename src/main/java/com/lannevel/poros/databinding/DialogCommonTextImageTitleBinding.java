/*
 * Binds the dialog_common_text_image_title layout, whose top view is itself the single bound view,
 * so rootView and tvContent refer to the same TextView. Both inflate overloads end in bind, which
 * does no child lookup.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class DialogCommonTextImageTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives the same TextView twice, once as the root and once as tvContent.
   */
  private DialogCommonTextImageTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTextImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching; addView runs only when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static DialogCommonTextImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_common_text_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTextImageTitleBinding bind(@NonNull View rootView) {
    // There is no id lookup that could fail, so the only checks are this null test and the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvContent = (TextView) rootView;

    return new DialogCommonTextImageTitleBinding((TextView) rootView, tvContent);
  }
}
