/*
 * Binds the dialog_family_game_ocr_feedback layout into eleven child references plus the root,
 * among them an EditText, three RadioButtons, a RadioGroup and a ConstraintLayout Group. As in the
 * other bindings, inflate creates the tree and passes it to bind. bind either fills every field
 * through the private constructor or throws with the name of the first id it could not find. R
 * references here resolve through androidx.media.R.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFamilyGameOcrFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackMaxNum;

  @NonNull
  public final RadioButton lose;

  @NonNull
  public final RadioButton other;

  @NonNull
  public final RadioGroup realResult;

  @NonNull
  public final Group realResultGroup;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton win;

  private DialogFamilyGameOcrFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull EditText feedbackContent,
      @NonNull TextView feedbackMaxNum, @NonNull RadioButton lose, @NonNull RadioButton other,
      @NonNull RadioGroup realResult, @NonNull Group realResultGroup, @NonNull TextView subTitle,
      @NonNull TextView title, @NonNull RadioButton win) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.feedbackContent = feedbackContent;
    this.feedbackMaxNum = feedbackMaxNum;
    this.lose = lose;
    this.other = other;
    this.realResult = realResult;
    this.realResultGroup = realResultGroup;
    this.subTitle = subTitle;
    this.title = title;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGameOcrFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGameOcrFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_family_game_ocr_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGameOcrFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. The first null breaks out with id still holding that view's id,
    // and every later lookup is skipped.
    missingId: {
      // close, confirm and win use the same literal ids as in
      // DialogFamilyGameImageHandleBinding.bind, so both layouts must give these views the same id
      // names.
      id = 2131362574;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = 2131362634;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = 2131363151;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = 2131363152;
      TextView feedbackMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMaxNum == null) {
        break missingId;
      }

      // For lose, subTitle and title, the id comes from the imported R class instead of a literal.
      // A missing view is reported the same way as for the other lookups.
      id = R.id.lose;
      RadioButton lose = ViewBindings.findChildViewById(rootView, id);
      if (lose == null) {
        break missingId;
      }

      id = 2131365611;
      RadioButton other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = 2131365883;
      RadioGroup realResult = ViewBindings.findChildViewById(rootView, id);
      if (realResult == null) {
        break missingId;
      }

      id = 2131365884;
      Group realResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (realResultGroup == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131369369;
      RadioButton win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      // The root is cast after all eleven lookups succeed. A non-ConstraintLayout root then fails
      // with ClassCastException.
      return new DialogFamilyGameOcrFeedbackBinding((ConstraintLayout) rootView, close, confirm,
          feedbackContent, feedbackMaxNum, lose, other, realResult, realResultGroup, subTitle, title,
          win);
    }
    // The exception message uses the resource name of the failing id. An id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
