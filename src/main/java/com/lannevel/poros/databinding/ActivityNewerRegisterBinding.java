/*
 * Gives typed references to the root RelativeLayout and 12 child views of the
 * activity_newer_register layout. Calls flow from inflate to bind to the private constructor: bind
 * looks up each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The fields are final and set once per bound tree.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.JQButton;

public final class ActivityNewerRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A JQButton from the app's widgets package; the view under this id must be that class or a
   * subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final JQButton btnRegister;

  @NonNull
  public final FrameLayout flFemale;

  @NonNull
  public final FrameLayout flMale;

  @NonNull
  public final ImageView ivChooseBirth;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSwitchHead;

  @NonNull
  public final ImageView ivSwitchName;

  @NonNull
  public final LinearLayout llBirth;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvEtCount;

  /**
   * Typed as EditText, so a plain TextView under this id would fail the cast in bind even though
   * its name starts like the TextView fields.
   */
  @NonNull
  public final EditText tvNickName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityNewerRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull JQButton btnRegister, @NonNull FrameLayout flFemale, @NonNull FrameLayout flMale,
      @NonNull ImageView ivChooseBirth, @NonNull ImageView ivHead, @NonNull ImageView ivSwitchHead,
      @NonNull ImageView ivSwitchName, @NonNull LinearLayout llBirth, @NonNull TextView tvBirthday,
      @NonNull TextView tvEtCount, @NonNull EditText tvNickName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.flFemale = flFemale;
    this.flMale = flMale;
    this.ivChooseBirth = ivChooseBirth;
    this.ivHead = ivHead;
    this.ivSwitchHead = ivSwitchHead;
    this.ivSwitchName = ivSwitchName;
    this.llBirth = llBirth;
    this.tvBirthday = tvBirthday;
    this.tvEtCount = tvEtCount;
    this.tvNickName = tvNickName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewerRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewerRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout root, which is what
    // bind needs; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_newer_register, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewerRegisterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view breaks out with id still holding its id. Example: if btnRegister, flFemale
    // and flMale are found but ivChooseBirth is not, the block exits with id equal to
    // R.id.ivChooseBirth, and that name goes into the exception.
    missingId: {
      id = R.id.btnRegister;
      JQButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.flFemale;
      FrameLayout flFemale = ViewBindings.findChildViewById(rootView, id);
      if (flFemale == null) {
        break missingId;
      }

      id = R.id.flMale;
      FrameLayout flMale = ViewBindings.findChildViewById(rootView, id);
      if (flMale == null) {
        break missingId;
      }

      id = R.id.ivChooseBirth;
      ImageView ivChooseBirth = ViewBindings.findChildViewById(rootView, id);
      if (ivChooseBirth == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivSwitchHead;
      ImageView ivSwitchHead = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchHead == null) {
        break missingId;
      }

      id = R.id.ivSwitchName;
      ImageView ivSwitchName = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchName == null) {
        break missingId;
      }

      id = R.id.llBirth;
      LinearLayout llBirth = ViewBindings.findChildViewById(rootView, id);
      if (llBirth == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvEtCount;
      TextView tvEtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEtCount == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      EditText tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNewerRegisterBinding((RelativeLayout) rootView, btnRegister, flFemale,
          flMale, ivChooseBirth, ivHead, ivSwitchHead, ivSwitchName, llBirth, tvBirthday, tvEtCount,
          tvNickName, tvTitle);
    }
    // Converts the failing id into its resource name, so the message identifies which required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
