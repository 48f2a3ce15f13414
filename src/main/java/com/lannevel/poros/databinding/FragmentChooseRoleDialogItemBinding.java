/*
 * Inflates the fragment_choose_role_dialog_item layout and holds typed references to an image view
 * and a text view, with the LinearLayout top view exposed both through getRoot and as
 * llActionContainer. bind looks up the two children by id. If either is absent, it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentChooseRoleDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llActionContainer;

  @NonNull
  public final TextView text;

  private FragmentChooseRoleDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout llActionContainer, @NonNull TextView text) {
    this.rootView = rootView;
    this.image = image;
    this.llActionContainer = llActionContainer;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseRoleDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseRoleDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_role_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseRoleDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id comes from com.bun.miitmdid.R. The lookup compares int values only, so the image
      // view in this layout must carry that same value.
      id = com.bun.miitmdid.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the top view by a cast, not a lookup, so it can never be missing and is the
      // same object as rootView.
      LinearLayout llActionContainer = (LinearLayout) rootView;

      // Like image, this id comes from another library's R class, here androidx.media.R, and it
      // must match a text view in this layout by value.
      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentChooseRoleDialogItemBinding((LinearLayout) rootView, image,
          llActionContainer, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
