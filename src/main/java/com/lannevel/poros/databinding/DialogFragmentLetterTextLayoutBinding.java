/*
 * Binds the dialog_fragment_letter_text_layout layout: a LinearLayout root containing one required
 * EditText. Callers inflate it or pass an existing root to bind, which returns a binding only when
 * the EditText is found under that root.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFragmentLetterTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Final and assigned once in the constructor, so it refers to the same EditText for the life of
   * this binding.
   */
  @NonNull
  public final EditText etLetterText;

  private DialogFragmentLetterTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLetterText) {
    this.rootView = rootView;
    this.etLetterText = etLetterText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLetterTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLetterTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_fragment_letter_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLetterTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_letter_text;
      EditText etLetterText = ViewBindings.findChildViewById(rootView, id);
      if (etLetterText == null) {
        break missingId;
      }

      return new DialogFragmentLetterTextLayoutBinding((LinearLayout) rootView, etLetterText);
    }
    // Reached only when the EditText lookup failed, so the message always names the et_letter_text
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
