/*
 * Binds the dialog_family_guide_to_channel layout. Its FrameLayout root doubles as the field fl,
 * alongside ok and reject text views, a RecyclerView and a tip image. Both inflate overloads
 * finish in bind, which returns a binding only when all four looked-up children are found.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogFamilyGuideToChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object that getRoot returns, since bind stores the root in both fields.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView reject;

  /**
   * Held without an adapter; the binding attaches none.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView tipIv;

  private DialogFamilyGuideToChannelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull TextView ok, @NonNull TextView reject, @NonNull RecyclerView rv,
      @NonNull ImageView tipIv) {
    this.rootView = rootView;
    this.fl = fl;
    this.ok = ok;
    this.reject = reject;
    this.rv = rv;
    this.tipIv = tipIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFamilyGuideToChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFamilyGuideToChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the FrameLayout root itself; with attachToParent true,
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_family_guide_to_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFamilyGuideToChannelBinding bind(@NonNull View rootView) {
    // The root itself serves as "fl"; the other children are looked up and the first missing
    // one ends in an exception naming its id.
    int id;
    missingId: {
      // Taken from the root directly because findChildViewById only searches the root's children
      // and would never match the root's own id; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tip_iv;
      ImageView tipIv = ViewBindings.findChildViewById(rootView, id);
      if (tipIv == null) {
        break missingId;
      }

      return new DialogFamilyGuideToChannelBinding((FrameLayout) rootView, fl, ok, reject, rv,
          tipIv);
    }
    // Reached only by a break, with id naming the missing child; for example R.id.rv when ok and
    // reject exist but rv does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
