/*
 * Provides typed access to the dialog_song_feedback layout: two TextViews and two EditTexts under
 * a LinearLayout root. Construction goes from inflate to bind to the private constructor, and bind
 * rejects any layout lacking one of the four ids, so a built binding always has all fields set.
 * The fields are final and public, and the binding keeps no other state.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogSongFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final EditText etSongName;

  @NonNull
  public final EditText etSingerName;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private DialogSongFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvSubmit, @NonNull EditText etSongName, @NonNull EditText etSingerName) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSubmit = tvSubmit;
    this.etSongName = etSongName;
    this.etSingerName = etSingerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSongFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSongFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated view itself rather than the parent depends on attaching being false
    // here; addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_song_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSongFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Check order is tv_cancel, tv_submit, et_song_name, et_singer_name; for example, a layout
    // lacking both EditTexts reports et_song_name, the first failing lookup.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.et_song_name;
      EditText etSongName = ViewBindings.findChildViewById(rootView, id);
      if (etSongName == null) {
        break missingId;
      }

      id = R.id.et_singer_name;
      EditText etSingerName = ViewBindings.findChildViewById(rootView, id);
      if (etSingerName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new DialogSongFeedbackBinding((LinearLayout) rootView, tvCancel, tvSubmit, etSongName,
          etSingerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
