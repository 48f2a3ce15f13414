/*
 * Binds the network debug row layout, a LinearLayout root with six text views and a divider view,
 * to typed fields. Inflation always goes through bind. bind fetches each child by id in a fixed
 * order and constructs the binding only when every one exists. Otherwise it throws a
 * NullPointerException carrying the resource name of the first one missing.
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

public final class ItemNetDebugTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textApi;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textDomain;

  @NonNull
  public final TextView textEnv;

  @NonNull
  public final TextView textMethod;

  @NonNull
  public final TextView textTime;

  /**
   * Held only as a plain View, so callers get no widget-specific methods from it.
   */
  @NonNull
  public final View viewLine;

  private ItemNetDebugTextBinding(@NonNull LinearLayout rootView, @NonNull TextView textApi,
      @NonNull TextView textCode, @NonNull TextView textDomain, @NonNull TextView textEnv,
      @NonNull TextView textMethod, @NonNull TextView textTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.textApi = textApi;
    this.textCode = textCode;
    this.textDomain = textDomain;
    this.textEnv = textEnv;
    this.textMethod = textMethod;
    this.textTime = textTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNetDebugTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNetDebugTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_net_debug_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNetDebugTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups run in order from text_api to view_line. If text_env is the first one absent,
    // id is left at R.id.text_env, and text_method, text_time and view_line are not checked.
    missingId: {
      id = R.id.text_api;
      TextView textApi = ViewBindings.findChildViewById(rootView, id);
      if (textApi == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_domain;
      TextView textDomain = ViewBindings.findChildViewById(rootView, id);
      if (textDomain == null) {
        break missingId;
      }

      id = R.id.text_env;
      TextView textEnv = ViewBindings.findChildViewById(rootView, id);
      if (textEnv == null) {
        break missingId;
      }

      id = R.id.text_method;
      TextView textMethod = ViewBindings.findChildViewById(rootView, id);
      if (textMethod == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Unlike the six lookups before it, this id comes from a different package's R class; its
      // lookup and failure path work the same way.
      id = com.sobot.chat.R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All seven children are non-null at this point; only the unchecked cast of the root to
      // LinearLayout can still fail.
      return new ItemNetDebugTextBinding((LinearLayout) rootView, textApi, textCode, textDomain,
          textEnv, textMethod, textTime, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
