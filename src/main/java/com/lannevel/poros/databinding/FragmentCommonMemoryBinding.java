/*
 * Inflates the fragment_common_memory layout and holds typed references to its ConstraintLayout
 * root and its single WebView from the com.tencent.smtt SDK. Both inflate overloads end in bind.
 * bind looks the WebView up by ID under the root and then either builds the holder or throws with
 * the missing ID's name, so no caller receives a holder with a null field.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.tencent.smtt.sdk.WebView;

public final class FragmentCommonMemoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webview;

  private FragmentCommonMemoryBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, so the parent only supplies layout params.
    // Attaching happens by hand below because LayoutInflater would otherwise return the parent,
    // not the inflated root that bind needs.
    View root = inflater.inflate(R.layout.fragment_common_memory, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException; the
      // one-argument overload avoids that by passing null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonMemoryBinding bind(@NonNull View rootView) {
    // The ID of the last looked-up view is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCommonMemoryBinding((ConstraintLayout) rootView, webview);
    }
    // getResourceName turns the numeric ID into a readable name ending in id/webview for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
