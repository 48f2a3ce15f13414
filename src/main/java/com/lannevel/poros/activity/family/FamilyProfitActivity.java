/*
 * Shows a family's profit figures. On start it asks the balance presenter for the family's data;
 * the callback fills today's total and the phase total, then lists per-day history rows. Each row
 * shows the weekday and date from its time stamp, its coin amount, and two line views whose
 * visibility depends on the row's position.
 */
package com.lannevel.poros.activity.family;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.presenter.FamilyBalanceContract;
import com.lannevel.poros.mvp.presenter.FamilyBalancePresenter;
import com.lannevel.poros.entity.FamilyBalanceInfo;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.Date;
import java.util.List;

/**
 * 家族收益流水
 */

public class FamilyProfitActivity extends BaseActivity implements FamilyBalanceContract.View2 {

    /**
     * Read from the "FAMIL_ID" extra; it must be set before initViews, which sends it to the
     * presenter.
     */
    private String familyId;

    @BindView(R.id.rv_date_profit)
    public RecyclerView rv_date_profit;
    @BindView(R.id.tv_today_profit)
    public TextView tv_today_profit;
    @BindView(R.id.tv_phase_total_profit)
    public TextView tv_phase_total_profit;
    private FamilyBalancePresenter presenter;


    @Override
    protected void getBundleExtras(Bundle extras) {
        familyId = extras.getString("FAMIL_ID");
    }


    @Override
    public void onFamilyBalance(FamilyBalanceInfo info) {
        // Missing data leaves every view unchanged, and a missing history list leaves the list
        // without an adapter.
        if (info.getData() != null) {
            tv_today_profit.setText(info.getData().getDaily_total());
            tv_phase_total_profit.setText(info.getData().getPhase_total());
            final List<FamilyBalanceInfo.History> history = info.getData().getHistory();
            if (history != null) {
                CommonAdapter<FamilyBalanceInfo.History> adapter = new CommonAdapter<FamilyBalanceInfo.History>(this, R.layout.item_day_profit, history) {
                    @Override
                    public void convert(ViewHolder holder, FamilyBalanceInfo.History history1, int position) {
                        holder.setText(R.id.tv_week_date, TimeUtil.getWeekOfDate(new Date(history1.getTime_stamp())));
                        holder.setText(R.id.tv_date, TimeUtil.getDateString(history1.getTime_stamp()));
                        holder.setText(R.id.tv_coin, history1.getCoin());
                        // vv_line is hidden on the last row and vv_line1 on the first row. For
                        // example, with three rows, row 0 hides vv_line1, row 2 hides vv_line, and
                        // row 1 shows both.
                        holder.setVisibility(R.id.vv_line, (position == history.size() - 1 && history.size() > 1) ? View.INVISIBLE : View.VISIBLE);
                        holder.setVisibility(R.id.vv_line1, position == 0 ? View.INVISIBLE : View.VISIBLE);
                        // With a single row both lines are hidden, which overrides the position
                        // rules above.
                        if (history.size() == 1) {
                            holder.setVisibility(R.id.vv_line, View.INVISIBLE);
                            holder.setVisibility(R.id.vv_line1, View.INVISIBLE);
                        }

                    }
                };
                rv_date_profit.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv_date_profit.setLayoutManager(new LinearLayoutManager(this));
        presenter = new FamilyBalancePresenter();
        presenter.attachView(this);
        // The balance request goes out once, after the presenter is attached, so its callback can
        // reach this view.
        presenter.fetchFamilyBalance(familyId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_family_profit;
    }

    @Override
    protected String getPageId() {
        return "FAMILY_PROFIT";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
