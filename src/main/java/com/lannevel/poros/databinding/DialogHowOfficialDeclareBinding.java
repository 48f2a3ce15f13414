/*
 * Binds the dialog_how_official_declare layout, a LinearLayout with three title/content TextView
 * pairs and a tvIKnown TextView. inflate builds the tree and calls bind, which resolves the seven
 * views in order: the first, second and third pairs, then tv_i_known. It returns a binding only if
 * all seven are present.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogHowOfficialDeclareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvThirdTitle;

  @NonNull
  public final TextView tvThirdContent;

  @NonNull
  public final TextView tvIKnown;

  /**
   * Only bind calls this constructor, after checking every argument for null, so the fields never
   * hold null.
   */
  private DialogHowOfficialDeclareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFirstTitle, @NonNull TextView tvFirstContent,
      @NonNull TextView tvSecondTitle, @NonNull TextView tvSecondContent,
      @NonNull TextView tvThirdTitle, @NonNull TextView tvThirdContent,
      @NonNull TextView tvIKnown) {
    this.rootView = rootView;
    this.tvFirstTitle = tvFirstTitle;
    this.tvFirstContent = tvFirstContent;
    this.tvSecondTitle = tvSecondTitle;
    this.tvSecondContent = tvSecondContent;
    this.tvThirdTitle = tvThirdTitle;
    this.tvThirdContent = tvThirdContent;
    this.tvIKnown = tvIKnown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHowOfficialDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so layout params from a container are not applied and getRoot() is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHowOfficialDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment, when requested, happens via addView and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_how_official_declare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHowOfficialDeclareBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. If the first two pairs resolve but tv_third_title is
    // missing, the break leaves id at R.id.tv_third_title and the message names that view.
    missingId: {
      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdTitle == null) {
        break missingId;
      }

      id = R.id.tv_third_content;
      TextView tvThirdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdContent == null) {
        break missingId;
      }

      // tv_i_known is looked up last, so it is reported only when all six title and content views
      // were found.
      id = R.id.tv_i_known;
      TextView tvIKnown = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnown == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogHowOfficialDeclareBinding((LinearLayout) rootView, tvFirstTitle,
          tvFirstContent, tvSecondTitle, tvSecondContent, tvThirdTitle, tvThirdContent, tvIKnown);
    }
    // Reached only via break; getResourceName gives the full resource name used in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
