/*
 * Binds the activity_cp_home_dinner_create layout, whose root is a LinearLayout, to three text
 * views and a nested binding for an included item. inflate produces the tree and passes it to
 * bind. bind finds each child by ID in order and throws a NullPointerException naming the first
 * one absent, so an instance exists only when all of them are found.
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

public final class ActivityCpHomeDinnerCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final TextView dateBt;

  /**
   * A nested binding rather than a view, so the included item's own children are reached through
   * it and its root through dinnerItem.getRoot().
   */
  @NonNull
  public final ItemCpDinnerBinding dinnerItem;

  @NonNull
  public final TextView timeBt;

  private ActivityCpHomeDinnerCreateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView completeButton, @NonNull TextView dateBt,
      @NonNull ItemCpDinnerBinding dinnerItem, @NonNull TextView timeBt) {
    this.rootView = rootView;
    this.completeButton = completeButton;
    this.dateBt = dateBt;
    this.dinnerItem = dinnerItem;
    this.timeBt = timeBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpHomeDinnerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the view is added by hand after
   * inflating.
   */
  @NonNull
  public static ActivityCpHomeDinnerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cp_home_dinner_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpHomeDinnerCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.completeButton;
      TextView completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.dateBt;
      TextView dateBt = ViewBindings.findChildViewById(rootView, id);
      if (dateBt == null) {
        break missingId;
      }

      id = R.id.dinnerItem;
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View dinnerItem = ViewBindings.findChildViewById(rootView, id);
      if (dinnerItem == null) {
        break missingId;
      }
      // The nested binding is built before timeBt is checked, so if timeBt is missing this binding
      // is dropped along with the rest and the error names timeBt.
      ItemCpDinnerBinding binding_dinnerItem = ItemCpDinnerBinding.bind(dinnerItem);

      id = R.id.timeBt;
      TextView timeBt = ViewBindings.findChildViewById(rootView, id);
      if (timeBt == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the bound tree's root is of
      // another type.
      return new ActivityCpHomeDinnerCreateBinding((LinearLayout) rootView, completeButton, dateBt,
          binding_dinnerItem, timeBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
