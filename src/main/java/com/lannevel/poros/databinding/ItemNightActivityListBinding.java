/*
 * Binds one night activity row, holding its cover image, background, title, time range, status
 * text and action button as final fields. bind resolves the six children by ID in a fixed order
 * and fails fast on the first absent one. The inflate overloads build the tree from
 * item_night_activity_list and route it through bind. getRoot returns the same ConstraintLayout
 * that bind received.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * 夜晚活动列表项布局
 *
 * 功能：展示夜晚活动的列表项，包含活动名称、活动封面、活动状态、活动时间段、活动按钮
 */
public final class ItemNightActivityListBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    // 活动状态
    @NonNull
    public final TextView activityStatus;

    // 活动背景
    @NonNull
    public final View bg;

    // 活动封面
    @NonNull
    public final ImageView coverImg;

    // 活动按钮
    @NonNull
    public final TextView itemBtn;

    // 活动时间段
    @NonNull
    public final TextView timeRange;

    // 活动名称
    @NonNull
    public final TextView title;

    private ItemNightActivityListBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView activityStatus, @NonNull View bg,
                                         @NonNull ImageView coverImg, @NonNull TextView itemBtn,
                                         @NonNull TextView timeRange, @NonNull TextView title) {
        this.rootView = rootView;
        this.activityStatus = activityStatus;
        this.bg = bg;
        this.coverImg = coverImg;
        this.itemBtn = itemBtn;
        this.timeRange = timeRange;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定夜晚活动列表项布局
     *
     * @param rootView 根布局
     * @return 夜晚活动列表项绑定对象
     */
    @NonNull
    public static ItemNightActivityListBinding bind(@NonNull View rootView) {
        // Assigned before every lookup so that, when the labeled block is left by break, it names
        // the ID that was not found.
        int id;
        missingId:
        {
            // 活动状态
            id = R.id.activityStatus;
            TextView activityStatus = ViewBindings.findChildViewById(rootView, id);
            if (activityStatus == null) {
                break missingId;
            }

            // 活动背景
            id = R.id.bg;
            // bg is kept as a plain View, so any view type with this ID satisfies the lookup; only
            // the null check applies.
            View bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            // 活动封面
            id = R.id.coverImg;
            ImageView coverImg = ViewBindings.findChildViewById(rootView, id);
            if (coverImg == null) {
                break missingId;
            }

            // 活动按钮
            id = R.id.itemBtn;
            TextView itemBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemBtn == null) {
                break missingId;
            }

            // 活动时间段
            id = R.id.timeRange;
            TextView timeRange = ViewBindings.findChildViewById(rootView, id);
            if (timeRange == null) {
                break missingId;
            }

            // 活动名称
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Built only after all six children are found; the root must be a ConstraintLayout for
            // the cast to succeed.
            return new ItemNightActivityListBinding((ConstraintLayout) rootView, activityStatus, bg, coverImg, itemBtn, timeRange, title);
        }
        // If coverImg is absent, the break happens with id set to R.id.coverImg, and itemBtn,
        // timeRange and title are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 加载夜晚活动列表项布局
     *
     * @param layoutInflater 布局加载器
     * @return 夜晚活动列表项绑定对象
     */
    @NonNull
    public static ItemNightActivityListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Convenience form for callers with no parent: equivalent to inflating with a null parent
        // and attachToParent false.
        return inflate(layoutInflater, null, false);
    }

    /**
     * 加载夜晚活动列表项布局
     *
     * @param layoutInflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局中
     * @return 夜晚活动列表项绑定对象
     */
    @NonNull
    public static ItemNightActivityListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root rather than
        // the parent, and that root is what bind casts.
        View root = layoutInflater.inflate(R.layout.item_night_activity_list, parent, false);
        
        if (attachToParent) {
            // parent is @Nullable, yet must be non-null when attachToParent is true because
            // addView is called on it.
            parent.addView(root);
        }
        
        return bind(root);
    }
}
