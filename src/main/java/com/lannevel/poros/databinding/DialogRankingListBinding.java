/*
 * Binds the dialog_ranking_list layout, exposing its LinearLayout root and one WebView as final
 * fields. Instances are made only by bind, reached directly or from either inflate overload, after
 * that WebView has been found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.tencent.smtt.sdk.WebView;

public final class DialogRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the imported SDK WebView type, not android.webkit.WebView, so the view with ID wb_notice
   * must be of that class or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final WebView wbNotice;

  private DialogRankingListBinding(@NonNull LinearLayout rootView, @NonNull WebView wbNotice) {
    this.rootView = rootView;
    this.wbNotice = wbNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the bound view. A true
    // attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wb_notice;
      WebView wbNotice = ViewBindings.findChildViewById(rootView, id);
      if (wbNotice == null) {
        break missingId;
      }

      return new DialogRankingListBinding((LinearLayout) rootView, wbNotice);
    }
    // Reached only when wb_notice is absent; its resource name is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
