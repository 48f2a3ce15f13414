/*
 * Binds the activity_network_debug layout, whose LinearLayout root holds two Buttons, a
 * CustomHeader, a nested LinearLayout, a RecyclerView, a SearchView, a SwitchCompat and five
 * TextViews. Both inflate overloads lead into bind, the only place that calls the private
 * constructor. bind checks twelve child ids in turn. It either returns a binding with every field
 * filled or throws a NullPointerException that names the first id it could not find, so a caller
 * never receives a binding with null fields.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

/**
 * Twelve final fields match twelve required ids. Making another view required means adding a
 * field, a constructor parameter, a lookup in bind and a constructor argument, all in matching
 * order.
 */
public final class ActivityNetworkDebugBinding implements ViewBinding {
  /**
   * The private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloseResponse;

  @NonNull
  public final Button btnCopyResponse;

  /**
   * CustomHeader is a project widget; this class only stores the reference and does no setup on
   * it.
   */
  @NonNull
  public final CustomHeader layoutHeader;

  @NonNull
  public final LinearLayout layoutResponseInNetworkDebug;

  @NonNull
  public final RecyclerView recyclerViewInNetworkDebug;

  /**
   * SearchView and SwitchCompat here are the appcompat classes, so the layout must use those exact
   * classes or the typed lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwitchCompat switchFloat;

  @NonNull
  public final TextView textHeaders;

  @NonNull
  public final TextView textParams;

  @NonNull
  public final TextView textResponseInNetworkDebug;

  @NonNull
  public final TextView textResponseTip;

  @NonNull
  public final TextView textUrl;

  /**
   * Parameter order matches the call at the end of bind. Swapping two parameters of the same type,
   * such as two of the TextViews, would still compile but would bind views to the wrong fields.
   */
  private ActivityNetworkDebugBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloseResponse, @NonNull Button btnCopyResponse,
      @NonNull CustomHeader layoutHeader, @NonNull LinearLayout layoutResponseInNetworkDebug,
      @NonNull RecyclerView recyclerViewInNetworkDebug, @NonNull SearchView searchView,
      @NonNull SwitchCompat switchFloat, @NonNull TextView textHeaders, @NonNull TextView textParams,
      @NonNull TextView textResponseInNetworkDebug, @NonNull TextView textResponseTip,
      @NonNull TextView textUrl) {
    this.rootView = rootView;
    this.btnCloseResponse = btnCloseResponse;
    this.btnCopyResponse = btnCopyResponse;
    this.layoutHeader = layoutHeader;
    this.layoutResponseInNetworkDebug = layoutResponseInNetworkDebug;
    this.recyclerViewInNetworkDebug = recyclerViewInNetworkDebug;
    this.searchView = searchView;
    this.switchFloat = switchFloat;
    this.textHeaders = textHeaders;
    this.textParams = textParams;
    this.textResponseInNetworkDebug = textResponseInNetworkDebug;
    this.textResponseTip = textResponseTip;
    this.textUrl = textUrl;
  }

  /**
   * Returns the same LinearLayout that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent set to false.
   */
  @NonNull
  public static ActivityNetworkDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached whatever the flag says, so the addView below is the only
    // step that attaches it.
    View root = inflater.inflate(R.layout.activity_network_debug, parent, false);
    // Requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as all twelve ids resolve below
   * rootView.
   */
  @NonNull
  public static ActivityNetworkDebugBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every lookup either passes or breaks out of this block; only a full pass reaches the return.
    missingId: {
      id = 2131362305;
      Button btnCloseResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseResponse == null) {
        break missingId;
      }

      id = 2131362309;
      Button btnCopyResponse = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyResponse == null) {
        break missingId;
      }

      // Some lookups use R.id constants and others use numeric ids directly; both are plain int
      // ids to findChildViewById, and either form leaves id ready for the error message.
      id = R.id.layout_header;
      CustomHeader layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_response_in_network_debug;
      LinearLayout layoutResponseInNetworkDebug = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponseInNetworkDebug == null) {
        break missingId;
      }

      id = 2131365919;
      RecyclerView recyclerViewInNetworkDebug = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInNetworkDebug == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.switch_float;
      SwitchCompat switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = 2131367162;
      TextView textHeaders = ViewBindings.findChildViewById(rootView, id);
      if (textHeaders == null) {
        break missingId;
      }

      id = 2131367178;
      TextView textParams = ViewBindings.findChildViewById(rootView, id);
      if (textParams == null) {
        break missingId;
      }

      id = 2131367184;
      TextView textResponseInNetworkDebug = ViewBindings.findChildViewById(rootView, id);
      if (textResponseInNetworkDebug == null) {
        break missingId;
      }

      id = 2131367185;
      TextView textResponseTip = ViewBindings.findChildViewById(rootView, id);
      if (textResponseTip == null) {
        break missingId;
      }

      id = 2131367198;
      TextView textUrl = ViewBindings.findChildViewById(rootView, id);
      if (textUrl == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNetworkDebugBinding((LinearLayout) rootView, btnCloseResponse,
          btnCopyResponse, layoutHeader, layoutResponseInNetworkDebug, recyclerViewInNetworkDebug,
          searchView, switchFloat, textHeaders, textParams, textResponseInNetworkDebug,
          textResponseTip, textUrl);
    }
    // Example: if every view is present except textUrl, eleven lookups succeed, the twelfth breaks
    // out, and the message names the id stored for textUrl's lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
