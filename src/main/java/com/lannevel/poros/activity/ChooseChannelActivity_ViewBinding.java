/*
 * Butter Knife binder for ChooseChannelActivity. The constructor finds the channel list and the
 * all-channels checkbox in the source view and assigns them to the activity's public fields;
 * unbind sets them back to null. A second unbind call throws IllegalStateException.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class ChooseChannelActivity_ViewBinding<T extends ChooseChannelActivity> implements Unbinder {
  protected T target;

  public ChooseChannelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rv_channels = Utils.findRequiredViewAsType(source, R.id.rv_channels, "field 'rv_channels'", RecyclerView.class);
    target.cb_all_channel = Utils.findRequiredViewAsType(source, R.id.cb_all_channel, "field 'cb_all_channel'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_channels = null;
    target.cb_all_channel = null;

    this.target = null;
  }
}
