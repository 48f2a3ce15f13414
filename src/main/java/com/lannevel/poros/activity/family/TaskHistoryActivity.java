/*
 * Shows one day of a family's task history with that day's total, and lets the user step a day
 * backward or forward. selectedDate starts at the current time, and each tap shifts it by one day
 * and asks TaskHistoryPresenter for that date. showTaskHistory fills the list and the total, sets
 * the date label and decides whether the next button is enabled. Moving forward is blocked once
 * the selected date is today.
 */
package com.lannevel.poros.activity.family;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.family.TaskHistoryContract;
import com.lannevel.poros.mvp.family.TaskHistoryPresenter;
import com.lannevel.poros.utils.ViewUtils;
import com.lannevel.poros.entity.TaskHistoryInfo;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class TaskHistoryActivity extends BaseActivity implements TaskHistoryContract.TaskHistoryView {
    @BindView(R.id.rv_history)
    public RecyclerView rv_history;
    @BindView(R.id.tv_today_profit)
    public TextView tv_today_profit;
    @BindView(R.id.tv_task_date)
    public TextView tv_task_date;
    @BindView(R.id.empty_view)
    public View empty_view;
    @BindView(R.id.tv_next)
    public TextView tv_next;
    private TaskHistoryPresenter presenter;
    private CommonAdapter<TaskHistoryInfo.Task_list> taskAdapter;
    /**
     * Epoch milliseconds. It is sent to the presenter as a decimal string and only ever moved by
     * whole days.
     */
    private long selectedDate = TimeUtil.currentTimeMillis();
    private String familyId;

    @Override
    protected void readArguments(Bundle bundle) {
        familyId = bundle.getString("FAMIL_ID");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv_history.setLayoutManager(new LinearLayoutManager(this));
        presenter = new TaskHistoryPresenter();
        presenter.attachView(this);
        presenter.loadTaskHistory(familyId, String.valueOf(selectedDate));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_history;
    }

    @Override
    protected String getPageName() {
        return "TASK_HISTORY";
    }

    @Override
    public void showTaskHistory(TaskHistoryInfo taskHistoryInfo) {
        // A response without data or without a task list is ignored, leaving the previous list,
        // label and buttons unchanged.
        if (taskHistoryInfo.getData() == null || taskHistoryInfo.getData().getTask_list()==null)
            return;
        tv_today_profit.setText(taskHistoryInfo.getData().getToday_total_task_balance());
        if (taskAdapter == null) {
            // Unlike later responses, the first one builds the adapter even when the list is
            // empty, after switching to the empty view.
            if (taskHistoryInfo.getData().getTask_list().size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.GONE);
            }
            taskAdapter = new CommonAdapter<TaskHistoryInfo.Task_list>(this, R.layout.item_task_history, taskHistoryInfo.getData().getTask_list()) {
                @Override
                public void convert(ViewHolder holder, TaskHistoryInfo.Task_list o, int position) {
                    holder.setText(R.id.tv_task_name, o.getDesc());
                    holder.setText(R.id.tv_task_profit, o.getCoin());
                    holder.setText(R.id.tv_task_finish_time, TimeUtil.getTimeShowString(o.getTime_stamp(), false));
                }
            };
            rv_history.setAdapter(taskAdapter);
        } else {
            // Later responses toggle the empty view every time, since a day with tasks can follow
            // an empty one.
            if (taskHistoryInfo.getData().getTask_list().size() > 0){
                empty_view.setVisibility(View.GONE);
                rv_history.setVisibility(View.VISIBLE);
            }else {
                empty_view.setVisibility(View.VISIBLE);
                rv_history.setVisibility(View.GONE);
            }
            taskAdapter.setData(taskHistoryInfo.getData().getTask_list());
        }
        // The label and the next button are set from selectedDate only after a usable response
        // arrives.
        tv_task_date.setText(TimeUtil.getDateString(selectedDate));
        // no moving past today
        if (TimeUtil.isSameDay(selectedDate, TimeUtil.currentTimeMillis())){
            tv_next.setTextColor(Color.parseColor("#ffc1c4d2"));
            tv_next.setEnabled(false);
        }else {
            tv_next.setEnabled(true);
            tv_next.setTextColor(Color.parseColor("#ff5b626b"));
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_preview})
    public void onClick(View view) {
        // Taps that isFastClick reports as too quick are dropped before the date changes.
        if (ViewUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_next:
                // 1000 * 60 * 60 * 24 is 86,400,000 ms, which fits in an int before it is added to
                // the long.
                selectedDate += 1000 * 60 * 60 * 24;
                break;
            case R.id.tv_preview:
                selectedDate -= 1000 * 60 * 60 * 24;
                break;
        }
        // The request is made after either button has shifted the date.
        presenter.loadTaskHistory(familyId, String.valueOf(selectedDate));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

}
