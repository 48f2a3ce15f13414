/*
 * Holds typed references to the two text views of the view_cp_task_intro_tab_about layout under a
 * LinearLayout root. Either inflate overload builds the tree and hands its root to bind. bind
 * finds both views by id and constructs the binding, or throws naming the first one missing.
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

public final class ViewCpTaskIntroTabAboutBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout, which the cast in bind ensures.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAboutTigerContent;

  @NonNull
  public final TextView tvAboutTigerTitle;

  private ViewCpTaskIntroTabAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAboutTigerContent, @NonNull TextView tvAboutTigerTitle) {
    this.rootView = rootView;
    this.tvAboutTigerContent = tvAboutTigerContent;
    this.tvAboutTigerTitle = tvAboutTigerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpTaskIntroTabAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpTaskIntroTabAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so inflate returns the layout's own root for bind; a
    // non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_cp_task_intro_tab_about, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpTaskIntroTabAboutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // The content view is looked up before the title; if both are absent, id stays
    // R.id.tvAboutTigerContent and the exception names only that one.
    missingId: {
      id = R.id.tvAboutTigerContent;
      TextView tvAboutTigerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTigerContent == null) {
        break missingId;
      }

      id = R.id.tvAboutTigerTitle;
      TextView tvAboutTigerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTigerTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ViewCpTaskIntroTabAboutBinding((LinearLayout) rootView, tvAboutTigerContent,
          tvAboutTigerTitle);
    }
    // getResourceName gives the package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
