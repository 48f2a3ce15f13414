/*
 * Inflates or wraps the dialog_rule layout and exposes six of its views as final fields next to
 * the root, among them a scroll container and a plain separator View. Both inflate overloads end
 * in bind, which resolves each ID in order and throws on the first absent view, so every field of
 * a returned instance is non-null.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView contentIv;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final AppCompatTextView knownTv;

  /**
   * line is typed as a plain View, so callers can only use View methods on it unless they cast it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final NestedScrollView nestView;

  @NonNull
  public final AppCompatTextView titleTv;

  private DialogRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView contentIv, @NonNull AppCompatTextView contentTv,
      @NonNull AppCompatTextView knownTv, @NonNull View line, @NonNull NestedScrollView nestView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.knownTv = knownTv;
    this.line = line;
    this.nestView = nestView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, a missing
    // known_tv leaves id equal to R.id.known_tv, and the exception below names that view.
    missingId: {
      id = R.id.content_iv;
      AppCompatImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.known_tv;
      AppCompatTextView knownTv = ViewBindings.findChildViewById(rootView, id);
      if (knownTv == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID is read from a different package's R class rather than
      // this app's, so the separator in dialog_rule must carry the ID that class defines.
      id = com.sobot.chat.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nest_view;
      NestedScrollView nestView = ViewBindings.findChildViewById(rootView, id);
      if (nestView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The unchecked cast means a root other than ConstraintLayout throws ClassCastException, and
      // only after all six lookups have succeeded.
      return new DialogRuleBinding((ConstraintLayout) rootView, contentIv, contentTv, knownTv, line,
          nestView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
