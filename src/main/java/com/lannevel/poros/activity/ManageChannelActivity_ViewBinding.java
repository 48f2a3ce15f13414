/*
 * Binds a ManageChannelActivity to its layout: the constructor fills the target's rv_channel with
 * the required RecyclerView and forwards debounced clicks on the create-channel view to
 * target.onClick, while unbind clears that field and removes that listener.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class ManageChannelActivity_ViewBinding<T extends ManageChannelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener it set.
   */
  private View createChannelButton;

  public ManageChannelActivity_ViewBinding(final T target, View view) {
    this.target = target;

    target.rv_channel = Utils.findRequiredViewAsType(view, R.id.rv_channel, "field 'rv_channel'", RecyclerView.class);
    View view1 = Utils.findRequiredView(view, R.id.tv_create_channel, "method 'onClick'");
    createChannelButton = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_channel = null;

    createChannelButton.setOnClickListener(null);
    createChannelButton = null;

    this.target = null;
  }
}
