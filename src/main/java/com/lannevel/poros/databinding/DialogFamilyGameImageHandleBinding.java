/*
 * Binds the dialog_family_game_image_handle layout into seven child references plus the root: two
 * ImageViews, two TextViews, two RadioButtons and a RadioGroup. Every R reference in this class,
 * the layout included, resolves through the imported androidx.media.R class. inflate builds the
 * tree and calls bind, which fills all fields or throws, naming the first id it cannot find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFamilyGameImageHandleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RadioButton lose;

  @NonNull
  public final RadioGroup resultGroup;

  @NonNull
  public final ImageView schematic;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton win;

  private DialogFamilyGameImageHandleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView confirm, @NonNull RadioButton lose,
      @NonNull RadioGroup resultGroup, @NonNull ImageView schematic, @NonNull TextView title,
      @NonNull RadioButton win) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
    this.lose = lose;
    this.resultGroup = resultGroup;
    this.schematic = schematic;
    this.title = title;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGameImageHandleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGameImageHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_family_game_image_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGameImageHandleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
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

      // The ids for lose, schematic and title come from the imported R class, and the rest are
      // integer literals. A lookup fails the same way whichever source its id has.
      id = R.id.lose;
      RadioButton lose = ViewBindings.findChildViewById(rootView, id);
      if (lose == null) {
        break missingId;
      }

      id = 2131365965;
      RadioGroup resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      // If close, confirm, lose and resultGroup are found but this lookup returns null, id keeps
      // this value and the exception names the schematic view.
      id = R.id.schematic;
      ImageView schematic = ViewBindings.findChildViewById(rootView, id);
      if (schematic == null) {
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

      // The root is cast after every lookup passes, so missing children are reported before a
      // wrong root type.
      return new DialogFamilyGameImageHandleBinding((ConstraintLayout) rootView, close, confirm,
          lose, resultGroup, schematic, title, win);
    }
    // getResourceName produces the readable name for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
