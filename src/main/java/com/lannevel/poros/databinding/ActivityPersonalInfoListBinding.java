/*
 * Binds the activity_personal_info_list layout to a header and an inner LinearLayout named
 * llContent, under a LinearLayout root. inflate creates the layout and bind resolves the two
 * children by id. Construction happens only after both are found, so the fields are never null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityPersonalInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHeader header;

  @NonNull
  public final LinearLayout llContent;

  private ActivityPersonalInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHeader header, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.header = header;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalInfoListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      CustomHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // llContent is a child found by id, distinct from the root, even though both are
      // LinearLayouts. Code that adds rows to the list must target llContent and not getRoot.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Casting the root is the last step, so a root of another type fails here with
      // ClassCastException after both lookups pass.
      return new ActivityPersonalInfoListBinding((LinearLayout) rootView, header, llContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
