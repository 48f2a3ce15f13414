/*
 * Turns the baby-seal layout into an object holding two image views and a text view. inflate
 * produces the root and bind collects the three views by id into a new instance. If a view is
 * missing, bind throws a NullPointerException naming its id, so callers either get all three views
 * or an exception.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewBabySealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babySeal;

  @NonNull
  public final ImageView babySealName;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind once all three lookups return non-null views, which keeps the final
   * fields non-null.
   */
  private ViewBabySealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView babySeal,
      @NonNull ImageView babySealName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.babySeal = babySeal;
    this.babySealName = babySealName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBabySealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBabySealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without adding it, so the root gets the parent's layout params.
    // Adding happens only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_baby_seal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBabySealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // baby_seal is checked first, then baby_seal_name, then tv_content. The first null stops the
    // search, so later views are not checked.
    missingId: {
      id = R.id.baby_seal;
      ImageView babySeal = ViewBindings.findChildViewById(rootView, id);
      if (babySeal == null) {
        break missingId;
      }

      id = R.id.baby_seal_name;
      ImageView babySealName = ViewBindings.findChildViewById(rootView, id);
      if (babySealName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup succeeds; a different root type
      // fails here rather than during the lookups.
      return new ViewBabySealBinding((ConstraintLayout) rootView, babySeal, babySealName, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
