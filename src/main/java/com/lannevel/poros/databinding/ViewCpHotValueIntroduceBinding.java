/*
 * Holds typed references to the two child views of the view_cp_hot_value_introduce layout: a
 * RecyclerView and a title TextView under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind resolves both children by id and throws, naming the first one not
 * found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewCpHotValueIntroduceBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout, guaranteed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIntroduce;

  @NonNull
  public final TextView tvInTitle;

  private ViewCpHotValueIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIntroduce, @NonNull TextView tvInTitle) {
    this.rootView = rootView;
    this.rvIntroduce = rvIntroduce;
    this.tvInTitle = tvInTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpHotValueIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are set on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpHotValueIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so inflate returns the new root instead of the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_cp_hot_value_introduce, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpHotValueIntroduceBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // With rvIntroduce missing, the block exits before tvInTitle is searched, and the exception
    // names rvIntroduce.
    missingId: {
      id = R.id.rvIntroduce;
      RecyclerView rvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rvIntroduce == null) {
        break missingId;
      }

      id = R.id.tvInTitle;
      TextView tvInTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new ViewCpHotValueIntroduceBinding((ConstraintLayout) rootView, rvIntroduce, tvInTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
