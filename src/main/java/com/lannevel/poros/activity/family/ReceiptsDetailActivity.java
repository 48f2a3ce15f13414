/*
 * Shows a paged list of coin receipts for one family, with pull-to-refresh and load-more.
 * initViews requests page 0 from ReceiptsDetailPresenter. Refresh resets pageIndex to 0, and
 * load-more increments it before requesting. Each response arrives in showReceipts, which builds
 * the adapter on the first non-empty page and afterwards replaces or appends rows depending on
 * pageIndex. An empty first response swaps the list for the empty view instead.
 */
package com.lannevel.poros.activity.family;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseActivity;
import com.lannevel.poros.mvp.family.ReceiptsDetailContract;
import com.lannevel.poros.mvp.family.ReceiptsDetailPresenter;
import com.lannevel.poros.entity.ReceiptsDetainInfo;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;
import com.lannevel.poros.widgets.pulltorefresh.RefreshListener;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

public class ReceiptsDetailActivity extends BaseActivity implements ReceiptsDetailContract.ReceiptsDetailView, RefreshListener {
    @BindView(R.id.rv_receipts)
    public RecyclerView rv_receipts;
    @BindView(R.id.pv_refresh)
    public PullToRefreshLayout pv_refresh;
    @BindView(R.id.empty_view)
    public View empty_view;
    /**
     * The page most recently requested; showReceipts reads it to choose between replacing and
     * appending rows.
     */
    private int pageIndex = 0;
    private ReceiptsDetailPresenter presenter;
    private CommonAdapter<ReceiptsDetainInfo.Data> receiptsAdapter;
    private String familyId;

    @Override
    protected void readArguments(Bundle bundle) {
        familyId = bundle.getString("FAMIL_ID");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        rv_receipts.setLayoutManager(new LinearLayoutManager(this));
        presenter = new ReceiptsDetailPresenter();
        presenter.attachView(this);
        // The refresh listener is set after the first request, so the initial load comes from here
        // rather than from onRefresh.
        presenter.loadReceipts(familyId, pageIndex);
        pv_refresh.setRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receipts_detail;
    }

    @Override
    protected String getPageName() {
        return "RECEIPTS_DETAIL";
    }

    @Override
    public void showReceipts(ReceiptsDetainInfo receiptsDetainInfo) {
        // Both indicators are stopped before any check, so even a response with no data ends
        // whichever gesture started the request.
        pv_refresh.finishRefresh();
        pv_refresh.finishLoadMore();
        if (receiptsDetainInfo.getData() == null)
            return;
        if (receiptsAdapter == null) {
            // While there is no adapter yet, an empty list hides the refresh layout and shows the
            // empty view. The adapter stays null, so a later response would take this branch
            // again.
            if (receiptsDetainInfo.getData() == null || receiptsDetainInfo.getData().size() == 0) {
                empty_view.setVisibility(View.VISIBLE);
                pv_refresh.setVisibility(View.GONE);
                return;
            }
            receiptsAdapter = new CommonAdapter<ReceiptsDetainInfo.Data>(this, R.layout.item_receipts_detail, receiptsDetainInfo.getData()) {
                @Override
                public void convert(ViewHolder holder, ReceiptsDetainInfo.Data o, int position) {
                    holder.setText(R.id.tv_name, o.getDesc());
                    holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(o.getTime_stamp(), false));
                    // The family name row is hidden when the name is empty and filled in
                    // otherwise.
                    holder.setVisibility(R.id.tv_family_name, TextUtils.isEmpty(o.getFamily_name()) ? View.GONE : View.VISIBLE);
                    if (!TextUtils.isEmpty(o.getFamily_name()))
                        holder.setText(R.id.tv_family_name, o.getFamily_name());
                    // Positive amounts get a "+" prefix and one color, e.g. 50 shows "+50". Zero
                    // and negative amounts show as they are, e.g. -30 shows "-30", in the other
                    // color.
                    if (o.getCoin()>0){
                        holder.setText(R.id.tv_coin_count,"+"+o.getCoin());
                        holder.setTextColor(R.id.tv_coin_count, Color.parseColor("#ff10bcff"));
                    }else {
                        holder.setText(R.id.tv_coin_count,String.valueOf(o.getCoin()));
                        holder.setTextColor(R.id.tv_coin_count, Color.parseColor("#ff878f9a"));
                    }
                }
            };
            rv_receipts.setAdapter(receiptsAdapter);
        } else {
            // later pages are appended, the first page replaces the list
            if (pageIndex > 0)
                receiptsAdapter.addData(receiptsDetainInfo.getData());
            else receiptsAdapter.setData(receiptsDetainInfo.getData());
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next response replace the list rather than append to it.
        pageIndex = 0;
        presenter.loadReceipts(familyId, pageIndex);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so that showReceipts sees a page above 0 and appends.
        pageIndex++;
        presenter.loadReceipts(familyId, pageIndex);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
