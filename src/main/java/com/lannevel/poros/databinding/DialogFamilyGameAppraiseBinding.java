/*
 * Binds the dialog_family_game_appraise layout, resolved through the imported com.lannevel.im.kit
 * R class, into eight typed child references plus the root. inflate creates the tree and calls
 * bind. bind checks each id in field order and either builds the object or throws, naming the
 * first absent view. Two of the fields are ConstraintLayout Group helpers, which show no content
 * of their own.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.im.kit.R;

public final class DialogFamilyGameAppraiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appraiseChosen;

  @NonNull
  public final Group appraiseHandle;

  @NonNull
  public final Group appraiseResult;

  @NonNull
  public final TextView appraiseResultLogout;

  @NonNull
  public final ImageView appraiseResultSmile;

  @NonNull
  public final TextView appraiseResultTitle;

  @NonNull
  public final TextView ignore;

  @NonNull
  public final TextView title;

  private DialogFamilyGameAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appraiseChosen, @NonNull Group appraiseHandle,
      @NonNull Group appraiseResult, @NonNull TextView appraiseResultLogout,
      @NonNull ImageView appraiseResultSmile, @NonNull TextView appraiseResultTitle,
      @NonNull TextView ignore, @NonNull TextView title) {
    this.rootView = rootView;
    this.appraiseChosen = appraiseChosen;
    this.appraiseHandle = appraiseHandle;
    this.appraiseResult = appraiseResult;
    this.appraiseResultLogout = appraiseResultLogout;
    this.appraiseResultSmile = appraiseResultSmile;
    this.appraiseResultTitle = appraiseResultTitle;
    this.ignore = ignore;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGameAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGameAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id here comes from com.lannevel.im.kit.R, as do the R lookups below except title.
    View root = inflater.inflate(R.layout.dialog_family_game_appraise, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGameAppraiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The six lookups before ignore use integer literals and run in field order. A null at any
    // step skips every later lookup.
    missingId: {
      id = 2131361957;
      RecyclerView appraiseChosen = ViewBindings.findChildViewById(rootView, id);
      if (appraiseChosen == null) {
        break missingId;
      }

      id = 2131361958;
      Group appraiseHandle = ViewBindings.findChildViewById(rootView, id);
      if (appraiseHandle == null) {
        break missingId;
      }

      id = 2131361959;
      Group appraiseResult = ViewBindings.findChildViewById(rootView, id);
      if (appraiseResult == null) {
        break missingId;
      }

      id = 2131361960;
      TextView appraiseResultLogout = ViewBindings.findChildViewById(rootView, id);
      if (appraiseResultLogout == null) {
        break missingId;
      }

      id = 2131361961;
      ImageView appraiseResultSmile = ViewBindings.findChildViewById(rootView, id);
      if (appraiseResultSmile == null) {
        break missingId;
      }

      id = 2131361962;
      TextView appraiseResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (appraiseResultTitle == null) {
        break missingId;
      }

      // This id is taken from com.lannevel.im.kit.R instead of a literal, so the layout's view must
      // carry that class's ignore id.
      id = R.id.ignore;
      TextView ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      // This id comes from a third class, androidx.media.R, so the title view in the layout must
      // carry that class's title id to be found.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass. A root of another type throws
      // ClassCastException.
      return new DialogFamilyGameAppraiseBinding((ConstraintLayout) rootView, appraiseChosen,
          appraiseHandle, appraiseResult, appraiseResultLogout, appraiseResultSmile,
          appraiseResultTitle, ignore, title);
    }
    // The message carries the resource name of the last attempted id. Resources.NotFoundException
    // is thrown instead if that id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
