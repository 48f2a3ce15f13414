/*
 * Exposes the icon, title, description and status views of one newcomer live task row so list code
 * can fill them directly. The single-argument inflate delegates to the three-argument one with no
 * parent. That overload inflates item_newer_live_task_list and passes the root to bind. bind
 * checks the four required children before building the object and throws on the first one it
 * cannot find.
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
 * 新手直播-任务列表项布局
 *
 * 功能：展示任务的列表项，包含任务标题、描述、任务图标、任务状态跳转
 */
public final class ItemNewerLiveTaskListBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    // 任务图标
    @NonNull
    public final ImageView ivIcon;

    // 任务描述
    @NonNull
    public final TextView tvDesc;

    // 任务状态跳转按钮
    @NonNull
    public final TextView tvStatus;

    // 任务标题
    @NonNull
    public final TextView tvTitle;

    private ItemNewerLiveTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
                                         @NonNull TextView tvDesc, @NonNull TextView tvStatus,
                                         @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDesc = tvDesc;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定新手直播-任务列表项布局
     *
     * @param rootView 根布局
     * @return 任务列表项绑定对象
     */
    @NonNull
    public static ItemNewerLiveTaskListBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup leave by break with id still set, so one throw
        // serves every missing view.
        int id;
        missingId:
        {
            // 任务图标
            id = R.id.iv_icon;
            // Lookup order is iv_icon, tv_desc, tv_status, tv_title; reordering these steps
            // changes which ID an error reports when several are missing.
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }
            // 任务描述
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // 任务状态跳转按钮
            id = R.id.tv_status;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // 任务标题
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // All four children are non-null at this point, matching the @NonNull fields the
            // constructor fills.
            return new ItemNewerLiveTaskListBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvStatus, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 加载新手直播-任务列表项布局
     *
     * @param layoutInflater 布局加载器
     * @return 任务列表项绑定对象
     */
    @NonNull
    public static ItemNewerLiveTaskListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent the inflater has no container to build the root's layout parameters
        // from, and nothing is attached, so the caller adds the root to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    /**
     * 加载新手直播-任务列表项布局
     *
     * @param layoutInflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局中
     * @return 任务列表项绑定对象
     */
    @NonNull
    public static ItemNewerLiveTaskListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_newer_live_task_list, parent, false);
        
        // When attachToParent is true the root is appended as the parent's last child; a null
        // parent in that case fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
