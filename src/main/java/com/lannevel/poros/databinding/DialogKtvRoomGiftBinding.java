/*
 * Binds the dialog_ktv_room_gift layout: a ConstraintLayout root holding a LinearLayout and a
 * ViewPager2, both required. Callers either inflate or pass an already inflated view to bind, then
 * read the two public fields. bind checks both ids in turn and throws on the first one absent, so
 * a returned binding always has both views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

public final class DialogKtvRoomGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout magicIndicatorContainer;

  @NonNull
  public final ViewPager2 viewpagerContainer;

  private DialogKtvRoomGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout magicIndicatorContainer, @NonNull ViewPager2 viewpagerContainer) {
    this.rootView = rootView;
    this.magicIndicatorContainer = magicIndicatorContainer;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKtvRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKtvRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ktv_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKtvRoomGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.magic_indicator_container;
      // findChildViewById's result type is inferred from the variable, so a view with this id that
      // is not a LinearLayout fails with ClassCastException on assignment instead of breaking out.
      LinearLayout magicIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.viewpager_container;
      ViewPager2 viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      return new DialogKtvRoomGiftBinding((ConstraintLayout) rootView, magicIndicatorContainer,
          viewpagerContainer);
    }
    // Reached only by a break, when id still holds the lookup that failed; getResourceName expands
    // it to the package:type/entry form, ending in id/viewpager_container for the second lookup,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
