/*
 * Binds item_personal_dress_section_title, whose whole layout is a single TextView, so the root
 * and tvSectionTitle are the same object. inflate creates that view and passes it to bind, which
 * only checks it and casts it.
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

public final class ItemPersonalDressSectionTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same reference as getRoot(); changing text or style through either one affects the single
   * view.
   */
  @NonNull
  public final TextView tvSectionTitle;

  private ItemPersonalDressSectionTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalDressSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalDressSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_dress_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalDressSectionTitleBinding bind(@NonNull View rootView) {
    // No child lookup happens here, so null is checked explicitly. A non-null root that is not a
    // TextView throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the section title.
    TextView tvSectionTitle = (TextView) rootView;

    return new ItemPersonalDressSectionTitleBinding((TextView) rootView, tvSectionTitle);
  }
}
