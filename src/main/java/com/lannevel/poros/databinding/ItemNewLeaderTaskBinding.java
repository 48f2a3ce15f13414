/*
 * Gives typed access to the icon, name, info and status views of one task item in
 * item_new_leader_task. The steps run in a fixed order: inflate creates the views, then bind
 * resolves all four children by ID in the order icon, info, name, status. The constructor only
 * stores them in final fields that do not change afterward.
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
 * 小头目任务布局
 *
 * 功能：展示小头目的任务，包括任务图标、任务名称、任务信息、任务状态
 */
public final class ItemNewLeaderTaskBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    // 任务图标
    @NonNull
    public final ImageView ivTaskIcon;

    // 任务信息
    @NonNull
    public final TextView tvTaskInfo;

    // 任务名称
    @NonNull
    public final TextView tvTaskName;

    // 任务状态
    @NonNull
    public final TextView tvTaskStatus;

    private ItemNewLeaderTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTaskIcon,
                                     @NonNull TextView tvTaskInfo, @NonNull TextView tvTaskName,
                                     @NonNull TextView tvTaskStatus) {
        this.rootView = rootView;
        this.ivTaskIcon = ivTaskIcon;
        this.tvTaskInfo = tvTaskInfo;
        this.tvTaskName = tvTaskName;
        this.tvTaskStatus = tvTaskStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定小头目任务布局
     *
     * @param rootView 根布局
     * @return 小头目任务布局绑定对象
     */
    @NonNull
    public static ItemNewLeaderTaskBinding bind(@NonNull View rootView) {
        // Keeps the ID currently being looked up; because of the labeled block, this is exactly
        // the ID reported when a lookup comes back null.
        int id;
        missingId:
        {
            // 任务图标
            id = R.id.iv_task_icon;
            ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskIcon == null) {
                break missingId;
            }

            // 任务信息
            id = R.id.tv_task_info;
            TextView tvTaskInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskInfo == null) {
                break missingId;
            }

            // 任务名称
            id = R.id.tv_task_name;
            TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskName == null) {
                break missingId;
            }
            // 任务状态
            id = R.id.tv_task_status;
            TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskStatus == null) {
                break missingId;
            }

            // Only reached when all four lookups succeed. The cast requires the inflated root to
            // be a ConstraintLayout, otherwise a ClassCastException is thrown here.
            return new ItemNewLeaderTaskBinding((ConstraintLayout) rootView, ivTaskIcon, tvTaskInfo, tvTaskName, tvTaskStatus);
        }
        // The first missing view in lookup order decides the message, so if both tv_task_name and
        // tv_task_status are absent only tv_task_name is named.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 加载小头目任务布局
     *
     * @param inflater 布局加载器
     * @return 小头目任务布局绑定对象
     */
    @NonNull
    public static ItemNewLeaderTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 加载小头目任务布局
     *
     * @param inflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局中
     * @return 小头目任务布局绑定对象
     */
    @NonNull
    public static ItemNewLeaderTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout parameters for
        // the root from the parent without adding it yet.
        View root = inflater.inflate(R.layout.item_new_leader_task, parent, false);
        
        // Attaching is done by hand after inflation. parent must be non-null whenever
        // attachToParent is true, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
