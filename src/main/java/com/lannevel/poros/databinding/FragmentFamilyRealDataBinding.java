/*
 * Holds typed references to the views of the fragment_family_real_data layout, whose root is a
 * LinearLayout. The inflate overloads create the view tree and hand it to bind. bind looks up 41
 * child views by id in a fixed order and, only if every one is found, passes them with the root to
 * the private constructor. The first id that cannot be found aborts binding with a
 * NullPointerException naming that id, so a returned binding never holds a null view. Every field
 * is final and is assigned once in the constructor.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentFamilyRealDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout once the two ConstraintLayout
   * lookups have succeeded, and a root of another class throws ClassCastException at that step.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * clCpRing and clRecruitRing are the only ConstraintLayout children bound here. bind looks them
   * up before it casts the root.
   */
  @NonNull
  public final ConstraintLayout clCpRing;

  @NonNull
  public final ConstraintLayout clRecruitRing;

  /**
   * Not a separate child: bind assigns the cast root to it, so container and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * llCosume, llCp, llCp4 and llTime are bound as LinearLayout. A view of another class under one
   * of these ids makes the typed assignment in bind throw ClassCastException rather than being
   * reported as missing.
   */
  @NonNull
  public final LinearLayout llCosume;

  @NonNull
  public final LinearLayout llCp;

  @NonNull
  public final LinearLayout llCp4;

  @NonNull
  public final LinearLayout llTime;

  /**
   * The tvCPUnit fields form five slots, One, Two, Third, Fourth and Fivth. Each slot has a Name
   * view and a Value view, and none has a Unit view.
   */
  @NonNull
  public final TextView tvCPUnitFivthName;

  @NonNull
  public final TextView tvCPUnitFivthValue;

  @NonNull
  public final TextView tvCPUnitFourthName;

  @NonNull
  public final TextView tvCPUnitFourthValue;

  @NonNull
  public final TextView tvCPUnitOneName;

  @NonNull
  public final TextView tvCPUnitOneValue;

  @NonNull
  public final TextView tvCPUnitThirdName;

  @NonNull
  public final TextView tvCPUnitThirdValue;

  @NonNull
  public final TextView tvCPUnitTwoName;

  @NonNull
  public final TextView tvCPUnitTwoValue;

  /**
   * tvRecruitTitle, tvRingTitle and tvSizeTitle stand alone, outside the slot groups above and
   * below.
   */
  @NonNull
  public final TextView tvRecruitTitle;

  @NonNull
  public final TextView tvRingTitle;

  @NonNull
  public final TextView tvSizeTitle;

  /**
   * The tvUnit fields form four slots, One to Fourth, each with Name, Unit and Value views, twelve
   * in all. Unlike the tvCPUnit and tvZmUnit groups, this group has no fifth slot.
   */
  @NonNull
  public final TextView tvUnitFourthName;

  @NonNull
  public final TextView tvUnitFourthUnit;

  @NonNull
  public final TextView tvUnitFourthValue;

  @NonNull
  public final TextView tvUnitOneName;

  @NonNull
  public final TextView tvUnitOneUnit;

  @NonNull
  public final TextView tvUnitOneValue;

  @NonNull
  public final TextView tvUnitThirdName;

  @NonNull
  public final TextView tvUnitThirdUnit;

  @NonNull
  public final TextView tvUnitThirdValue;

  @NonNull
  public final TextView tvUnitTwoName;

  @NonNull
  public final TextView tvUnitTwoUnit;

  @NonNull
  public final TextView tvUnitTwoValue;

  /**
   * The tvZmUnit fields follow the same shape as the tvCPUnit group: five slots, One to Fivth,
   * each with only a Name and a Value view.
   */
  @NonNull
  public final TextView tvZmUnitFivthName;

  @NonNull
  public final TextView tvZmUnitFivthValue;

  @NonNull
  public final TextView tvZmUnitFourthName;

  @NonNull
  public final TextView tvZmUnitFourthValue;

  @NonNull
  public final TextView tvZmUnitOneName;

  @NonNull
  public final TextView tvZmUnitOneValue;

  @NonNull
  public final TextView tvZmUnitThirdName;

  @NonNull
  public final TextView tvZmUnitThirdValue;

  @NonNull
  public final TextView tvZmUnitTwoName;

  @NonNull
  public final TextView tvZmUnitTwoValue;

  /**
   * Private, so bind is the only way to obtain an instance. It takes the root plus 42 views, 35 of
   * them TextViews passed by position. Because any TextView fits any TextView parameter, a swapped
   * argument in bind would compile and wire the wrong view without error.
   */
  private FragmentFamilyRealDataBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCpRing, @NonNull ConstraintLayout clRecruitRing,
      @NonNull LinearLayout container, @NonNull LinearLayout llCosume, @NonNull LinearLayout llCp,
      @NonNull LinearLayout llCp4, @NonNull LinearLayout llTime, @NonNull TextView tvCPUnitFivthName,
      @NonNull TextView tvCPUnitFivthValue, @NonNull TextView tvCPUnitFourthName,
      @NonNull TextView tvCPUnitFourthValue, @NonNull TextView tvCPUnitOneName,
      @NonNull TextView tvCPUnitOneValue, @NonNull TextView tvCPUnitThirdName,
      @NonNull TextView tvCPUnitThirdValue, @NonNull TextView tvCPUnitTwoName,
      @NonNull TextView tvCPUnitTwoValue, @NonNull TextView tvRecruitTitle,
      @NonNull TextView tvRingTitle, @NonNull TextView tvSizeTitle,
      @NonNull TextView tvUnitFourthName, @NonNull TextView tvUnitFourthUnit,
      @NonNull TextView tvUnitFourthValue, @NonNull TextView tvUnitOneName,
      @NonNull TextView tvUnitOneUnit, @NonNull TextView tvUnitOneValue,
      @NonNull TextView tvUnitThirdName, @NonNull TextView tvUnitThirdUnit,
      @NonNull TextView tvUnitThirdValue, @NonNull TextView tvUnitTwoName,
      @NonNull TextView tvUnitTwoUnit, @NonNull TextView tvUnitTwoValue,
      @NonNull TextView tvZmUnitFivthName, @NonNull TextView tvZmUnitFivthValue,
      @NonNull TextView tvZmUnitFourthName, @NonNull TextView tvZmUnitFourthValue,
      @NonNull TextView tvZmUnitOneName, @NonNull TextView tvZmUnitOneValue,
      @NonNull TextView tvZmUnitThirdName, @NonNull TextView tvZmUnitThirdValue,
      @NonNull TextView tvZmUnitTwoName, @NonNull TextView tvZmUnitTwoValue) {
    this.rootView = rootView;
    this.clCpRing = clCpRing;
    this.clRecruitRing = clRecruitRing;
    this.container = container;
    this.llCosume = llCosume;
    this.llCp = llCp;
    this.llCp4 = llCp4;
    this.llTime = llTime;
    this.tvCPUnitFivthName = tvCPUnitFivthName;
    this.tvCPUnitFivthValue = tvCPUnitFivthValue;
    this.tvCPUnitFourthName = tvCPUnitFourthName;
    this.tvCPUnitFourthValue = tvCPUnitFourthValue;
    this.tvCPUnitOneName = tvCPUnitOneName;
    this.tvCPUnitOneValue = tvCPUnitOneValue;
    this.tvCPUnitThirdName = tvCPUnitThirdName;
    this.tvCPUnitThirdValue = tvCPUnitThirdValue;
    this.tvCPUnitTwoName = tvCPUnitTwoName;
    this.tvCPUnitTwoValue = tvCPUnitTwoValue;
    this.tvRecruitTitle = tvRecruitTitle;
    this.tvRingTitle = tvRingTitle;
    this.tvSizeTitle = tvSizeTitle;
    this.tvUnitFourthName = tvUnitFourthName;
    this.tvUnitFourthUnit = tvUnitFourthUnit;
    this.tvUnitFourthValue = tvUnitFourthValue;
    this.tvUnitOneName = tvUnitOneName;
    this.tvUnitOneUnit = tvUnitOneUnit;
    this.tvUnitOneValue = tvUnitOneValue;
    this.tvUnitThirdName = tvUnitThirdName;
    this.tvUnitThirdUnit = tvUnitThirdUnit;
    this.tvUnitThirdValue = tvUnitThirdValue;
    this.tvUnitTwoName = tvUnitTwoName;
    this.tvUnitTwoUnit = tvUnitTwoUnit;
    this.tvUnitTwoValue = tvUnitTwoValue;
    this.tvZmUnitFivthName = tvZmUnitFivthName;
    this.tvZmUnitFivthValue = tvZmUnitFivthValue;
    this.tvZmUnitFourthName = tvZmUnitFourthName;
    this.tvZmUnitFourthValue = tvZmUnitFourthValue;
    this.tvZmUnitOneName = tvZmUnitOneName;
    this.tvZmUnitOneValue = tvZmUnitOneValue;
    this.tvZmUnitThirdName = tvZmUnitThirdName;
    this.tvZmUnitThirdValue = tvZmUnitThirdValue;
    this.tvZmUnitTwoName = tvZmUnitTwoName;
    this.tvZmUnitTwoValue = tvZmUnitTwoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type, so callers get the LinearLayout root without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentFamilyRealDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached tree: with no parent, the inflater has no container to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyRealDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and the view is added by hand below. parent still lets the
    // inflater create matching layout params. attachToParent true with a null parent makes the
    // addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_family_real_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyRealDataBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a break fires, id names exactly
    // the view that was not found.
    missingId: {
      // The 41 lookups follow the character order of the id names, not slot numbers. For example,
      // tv_CP_unit_fivth_name is checked before tv_CP_unit_one_name, so with both absent the
      // message names the fivth one.
      id = R.id.cl_cp_ring;
      ConstraintLayout clCpRing = ViewBindings.findChildViewById(rootView, id);
      if (clCpRing == null) {
        break missingId;
      }

      id = R.id.cl_recruit_ring;
      ConstraintLayout clRecruitRing = ViewBindings.findChildViewById(rootView, id);
      if (clRecruitRing == null) {
        break missingId;
      }

      // The root cast sits after the two ConstraintLayout lookups. A wrong-type root whose tree
      // lacks cl_cp_ring is therefore reported as a missing id, not as a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_cosume;
      LinearLayout llCosume = ViewBindings.findChildViewById(rootView, id);
      if (llCosume == null) {
        break missingId;
      }

      id = R.id.ll_cp;
      LinearLayout llCp = ViewBindings.findChildViewById(rootView, id);
      if (llCp == null) {
        break missingId;
      }

      id = R.id.ll_cp4;
      LinearLayout llCp4 = ViewBindings.findChildViewById(rootView, id);
      if (llCp4 == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      // First of ten tvCPUnit lookups, name then value per slot, with slots taken in the order
      // fivth, fourth, one, third, two.
      id = R.id.tv_CP_unit_fivth_name;
      TextView tvCPUnitFivthName = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitFivthName == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_fivth_value;
      TextView tvCPUnitFivthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitFivthValue == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_fourth_name;
      TextView tvCPUnitFourthName = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitFourthName == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_fourth_value;
      TextView tvCPUnitFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitFourthValue == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_one_name;
      TextView tvCPUnitOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitOneName == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_one_value;
      TextView tvCPUnitOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitOneValue == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_third_name;
      TextView tvCPUnitThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitThirdName == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_third_value;
      TextView tvCPUnitThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitThirdValue == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_two_name;
      TextView tvCPUnitTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitTwoName == null) {
        break missingId;
      }

      id = R.id.tv_CP_unit_two_value;
      TextView tvCPUnitTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUnitTwoValue == null) {
        break missingId;
      }

      // Uppercase CP sorts before lowercase letters in character order, which is why the tvCPUnit
      // ids are checked ahead of these three title ids.
      id = R.id.tv_recruit_title;
      TextView tvRecruitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruitTitle == null) {
        break missingId;
      }

      id = R.id.tv_ring_title;
      TextView tvRingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRingTitle == null) {
        break missingId;
      }

      id = R.id.tv_size_title;
      TextView tvSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTitle == null) {
        break missingId;
      }

      // Twelve tvUnit lookups follow, grouped by slot in the order fourth, one, third, two. Each
      // slot checks name, unit, then value.
      id = R.id.tv_unit_fourth_name;
      TextView tvUnitFourthName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFourthName == null) {
        break missingId;
      }

      id = R.id.tv_unit_fourth_unit;
      TextView tvUnitFourthUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFourthUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_fourth_value;
      TextView tvUnitFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitFourthValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_one_name;
      TextView tvUnitOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOneName == null) {
        break missingId;
      }

      id = R.id.tv_unit_one_unit;
      TextView tvUnitOneUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOneUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_one_value;
      TextView tvUnitOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitOneValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_third_name;
      TextView tvUnitThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitThirdName == null) {
        break missingId;
      }

      id = R.id.tv_unit_third_unit;
      TextView tvUnitThirdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitThirdUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_third_value;
      TextView tvUnitThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitThirdValue == null) {
        break missingId;
      }

      id = R.id.tv_unit_two_name;
      TextView tvUnitTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTwoName == null) {
        break missingId;
      }

      id = R.id.tv_unit_two_unit;
      TextView tvUnitTwoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTwoUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_two_value;
      TextView tvUnitTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTwoValue == null) {
        break missingId;
      }

      // Last group: ten tvZmUnit lookups, in the same slot order as the tvCPUnit group.
      id = R.id.tv_zm_unit_fivth_name;
      TextView tvZmUnitFivthName = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitFivthName == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_fivth_value;
      TextView tvZmUnitFivthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitFivthValue == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_fourth_name;
      TextView tvZmUnitFourthName = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitFourthName == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_fourth_value;
      TextView tvZmUnitFourthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitFourthValue == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_one_name;
      TextView tvZmUnitOneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitOneName == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_one_value;
      TextView tvZmUnitOneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitOneValue == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_third_name;
      TextView tvZmUnitThirdName = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitThirdName == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_third_value;
      TextView tvZmUnitThirdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitThirdValue == null) {
        break missingId;
      }

      id = R.id.tv_zm_unit_two_name;
      TextView tvZmUnitTwoName = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitTwoName == null) {
        break missingId;
      }

      // Final check. Reaching the return below means all 41 lookups returned non-null views.
      id = R.id.tv_zm_unit_two_value;
      TextView tvZmUnitTwoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZmUnitTwoValue == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. This cannot fail here, because the same
      // cast already succeeded when container was assigned.
      return new FragmentFamilyRealDataBinding((LinearLayout) rootView, clCpRing, clRecruitRing,
          container, llCosume, llCp, llCp4, llTime, tvCPUnitFivthName, tvCPUnitFivthValue,
          tvCPUnitFourthName, tvCPUnitFourthValue, tvCPUnitOneName, tvCPUnitOneValue,
          tvCPUnitThirdName, tvCPUnitThirdValue, tvCPUnitTwoName, tvCPUnitTwoValue, tvRecruitTitle,
          tvRingTitle, tvSizeTitle, tvUnitFourthName, tvUnitFourthUnit, tvUnitFourthValue,
          tvUnitOneName, tvUnitOneUnit, tvUnitOneValue, tvUnitThirdName, tvUnitThirdUnit,
          tvUnitThirdValue, tvUnitTwoName, tvUnitTwoUnit, tvUnitTwoValue, tvZmUnitFivthName,
          tvZmUnitFivthValue, tvZmUnitFourthName, tvZmUnitFourthValue, tvZmUnitOneName,
          tvZmUnitOneValue, tvZmUnitThirdName, tvZmUnitThirdValue, tvZmUnitTwoName,
          tvZmUnitTwoValue);
    }
    // Runs only after a break. getResourceName maps the int id to its package:id/entry form, for
    // example one ending in id/tv_zm_unit_two_value, so the exception shows the id name rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
