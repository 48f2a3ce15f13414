/*
 * Gives typed access to the item_exchange_gift_template layout: a LinearLayout root with an image
 * view and four text views. Inflating goes through bind, which resolves each child by ID and fails
 * fast on the first absent one. The view IDs and field set match the legacy binding exactly; only
 * the layout resource differs. So code written against one of these two bindings can use the same
 * field names with the other.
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

public final class ItemExchangeGiftTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the view with ID value_tv, which is separate from tvValue and its tv_value ID.
   */
  @NonNull
  public final TextView valueTv;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvExchange;

  /**
   * Reached only from bind, after all five lookups have returned non-null views.
   */
  private ItemExchangeGiftTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconIv,
      @NonNull TextView nameTv, @NonNull TextView valueTv, @NonNull TextView tvValue,
      @NonNull TextView tvExchange) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
    this.valueTv = valueTv;
    this.tvValue = tvValue;
    this.tvExchange = tvExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeGiftTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeGiftTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root with parent-derived layout params. When
    // attachToParent is true, the later addView attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange_gift_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeGiftTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call. Because id is
    // assigned before each search, it then holds the ID that was not found.
    missingId: {
      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.value_tv;
      TextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      // All five views were found; the root must still be a LinearLayout for this cast to pass.
      return new ItemExchangeGiftTemplateBinding((LinearLayout) rootView, iconIv, nameTv, valueTv,
          tvValue, tvExchange);
    }
    // Resolves the failing ID to its resource name so the NullPointerException identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
