/*
 * Binds a layout whose ConstraintLayout root holds an image view, a text view, an
 * ActivityCenterGameTagChooseView and a ViewPager2, giving typed, non-null access to all four.
 * inflate builds the tree and sends its root to bind. bind finds the children in a fixed order and
 * returns a binding when all exist. Otherwise it throws with the resource name of the first
 * missing one.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.activitycenter.view.ActivityCenterGameTagChooseView;

public final class ActivityCenterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIconView;

  @NonNull
  public final TextView createRoomView;

  @NonNull
  public final ActivityCenterGameTagChooseView mitTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityCenterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIconView, @NonNull TextView createRoomView,
      @NonNull ActivityCenterGameTagChooseView mitTitle, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.backIconView = backIconView;
    this.createRoomView = createRoomView;
    this.mitTitle = mitTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCenterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without container-derived LayoutParams until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach set to true would return the parent, not
    // the root bind needs; the manual attach after this requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_center_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if backIconView and createRoomView are found but mitTitle is not, the block
    // exits with mitTitle's id and vpContent is never searched.
    missingId: {
      id = 2131362023;
      ImageView backIconView = ViewBindings.findChildViewById(rootView, id);
      if (backIconView == null) {
        break missingId;
      }

      id = 2131362790;
      TextView createRoomView = ViewBindings.findChildViewById(rootView, id);
      if (createRoomView == null) {
        break missingId;
      }

      id = 2131365380;
      ActivityCenterGameTagChooseView mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = 2131369300;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the cast assumes a ConstraintLayout
      // root.
      return new ActivityCenterListBinding((ConstraintLayout) rootView, backIconView,
          createRoomView, mitTitle, vpContent);
    }
    // The id left in place by the break becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
