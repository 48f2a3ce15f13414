/*
 * Binds the second version of the blind-gift progress layout: a LinearLayout root with two
 * progress bars and two number texts. Both inflate overloads finish in bind, which looks up the
 * four children in order and constructs the holder only when none is missing. Otherwise it throws
 * with the name of the first id it could not find.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class CpBlindGiftProgressViewV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of the two progress bars held by this binding; progressEnd is the other.
   */
  @NonNull
  public final ProgressBar procress;

  /**
   * progressNumberCurr and progressNumberNeed are separate TextViews, so each number is set on its
   * own.
   */
  @NonNull
  public final TextView progressNumberCurr;

  @NonNull
  public final TextView progressNumberNeed;

  @NonNull
  public final ProgressBar progressEnd;

  private CpBlindGiftProgressViewV2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar procress, @NonNull TextView progressNumberCurr,
      @NonNull TextView progressNumberNeed, @NonNull ProgressBar progressEnd) {
    this.rootView = rootView;
    this.procress = procress;
    this.progressNumberCurr = progressNumberCurr;
    this.progressNumberNeed = progressNumberNeed;
    this.progressEnd = progressEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpBlindGiftProgressViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpBlindGiftProgressViewV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; with attachToParent true it is added to parent
    // below, which then must not be null.
    View root = inflater.inflate(R.layout.cp_blind_gift_progress_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpBlindGiftProgressViewV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still naming that view.
    // Example: if procress and progress_number_curr are found but progress_number_need is not, the
    // exception names progress_number_need.
    missingId: {
      id = R.id.procress;
      ProgressBar procress = ViewBindings.findChildViewById(rootView, id);
      if (procress == null) {
        break missingId;
      }

      id = R.id.progress_number_curr;
      TextView progressNumberCurr = ViewBindings.findChildViewById(rootView, id);
      if (progressNumberCurr == null) {
        break missingId;
      }

      id = R.id.progress_number_need;
      TextView progressNumberNeed = ViewBindings.findChildViewById(rootView, id);
      if (progressNumberNeed == null) {
        break missingId;
      }

      id = R.id.progress_end;
      ProgressBar progressEnd = ViewBindings.findChildViewById(rootView, id);
      if (progressEnd == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new CpBlindGiftProgressViewV2Binding((LinearLayout) rootView, procress,
          progressNumberCurr, progressNumberNeed, progressEnd);
    }
    // The numeric id is turned into its package:type/entry name so the thrown message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
