/*
 * Binds dialog_family_speaking_processing_box to eight typed children, among them TextViews for a
 * description, a progress number and a title. inflate creates the view tree and defers to bind.
 * bind checks every child in a fixed order and either returns a fully populated binding or throws
 * naming the first absent id.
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

import com.lannevel.poros.R;

public final class DialogFamilySpeakingProcessingBoxBinding implements ViewBinding {
  /**
   * Holds the root passed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView box;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView progressNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleImg;

  private DialogFamilySpeakingProcessingBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView box, @NonNull ImageView close, @NonNull TextView confirm,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView desc,
      @NonNull TextView progressNum, @NonNull TextView title, @NonNull ImageView titleImg) {
    this.rootView = rootView;
    this.box = box;
    this.close = close;
    this.confirm = confirm;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.progressNum = progressNum;
    this.title = title;
    this.titleImg = titleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilySpeakingProcessingBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to size against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilySpeakingProcessingBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so the inflated root is what reaches bind; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_family_speaking_processing_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilySpeakingProcessingBoxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before every lookup, so when a lookup returns null and breaks out, id
    // still holds that view's id. For example, if box through desc are found but progressNum is
    // not, the sixth check exits with R.id.progressNum.
    missingId: {
      id = R.id.box;
      ImageView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.progressNum;
      TextView progressNum = ViewBindings.findChildViewById(rootView, id);
      if (progressNum == null) {
        break missingId;
      }

      // The title id is read from androidx.media.R rather than the app's own R class;
      // findChildViewById matches on the integer value only.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_img;
      ImageView titleImg = ViewBindings.findChildViewById(rootView, id);
      if (titleImg == null) {
        break missingId;
      }

      // Every child is non-null here; the root must be a ConstraintLayout or the cast throws.
      return new DialogFamilySpeakingProcessingBoxBinding((ConstraintLayout) rootView, box, close,
          confirm, contentLayout, desc, progressNum, title, titleImg);
    }
    // Builds the error text from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
