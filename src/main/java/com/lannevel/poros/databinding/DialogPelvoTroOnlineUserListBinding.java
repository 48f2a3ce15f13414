/*
 * Binds the dialog_family_pk_online_user_list layout, exposing its LinearLayout root, a
 * MagicIndicator and a ViewPager2 as final fields. Both inflate overloads delegate to bind, which
 * builds an instance only when both child views are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lannevel.poros.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogPelvoTroOnlineUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicaTitle;

  @NonNull
  public final ViewPager2 vpList;

  private DialogPelvoTroOnlineUserListBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicaTitle, @NonNull ViewPager2 vpList) {
    this.rootView = rootView;
    this.indicaTitle = indicaTitle;
    this.vpList = vpList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPelvoTroOnlineUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPelvoTroOnlineUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand rather than by the inflater so that the root, not parent, is what
    // gets bound. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_family_pk_online_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPelvoTroOnlineUserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // indica_title is looked up before vp_list, so when both are absent the reported ID is
      // indica_title. A found view of a different class causes ClassCastException at the
      // assignment.
      id = R.id.indica_title;
      MagicIndicator indicaTitle = ViewBindings.findChildViewById(rootView, id);
      if (indicaTitle == null) {
        break missingId;
      }

      id = R.id.vp_list;
      ViewPager2 vpList = ViewBindings.findChildViewById(rootView, id);
      if (vpList == null) {
        break missingId;
      }

      return new DialogPelvoTroOnlineUserListBinding((LinearLayout) rootView, indicaTitle, vpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
