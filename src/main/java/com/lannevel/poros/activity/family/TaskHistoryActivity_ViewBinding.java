/*
 * ButterKnife binding for TaskHistoryActivity. It stores the list, the total label, the date
 * label, the empty view and the next button in the activity's public fields. It also routes clicks
 * on next and previous to the activity's onClick. It keeps its own references to those two
 * clickable views so unbind can clear their listeners before nulling every field. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.lannevel.poros.activity.family;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class TaskHistoryActivity_ViewBinding<T extends TaskHistoryActivity> implements Unbinder {
  protected T target;

  private View nextView;

  private View previewView;

  public TaskHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.rv_history = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.tv_today_profit = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_today_profit, "field 'tv_today_profit'", TextView.class);
    target.tv_task_date = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tv_task_date'", TextView.class);
    target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    View view;
    // tv_next is both a field and a click target, so the found view is cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onClick'");
    target.tv_next = (TextView) Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The previous button has only a click handler and no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv_history = null;
    target.tv_today_profit = null;
    target.tv_task_date = null;
    target.empty_view = null;
    target.tv_next = null;

    // Listeners are cleared so the views no longer reference the activity through the anonymous
    // listeners.
    nextView.setOnClickListener(null);
    nextView = null;
    previewView.setOnClickListener(null);
    previewView = null;

    this.target = null;
  }
}
