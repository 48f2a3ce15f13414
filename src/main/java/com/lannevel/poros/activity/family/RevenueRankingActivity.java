/*
 * Hosts two RevenueRankFragment tabs for one family in a ViewPager with a sliding tab strip. The
 * first tab requests the "daily" ranking and the second the "phase" ranking. Each fragment
 * receives the family id and its period key when it is created.
 */
package com.lannevel.poros.activity.family;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevel.poros.R;
import com.lannevel.poros.adapter.FamilyTabAdapter;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.fragment.family.RevenueRankFragment;

import java.util.ArrayList;
import java.util.List;

public class RevenueRankingActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.container)
    public ViewPager viewpager;
    private List<Fragment> fragments = new ArrayList<>();
    private FamilyTabAdapter pagerAdapter;
    private String familyId;

    @Override
    protected void readArguments(Bundle bundle) {
        familyId = bundle.getString("FAMIL_ID");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The fragment and title lists are matched by index, so the order here must follow the
        // title order below.
        fragments.add(RevenueRankFragment.newInstance(familyId, "daily"));
        fragments.add(RevenueRankFragment.newInstance(familyId, "phase"));
        List<String> titles = new ArrayList<>();
        titles.add("今日排行");
        titles.add("本期排行");
        pagerAdapter = new FamilyTabAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(pagerAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tablayout.setViewPager(viewpager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revenue_ranking;
    }

    @Override
    protected String getPageName() {
        return "REVENUE_RANKING";
    }

}
