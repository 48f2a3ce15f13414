/*
 * Gives typed access to four views of the activity_audio_adjust layout, whose root is a
 * LinearLayout: a SwitchCompat, two TextViews and a ConstraintLayout. inflate builds the tree.
 * bind resolves each child by id in a fixed order. It then either constructs the holder or throws
 * for the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityAudioAdjustBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type comes from the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat aiNoiseBtn;

  @NonNull
  public final TextView aiNoiseDebugView;

  @NonNull
  public final ConstraintLayout aiNoiseLayout;

  @NonNull
  public final TextView aiNoiseTitle;

  private ActivityAudioAdjustBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat aiNoiseBtn, @NonNull TextView aiNoiseDebugView,
      @NonNull ConstraintLayout aiNoiseLayout, @NonNull TextView aiNoiseTitle) {
    this.rootView = rootView;
    this.aiNoiseBtn = aiNoiseBtn;
    this.aiNoiseDebugView = aiNoiseDebugView;
    this.aiNoiseLayout = aiNoiseLayout;
    this.aiNoiseTitle = aiNoiseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches with addView, so attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_audio_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioAdjustBinding bind(@NonNull View rootView) {
    int id;
    // Lookups share one error path through this label. For example, if ai_noise_layout is absent,
    // id still equals R.id.ai_noise_layout when the break fires. The message then names that
    // entry, even if ai_noise_title is missing too.
    missingId: {
      id = R.id.ai_noise_btn;
      SwitchCompat aiNoiseBtn = ViewBindings.findChildViewById(rootView, id);
      if (aiNoiseBtn == null) {
        break missingId;
      }

      id = R.id.ai_noise_debug_view;
      TextView aiNoiseDebugView = ViewBindings.findChildViewById(rootView, id);
      if (aiNoiseDebugView == null) {
        break missingId;
      }

      id = R.id.ai_noise_layout;
      ConstraintLayout aiNoiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiNoiseLayout == null) {
        break missingId;
      }

      id = R.id.ai_noise_title;
      TextView aiNoiseTitle = ViewBindings.findChildViewById(rootView, id);
      if (aiNoiseTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      return new ActivityAudioAdjustBinding((LinearLayout) rootView, aiNoiseBtn, aiNoiseDebugView,
          aiNoiseLayout, aiNoiseTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
