/*
 * Binds the RecyclerView with id channel_list into VoiceChannelActivity from the root view; unbind
 * nulls that field and the target, and throws if called a second time.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class VoiceChannelActivity_ViewBinding<T extends VoiceChannelActivity> implements Unbinder {
  protected T target;

  public VoiceChannelActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.channel_list = Utils.findRequiredViewAsType(source, R.id.channel_list, "field 'channel_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.channel_list = null;

    this.target = null;
  }
}
