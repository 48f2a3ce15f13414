/*
 * Holds direct references to the three text views of a task list item, so calling code can set
 * title, description and status without repeated ID lookups. Either inflate overload builds the
 * view tree from item_new_cp_love_task and hands its root to bind. bind looks up each required
 * child and only then calls the private constructor. If any child is absent, an exception is
 * thrown and no half-filled binding is returned.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

/**
 * CP任务列表项布局
 *
 * 功能：展示任务的列表项，包含任务标题、描述和状态跳转按钮
 */
public final class ItemNewCpLoveTaskBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final ConstraintLayout rootView;

    // 任务描述
    @NonNull
    public final TextView tvDesc;

    // 任务状态跳转按钮
    @NonNull
    public final TextView tvStatus;

    // 任务标题
    @NonNull
    public final TextView tvTitle;

    private ItemNewCpLoveTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
                                     @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
        this.rootView = rootView;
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
     * 绑定任务列表项布局
     *
     * @param rootView 根布局
     * @return 任务列表项绑定对象
     */
    @NonNull
    public static ItemNewCpLoveTaskBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup failed, letting the throw below name it.
        int id;
        missingId:
        {
            // 任务描述
            id = R.id.tv_desc;
            // findChildViewById returns null when no descendant carries this ID; the break then
            // skips all remaining lookups.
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

            return new ItemNewCpLoveTaskBinding((ConstraintLayout) rootView, tvDesc, tvStatus, tvTitle);
        }
        // Reached only through a break. If tv_desc and tv_status are found but tv_title is not, id
        // holds R.id.tv_title and the message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 加载任务列表项布局
     *
     * @param layoutInflater 布局加载器
     * @return 任务列表项绑定对象
     */
    @NonNull
    public static ItemNewCpLoveTaskBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * 加载任务列表项布局
     *
     * @param layoutInflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局中
     * @return 任务列表项绑定对象
     */
    @NonNull
    public static ItemNewCpLoveTaskBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_new_cp_love_task, parent, false);
        
        if (attachToParent) {
            parent.addView(root);
        }
        
        return bind(root);
    }
}
