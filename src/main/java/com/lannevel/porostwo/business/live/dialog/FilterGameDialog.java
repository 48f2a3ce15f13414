/*
 * Bottom sheet that offers three fixed game-status filters and reports the chosen status code to a
 * listener. onCreate builds the options, onViewCreated treats the inflated root as a RecyclerView,
 * and the adapter and holders read the fragment's options list and listener directly. It reuses
 * the same list and row layout ids as ChooseTimeDialogFragment and differs mainly in its option
 * data and callback. A tap does nothing unless a listener has been set.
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

public class FilterGameDialog extends BottomSheetDialogFragment {

    /**
     * Takes no arguments; the listener is attached afterwards through the chainable setListener.
     */
    public static FilterGameDialog newInstance() {
        return new FilterGameDialog();
    }

    private List<GameFilterOption> options = new ArrayList<>();
    /**
     * Held only in this field, so after the system recreates the fragment, taps do nothing until
     * setListener is called again.
     */
    private GameFilterListener listener;

    public FilterGameDialog setListener(GameFilterListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Status codes 0, 1 and 2, in display order; onCreate appends them each time it runs.
        options.add(new GameFilterOption("全部", 0));
        options.add(new GameFilterOption("未开始", 1));
        options.add(new GameFilterOption("游戏中", 2));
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
        list.setAdapter(new GameFilterAdapter());
    }


    /**
     * Static, unlike TimeOption in the duration dialog, so instances hold no reference to the
     * fragment.
     */
    public static class GameFilterOption {
        String label;
        boolean selected;
        int status;

        public GameFilterOption(String label, int status) {
            this.label = label;
            this.status = status;
        }
    }

    private class GameFilterAdapter extends RecyclerView.Adapter<GameFilterViewHolder> {

        GameFilterAdapter() {

        }

        @NonNull
        @Override
        public GameFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new GameFilterViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(@NonNull GameFilterViewHolder holder, int position) {
            holder.titleView.setText(options.get(position).label);
            // INVISIBLE keeps the icon's space so row text stays aligned.
            holder.checkView.setVisibility(options.get(position).selected ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return options.size();
        }
    }


    private class GameFilterViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView;
        ImageView checkView;

        GameFilterViewHolder(LayoutInflater inflater, ViewGroup parent) {
            // The row layout must contain the text, image and ll_action_container views that are
            // looked up below.
            super(inflater.inflate(2131559249, parent, false));
            titleView = itemView.findViewById(R.id.text);
            checkView = itemView.findViewById(com.bun.miitmdid.R.id.image);
            // The method reference binds this holder, so onItemClicked reads its position at click
            // time.
            itemView.findViewById(R.id.ll_action_container).setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            if (listener != null) {
                // Reports the status code of the tapped row, for example 2 for the third row.
                listener.onGameFilterSelected(options.get(getAdapterPosition()).status);
                // Dismissal happens only after the listener is called; with no listener the sheet
                // stays open.
                dismiss();
            }
        }
    }

    /**
     * Receives one of the status codes 0, 1 or 2 listed in onCreate.
     */
    public interface GameFilterListener {
        void onGameFilterSelected(int status);
    }
}
