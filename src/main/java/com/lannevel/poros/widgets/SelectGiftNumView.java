/*
 * Inflates its own layout and shows gift quantity options in a vertical RecyclerView through
 * GiftNumSelectAdapter. setData hands the items to the adapter. When the adapter reports a
 * selected number, the view hides itself and forwards the number to the GiftNumSelectListener, if
 * one is set.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.poros.adapter.GiftNumSelectAdapter;
import com.lannevel.porostwo.bean.GiftNumItem;

import java.util.List;

public class SelectGiftNumView extends LinearLayout {
    private Context context;
    private RecyclerView recyclerView;
    private GiftNumSelectAdapter adapter;
    private GiftNumSelectListener listener;

    public SelectGiftNumView(Context context) {
        super(context);
        init(context);
    }

    public SelectGiftNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectGiftNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The context is kept for the adapter and layout manager built in initRecyclerView. That
        // method must run after inflation because it looks up the RecyclerView among the inflated
        // children.
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(2131559355, this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.traceScanDataView_recyclerView);
        adapter = new GiftNumSelectAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnNumSelectListener(new GiftNumSelectAdapter.OnNumSelectListener() {
            @Override
            public void onNumSelect(int num) {
                // Hidden with GONE before the callback runs, so a listener that shows the view
                // again is not overridden.
                setVisibility(GONE);
                if (listener != null) {
                    listener.onNumSelected(num);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setData(List<GiftNumItem> numItemList) {
        // The adapter is created in init, which every constructor calls.
        adapter.setDatas(numItemList);
    }

    public void setListener(GiftNumSelectListener listener) {
        this.listener = listener;
    }

    public interface GiftNumSelectListener {
        void onNumSelected(int num);
    }
}
