// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.business.chatroom.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * A chat-room message row of the adapter: its content layout, and how it finds and fills its views.
 * {@link #bind} makes the row the first time (the content with a progress bar and a retry mark
 * beside it) and fills it with a message; a tap on the content goes to {@link #onItemClick}.
 */
public abstract class ChatRoomMsgViewHolderBase {
    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    protected View view;
    protected IMMessage message;
    protected ProgressBar progressBar;
    protected View alertButton;
    private FrameLayout contentContainer;

    public ChatRoomMsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** The bubble behind a received message's content; 0 leaves it as the layout has it. */
    protected int leftBackground() {
        return 0;
    }

    /** The bubble behind one's own message's content; 0 leaves it as the layout has it. */
    protected int rightBackground() {
        return 0;
    }

    protected void onItemClick() {
    }

    /** The row for this message, made inside parent the first time. */
    public View bind(ViewGroup parent, IMMessage message) {
        if (view == null) {
            context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            alertButton = new TextView(context);
            ((TextView) alertButton).setText("!");
            progressBar = new ProgressBar(context);
            contentContainer = new FrameLayout(context);
            LayoutInflater.from(context).inflate(getContentResId(), contentContainer, true);
            row.addView(alertButton);
            row.addView(progressBar);
            row.addView(contentContainer);
            view = row;
            inflateContentView();
            contentContainer.setOnClickListener(v -> onItemClick());
        }
        this.message = message;
        int background = isReceivedMessage() ? leftBackground() : rightBackground();
        if (background != 0) contentContainer.setBackgroundResource(background);
        bindContentView();
        return view;
    }

    protected final <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    protected final void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).gravity = gravity;
        } else if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
        view.setLayoutParams(params);
    }
}
