/*
 * Family task screen with two tabs, tasks and the user's own transactions, under a header showing
 * the account balance and today's earnings. initViews builds both fragments and binds them to the
 * pager and tab strip. It then asks the presenter for the family's tasks and info, and task data
 * reaches the task fragment through onFamilyTask. The balance is fetched again on every resume and
 * on event code 2, and the withdraw button opens WithdrawActivity.
 */
package com.lannevel.poros.activity.family;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevel.base.event.BaseEvent;
import com.lannevel.poros.R;
import com.lannevel.poros.adapter.FamilyTabAdapter;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.presenter.AccountBalanceContract;
import com.lannevel.poros.mvp.presenter.FamilyTaskPresenter;
import com.lannevel.poros.entity.AccountBalanceInfo;
import com.lannevel.poros.entity.FamilyTaskInfo;
import com.lannevel.poros.fragment.family.FamilyTaskFragment;
import com.lannevel.poros.fragment.family.TransactionFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 家族任务
 */

public class FamilyTaskActivity extends BaseActivity implements AccountBalanceContract.View2, FamilyTaskFragment.TaskFragmentListener {
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.tv_balance)
    public TextView tv_balance;
    @BindView(R.id.tv_earning_today)
    public TextView tv_earning_today;
    /**
     * The pager is bound to the view with id container, not to one named after the field.
     */
    @BindView(R.id.container)
    public ViewPager viewpager;
    private FamilyTabAdapter pagerAdapter;
    /**
     * Fragment order must match the title order given to the pager adapter: tasks first,
     * transactions second.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String familyId;
    private String groupId;
    private String masterId;
    /**
     * Kept so task data from the presenter can be pushed into this fragment.
     */
    private FamilyTaskFragment taskFragment;

    private FamilyTaskPresenter presenter;

    @Override
    protected void getBundleExtras(Bundle extras) {
        familyId = extras.getString("FAMIL_ID");
        groupId = extras.getString("GROUP_ID");
        masterId = extras.getString("MASTER_ID");
    }

    @Override
    protected void onEventReceived(BaseEvent event) {
        switch (event.getCode()) {
            // Event code 2 triggers a fresh balance request.
            case 2:
                presenter.fetchAccountBalance();
                break;
        }
    }

    @Override
    public void onAccountBalance(AccountBalanceInfo accountBalanceInfo) {
        // Missing data leaves the header showing its previous values.
        if (accountBalanceInfo.getData() != null) {
            tv_balance.setText(String.valueOf(accountBalanceInfo.getData().getBalance()));
            tv_earning_today.setText("今日收益:" + accountBalanceInfo.getData().getEarning_today());
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        taskFragment = FamilyTaskFragment.newInstance();
        // The listener is set before the fragment goes into the pager, so this activity receives
        // the fragment's task callbacks.
        taskFragment.setListener(this);
        fragments.add(taskFragment);
        // The transaction tab receives the family, group and master ids read from the extras.
        fragments.add(TransactionFragment.newInstance(familyId, groupId, masterId));
        List<String> titles = new ArrayList<>();
        titles.add("做任务赚钱");
        titles.add("我的交易");
        pagerAdapter = new FamilyTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);
        // The presenter is created here, and onResume and onEventReceived both call it, so they
        // rely on initViews having already run.
        presenter = new FamilyTaskPresenter();
        presenter.attachView(this);
        presenter.fetchFamilyTask(familyId);
        presenter.fetchFamilyInfo(familyId);

    }

    @Override
    public void onFamilyTask(FamilyTaskInfo task) {
        // Task data is passed on only when present; otherwise the fragment keeps what it had.
        if (task.getData() != null) {
            taskFragment.setTaskData(task.getData());
        }

    }

    @OnClick(R.id.tv_withdraw)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_withdraw:
                launchActivity(WithdrawActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_task;
    }

    @Override
    protected String getPageId() {
        return "FAMILY_TASK";
    }

    @Override
    public void onTaskSelected(String taskId) {

    }

    @Override
    public void onTaskCompleted(String taskId) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.fetchAccountBalance();
    }
}
