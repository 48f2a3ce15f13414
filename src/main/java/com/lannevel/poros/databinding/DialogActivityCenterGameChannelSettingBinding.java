/*
 * Wraps the inflated dialog_activity_center_game_channel_setting layout and holds references to a
 * divider view, a RecyclerView, a confirm text view and a title. Inflate creates the tree and
 * passes it to bind. Bind finds the four children by ID in a fixed order and stores them through
 * the private constructor. The first child not found stops bind with a NullPointerException naming
 * that ID.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogActivityCenterGameChannelSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * Holds only the reference. Adapter and layout manager setup is left to the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatTextView sureTv;

  @NonNull
  public final TextView title;

  private DialogActivityCenterGameChannelSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull RecyclerView rv, @NonNull AppCompatTextView sureTv,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.rv = rv;
    this.sureTv = sureTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityCenterGameChannelSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityCenterGameChannelSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The root is added to it by hand when
    // attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_activity_center_game_channel_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityCenterGameChannelSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is stored before each lookup, so a break out of the block leaves it naming the view
      // that was not found.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      AppCompatTextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with a ClassCastException if
      // the root is not a ConstraintLayout.
      return new DialogActivityCenterGameChannelSettingBinding((ConstraintLayout) rootView, line, rv,
          sureTv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
