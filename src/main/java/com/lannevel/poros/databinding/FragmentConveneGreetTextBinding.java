/*
 * Inflates fragment_convene_greet_text and gives typed access to its root, an inner
 * ConstraintLayout, an EditText and a TextView. The inflate overloads create the tree without
 * attaching it during inflation and attach it afterwards only when asked. They then pass the root
 * to bind, which resolves the three children by ID and throws with the name of the first one it
 * cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentConveneGreetTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: both are ConstraintLayouts, but this one is a descendant found under
   * the root by the clInputContainer ID.
   */
  @NonNull
  public final ConstraintLayout clInputContainer;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  private FragmentConveneGreetTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputContainer, @NonNull EditText etContent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.clInputContainer = clInputContainer;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConveneGreetTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConveneGreetTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's root, which bind
    // casts, even when a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_convene_greet_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConveneGreetTextBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clInputContainer;
      // findChildViewById searches only below rootView, so each ID should be unique within this
      // layout; with a duplicate, whichever match the search reaches first is used.
      ConstraintLayout clInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (clInputContainer == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentConveneGreetTextBinding((ConstraintLayout) rootView, clInputContainer,
          etContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
