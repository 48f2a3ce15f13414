/*
 * Binds the view_cp_task_intro_tab_rate layout, whose root is a LinearLayout, to one child
 * LinearLayout found by the silver_item id. The inflate methods create the root and pass it to
 * bind, which returns a binding only if that child exists and otherwise throws naming the id.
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

public final class ViewCpTaskIntroTabRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout silverItem;

  private ViewCpTaskIntroTabRateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout silverItem) {
    this.rootView = rootView;
    this.silverItem = silverItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpTaskIntroTabRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpTaskIntroTabRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the parent, when given, only shapes the root's layout
    // params. attachToParent with a null parent would throw on addView.
    View root = inflater.inflate(R.layout.view_cp_task_intro_tab_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpTaskIntroTabRateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.silver_item;
      LinearLayout silverItem = ViewBindings.findChildViewById(rootView, id);
      if (silverItem == null) {
        break missingId;
      }

      // The root cast needs the layout's top view to be a LinearLayout.
      return new ViewCpTaskIntroTabRateBinding((LinearLayout) rootView, silverItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
