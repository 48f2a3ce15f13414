/*
 * Wraps the view_point_pool layout so callers reach its empty-state container, record list and two
 * text views as typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which finds every child by id and only then builds the instance. getRoot returns the top
 * LinearLayout the layout was inflated into.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ViewPointPoolBinding implements ViewBinding {
  /**
   * Top LinearLayout of the layout. bind casts the given root to this type, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvAboutPoint;

  @NonNull
  public final TextView tvCurrentPoint;

  private ViewPointPoolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull RecyclerView rvRecord, @NonNull TextView tvAboutPoint,
      @NonNull TextView tvCurrentPoint) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvRecord = rvRecord;
    this.tvAboutPoint = tvAboutPoint;
    this.tvCurrentPoint = tvCurrentPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPointPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so parent only supplies layout params, then adds
   * the view itself when asked. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ViewPointPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_point_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPointPoolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so when a lookup returns null the break leaves it
    // naming the missing view. Lookups stop at the first miss.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tv_about_point;
      TextView tvAboutPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutPoint == null) {
        break missingId;
      }

      id = R.id.tv_current_point;
      TextView tvCurrentPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPoint == null) {
        break missingId;
      }

      return new ViewPointPoolBinding((LinearLayout) rootView, llEmpty, rvRecord, tvAboutPoint,
          tvCurrentPoint);
    }
    // For example, if rv_record is absent, id here is R.id.rv_record and the message ends with its
    // resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
