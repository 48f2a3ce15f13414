/*
 * Shows one family's revenue ranking for one dimension as a numbered list, or a placeholder view
 * when the list is empty. newInstance stores the family id and dimension in the arguments bundle,
 * and initView reads them back. initView then attaches a RevenueRankPresenter to this fragment and
 * asks it to load the ranking. The presenter answers through showRevenueRank, which sets the
 * visibility of the list and the placeholder and attaches a new adapter over the returned rows.
 * onDetach detaches the presenter, ending the link made in initView.
 */
package com.lannevel.poros.fragment.family;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lannevel.base.adapter.CommonAdapter;
import com.lannevel.base.adapter.ViewHolder;
import com.lannevel.poros.R;
import com.lannevel.poros.base.BaseFragment;
import com.lannevel.poros.presenter.family.RevenueRankContract;
import com.lannevel.poros.presenter.family.RevenueRankPresenter;
import com.lannevel.poros.entity.RevenueRankingInfo;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

/**
 *
 * Description: 收益排行榜
 */
public class RevenueRankFragment extends BaseFragment implements RevenueRankContract.View {

    /**
     * Created in initView, so it is null before that runs; onDetach uses it without a null check.
     */
    private RevenueRankPresenter presenter;
    private String familyId;
    private String dimension;

    @BindView(R.id.list)
    public RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    public View empty_view;

    /**
     * The keys written here must match the ones read back in initView; the type argument is stored
     * under "DIMENSION" and later passed unchanged to the presenter.
     */
    public static RevenueRankFragment newInstance(String familyId, String type) {
        RevenueRankFragment fragment = new RevenueRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FAMIL_ID", familyId);
        bundle.putString("DIMENSION", type);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_revenue_rank;
    }

    @Override
    protected String getPageName() {
        return "REVENUE_RANK";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout manager is set before any adapter is attached, so rows are laid out
        // vertically as soon as data arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        familyId = getArguments().getString("FAMIL_ID");
        dimension = getArguments().getString("DIMENSION");
        presenter = new RevenueRankPresenter();
        presenter.attachView(this);
        presenter.loadRevenueRank(familyId, dimension);
    }

    @Override
    public void showRevenueRank(RevenueRankingInfo rankInfo) {
        // A null data list changes nothing, so whatever was shown before stays on screen. An empty
        // list hides the RecyclerView and shows empty_view, yet an adapter over the empty list is
        // still attached.
        if (rankInfo.getData() != null) {
            if (rankInfo.getData().size() == 0) {
                recyclerView.setVisibility(View.GONE);
                empty_view.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                empty_view.setVisibility(View.GONE);
            }

            CommonAdapter<RevenueRankingInfo.Data> commonAdapter = new CommonAdapter<RevenueRankingInfo.Data>(getActivity(), R.layout.item_revenue_rank, rankInfo.getData()) {

                @Override
                public void convert(ViewHolder viewHolder, final RevenueRankingInfo.Data data, int position) {
                    // The rank shown is one-based: the adapter position 0 is displayed as "1".
                    viewHolder.setText(R.id.tv_rank, String.valueOf((position + 1)));
                    // Only positions 0, 1 and 2 get the yellow oval. Every other row clears the
                    // background explicitly, because a recycled holder may still carry the oval
                    // from a top-three row.
                    if (position < 3) {
                        viewHolder.getView(R.id.tv_rank).setBackground(getResources().getDrawable(R.drawable.bg_day_profit_oval_yellow));
                    } else {
                        viewHolder.getView(R.id.tv_rank).setBackground(null);
                    }

                    CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.iv_user_head);
                    // Each bind starts a new image load into the row's avatar view, so a recycled
                    // view receives the image for its current row.
                    Glide
                            .with(getActivity())
                            .load(data.getAvatar_url())
                            .into( circleImageView );

                    viewHolder.setText(R.id.tv_user_name, data.getNick_name());
                    // Task count and coin are passed to setText exactly as the getters return
                    // them.
                    viewHolder.setText(R.id.tv_task_count, data.getTask_count());
                    viewHolder.setText(R.id.tv_profit, data.getCoin());
                }
            };
            recyclerView.setAdapter(commonAdapter);
        }
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void onFirstShow() {

    }

    @Override
    protected void onRetry() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Detaching here stops the presenter from calling back into a fragment that is no longer
        // attached.
        presenter.detachView();
    }
}
