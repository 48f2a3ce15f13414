/*
 * Binds the dialog_convene_greet_edit layout: a MagicIndicator, a ViewPager2, and save and tip
 * TextViews under a ConstraintLayout root. The inflate overloads and bind form one path. bind
 * checks mitTitle, tvSave, tvTip and vpContent in that order and throws for the first one not
 * found. The binding only holds references and configures none of the views.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogConveneGreetEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator mitTitle;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ViewPager2 vpContent;

  private DialogConveneGreetEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator mitTitle, @NonNull TextView tvSave, @NonNull TextView tvTip,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.mitTitle = mitTitle;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConveneGreetEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConveneGreetEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root's layout attributes take effect. attachToRoot
    // false keeps the returned view the ConstraintLayout that bind expects.
    View root = inflater.inflate(R.layout.dialog_convene_greet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConveneGreetEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.mitTitle;
      // The lookup result is cast to MagicIndicator at this assignment. An id that names some
      // other widget in the layout therefore throws ClassCastException here rather than reaching
      // the missing-id path.
      MagicIndicator mitTitle = ViewBindings.findChildViewById(rootView, id);
      if (mitTitle == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new DialogConveneGreetEditBinding((ConstraintLayout) rootView, mitTitle, tvSave, tvTip,
          vpContent);
    }
    // Reached only by a break, when id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
