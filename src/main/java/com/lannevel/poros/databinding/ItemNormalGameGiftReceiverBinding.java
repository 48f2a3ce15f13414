/*
 * Binds one gift receiver row: avatar container, avatar image, animated frame, name, relation and
 * a selection indicator. Unlike the other children, contentView is not looked up by ID. bind takes
 * it from the root itself, so contentView and getRoot return the same LinearLayout. Both inflate
 * overloads create the tree from item_normal_game_gift_receiver and pass it through bind, which
 * throws on the first missing child.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGImageView;

/**
 * 普通游戏礼物接收者列表项布局
 *
 * 功能：展示普通游戏礼物接收者的列表项，包含接收者头像、头像框、名称、关系、选中状态等信息
 */
public final class ItemNormalGameGiftReceiverBinding implements ViewBinding {
    // 根布局
    @NonNull
    private final LinearLayout rootView;

    // 头像容器
    @NonNull
    public final FrameLayout avatarContainer;

    // 内容视图（即根布局）
    @NonNull
    public final LinearLayout contentView;

    // 头像图片
    @NonNull
    public final ImageView ivAvatar;

    // 选中状态
    @NonNull
    public final TextView ivSelectedCheck;

    // 头像框动画
    @NonNull
    public final PAGImageView pagAvatarFrame;

    // 用户名
    @NonNull
    public final TextView tvName;

    // 关系
    @NonNull
    public final TextView tvRelation;

    private ItemNormalGameGiftReceiverBinding(@NonNull LinearLayout rootView,
                                               @NonNull FrameLayout avatarContainer,
                                               @NonNull LinearLayout contentView,
                                               @NonNull ImageView ivAvatar,
                                               @NonNull TextView ivSelectedCheck,
                                               @NonNull PAGImageView pagAvatarFrame,
                                               @NonNull TextView tvName,
                                               @NonNull TextView tvRelation) {
        this.rootView = rootView;
        this.avatarContainer = avatarContainer;
        // Receives the same object as rootView from bind, so changes made through either field
        // affect one view.
        this.contentView = contentView;
        this.ivAvatar = ivAvatar;
        this.ivSelectedCheck = ivSelectedCheck;
        this.pagAvatarFrame = pagAvatarFrame;
        this.tvName = tvName;
        this.tvRelation = tvRelation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 绑定普通游戏礼物接收者列表项布局
     *
     * @param rootView 根布局
     * @return 普通游戏礼物接收者列表项绑定对象
     */
    @NonNull
    public static ItemNormalGameGiftReceiverBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; a break leaves it set so the throw below can report
        // which child was missing.
        int id;
        missingId:
        {
            // 头像容器
            id = R.id.avatar_container;
            // avatar_container is checked first, so a missing container is reported before the
            // contentView cast ever tests the root's type.
            FrameLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (avatarContainer == null) {
                break missingId;
            }

            // 内容视图
            LinearLayout contentView = (LinearLayout) rootView;

            // 头像图片
            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // 选中状态
            id = R.id.iv_selected_check;
            TextView ivSelectedCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectedCheck == null) {
                break missingId;
            }

            // 头像框动画
            id = R.id.pag_avatar_frame;
            // PAGImageView comes from the libpag library; like the rest, this lookup only checks
            // that a view with the ID exists.
            PAGImageView pagAvatarFrame = ViewBindings.findChildViewById(rootView, id);
            if (pagAvatarFrame == null) {
                break missingId;
            }

            // 用户名
            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // 关系
            id = R.id.tv_relation;
            TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
            if (tvRelation == null) {
                break missingId;
            }

            // The root is cast to LinearLayout a second time here; the rootView and contentView
            // arguments both refer to that one object.
            return new ItemNormalGameGiftReceiverBinding((LinearLayout) rootView, avatarContainer, contentView, ivAvatar, ivSelectedCheck, pagAvatarFrame, tvName, tvRelation);
        }
        // With avatar_container, iv_avatar and iv_selected_check present but pag_avatar_frame
        // missing, id is R.id.pag_avatar_frame and tv_name and tv_relation are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * 加载普通游戏礼物接收者列表项布局
     *
     * @param layoutInflater 布局加载器
     * @return 普通游戏礼物接收者列表项绑定对象
     */
    @NonNull
    public static ItemNormalGameGiftReceiverBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * 加载普通游戏礼物接收者列表项布局
     *
     * @param layoutInflater 布局加载器
     * @param parent 父布局
     * @param attachToParent 是否添加到父布局中
     * @return 普通游戏礼物接收者列表项绑定对象
     */
    @NonNull
    public static ItemNormalGameGiftReceiverBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Using false here makes inflate return the item's own root instead of parent, which bind
        // needs to cast to LinearLayout.
        View root = layoutInflater.inflate(R.layout.item_normal_game_gift_receiver, parent, false);
        
        if (attachToParent) {
            // Manual attach after inflation; requires a non-null parent when attachToParent is
            // true.
            parent.addView(root);
        }
        
        return bind(root);
    }
}
