/*
 * Shows gift images from a list of URLs, each loaded through Glide with a center crop followed by
 * rounded corners. setUrls copies the given URLs into a list the adapter owns and redraws all
 * items. Each item view is the inflated layout root, used directly as the ImageView.
 */
package com.lannevel.poros.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lannevel.poros.R;

import java.util.ArrayList;
import java.util.List;

import app.glide.GlideApp;

public class GuardGiftAdapter extends RecyclerView.Adapter<GuardGiftAdapter.GuardGiftViewHolder> {
    private Context context;
    private List<String> urls = new ArrayList<>();
    private RequestOptions options;
    private RoundedCorners transformation;

    public GuardGiftAdapter(Context context) {
        this.context = context;
        // A 1-pixel corner radius, applied after CenterCrop in the options below, so each image is
        // first cropped to fill its view and then rounded.
        transformation = new RoundedCorners(1);
        options = new RequestOptions().transform(new CenterCrop(), transformation);
    }

    @Override
    public void onBindViewHolder(@NonNull GuardGiftViewHolder holder, int position) {
        String url = urls.get(position);
        GlideApp.with(context)
                .load(url)
                .apply(options)
                .into(holder.image);
    }

    @NonNull
    @Override
    public GuardGiftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout root must be an ImageView, because GuardGiftViewHolder casts itemView to one.
        View viewHolder = LayoutInflater.from(context).inflate(R.layout.viewholder_layout_guard_gift, parent, false);
        return new GuardGiftViewHolder(viewHolder);
    }

    public void setUrls(List<String> list) {
        // Clearing and refilling reuses the same list instance, so the adapter does not share the
        // caller's list; a null argument throws in addAll before any redraw.
        this.urls.clear();
        this.urls.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (urls == null) {
            return 0;
        }
        return urls.size();
    }

    public static class GuardGiftViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public GuardGiftViewHolder(@NonNull View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
