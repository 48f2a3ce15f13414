/*
 * Bottom sheet that lists fixed durations and passes the chosen one, in seconds, to a listener.
 * onCreate builds the options, onViewCreated treats the inflated root as a RecyclerView, and the
 * adapter and holders read the fragment's options list and listener directly. A tap reports the
 * row's seconds and closes the sheet, but only when a listener is set; otherwise taps do nothing.
 */
package com.lannevel.porostwo.business.live.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeDialogFragment extends BottomSheetDialogFragment {

    /**
     * Takes no arguments; the listener is attached afterwards through the chainable setListener.
     */
    public static ChooseTimeDialogFragment newInstance() {
        return new ChooseTimeDialogFragment();
    }

    private List<TimeOption> options = new ArrayList<>();
    /**
     * Kept only in this field and not in the arguments Bundle, so a fragment recreated from saved
     * state has no listener until setListener is called again.
     */
    private TimeSelectedListener listener;

    public ChooseTimeDialogFragment setListener(TimeSelectedListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values are in seconds: 60, 600, 3600, 86400 and 60*60*24*30 = 2592000, which fits in an
        // int. onCreate appends to the list each time it runs.
        options.add(new TimeOption("1分钟", 60));
        options.add(new TimeOption("10分钟", 60 * 10));
        options.add(new TimeOption("1小时", 60 * 60));
        options.add(new TimeOption("1天", 60 * 60 * 24));
        options.add(new TimeOption("30天", 60 * 60 * 24 * 30));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of this layout must be a RecyclerView, because onViewCreated casts the view to
        // one.
        return inflater.inflate(2131559248, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Throws ClassCastException if the inflated root is any other view type.
        RecyclerView list = (RecyclerView) view;
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(new TimeOptionAdapter());
    }


    /**
     * Its fields are package-private so the adapter can read label, seconds and selected directly.
     */
    public class TimeOption {
        String label;
        int seconds;
        boolean selected;

        public TimeOption(String label, int  seconds) {
            this.label = label;
            this.seconds = seconds;
        }
    }

    private class TimeOptionAdapter extends RecyclerView.Adapter<TimeOptionViewHolder> {



        TimeOptionAdapter() {

        }

        @NonNull
        @Override
        public TimeOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TimeOptionViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull TimeOptionViewHolder holder, int position) {
            holder.titleView.setText(options.get(position).label);
            // INVISIBLE rather than GONE keeps the icon's space, so rows line up whether or not
            // they are checked.
            holder.checkView.setVisibility(options.get(position).selected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }


    private class TimeOptionViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        ImageView checkView;

        TimeOptionViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The row layout must contain the text, image and ll_action_container views that are
            // looked up below.
            super(inflater.inflate(2131559249, parent, false));
            titleView = itemView.findViewById(R.id.text);
            checkView = itemView.findViewById(com.bun.miitmdid.R.id.image);
            // Clicks go to the container inside the row, not to itemView, so taps outside that
            // container do nothing.
            itemView.findViewById(R.id.ll_action_container).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is read at click time rather than captured at bind time, so
                        // a recycled holder reports the row it shows now.
                        listener.onTimeSelected(options.get(getAdapterPosition()).seconds);
                        // Dismissal sits inside the null check, so with no listener the sheet
                        // stays open.
                        dismiss();
                    }
                }
            });

        }


    }

    /**
     * Receives the chosen option's seconds, for example 3600 for the third row.
     */
    public interface TimeSelectedListener {
        void onTimeSelected(int seconds);
    }
}
