/*
 * Binds dialog_banquet_red_packet_rule, a FrameLayout holding a known-button text, a
 * BanquetRedRuleListView and a rule title. inflate feeds the inflated tree to bind, which needs
 * all three ids and otherwise throws, naming the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.view.BanquetRedRuleListView;

public final class DialogBanquetRedPacketRuleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView knownBt;

  /**
   * Resolved from R.id.listView, the same id name the record dialog uses for its
   * RedPacketListView. Each bind searches only its own root, so each binding gets its own view
   * type.
   */
  @NonNull
  public final BanquetRedRuleListView listView;

  @NonNull
  public final TextView ruleTitle;

  private DialogBanquetRedPacketRuleBinding(@NonNull FrameLayout rootView,
      @NonNull TextView knownBt, @NonNull BanquetRedRuleListView listView,
      @NonNull TextView ruleTitle) {
    this.rootView = rootView;
    this.knownBt = knownBt;
    this.listView = listView;
    this.ruleTitle = ruleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanquetRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanquetRedPacketRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_banquet_red_packet_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanquetRedPacketRuleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.known_bt;
      TextView knownBt = ViewBindings.findChildViewById(rootView, id);
      if (knownBt == null) {
        break missingId;
      }

      id = R.id.listView;
      BanquetRedRuleListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      // All three views were found. The FrameLayout cast throws ClassCastException for any other
      // root type.
      return new DialogBanquetRedPacketRuleBinding((FrameLayout) rootView, knownBt, listView,
          ruleTitle);
    }
    // Example: with known_bt present but listView absent, id is R.id.listView and rule_title is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
