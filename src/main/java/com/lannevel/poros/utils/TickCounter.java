/*
 * Counts seconds for a listener: a Timer fires every second on its own thread and posts a message
 * to a Handler, so counting and onTick run on the Handler's thread. The listener gets 1 up to 60,
 * then the next message stops and resets.
 */
package com.lannevel.poros.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TickCounter {
    public interface TickListener {
        void onTick(int ticks);
    }

    private Timer mTimer; // 计时器
    private TimerTask mTask; // 任务
    private int mCount = 0; // 当前计数

    private int mTotalCount = 60; // 计数器结束值

    private TickListener mListener;

    // 用SuppressLint消除Handler泄漏的lint警告
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        //对数据进行更新
        @Override
        public void handleMessage(Message msg) {
            synchronized (TickCounter.this) { // 线程安全
                mCount++;
                if (mCount <= mTotalCount) {
                    if (mListener != null) {
                        mListener.onTick(mCount);
                    }
                } else {
                    stop();
                }
            }
        }
    };

    /**
     * 停止计数并重置
     */
    public void stop() {
        mCount = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        // Removing queued what=1 messages keeps ticks already posted by the timer from arriving
        // after stop.
        mHandler.removeMessages(1);
    }

    public TickCounter() {
    }

    public TickCounter setListener(TickListener listener) {
        mListener = listener;
        return this;
    }

    public void start() {
        // Repeated start calls are ignored while running; the first tick arrives at once because
        // the delay is 0.
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                //需要做的事:发送消息
                Message message = mHandler.obtainMessage(1);
                mHandler.sendMessage(message);
                }
            };
            mTimer.schedule(mTask, 0, 1000); // 1s为一次计数
        }
    }
}
