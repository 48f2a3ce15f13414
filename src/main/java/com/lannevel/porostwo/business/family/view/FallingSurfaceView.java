/*
 * The surface callbacks start and stop a draw thread that runs run(). run spawns packets, drops
 * expired ones and paints each frame. onTouchEvent, on the UI thread, hit-tests the same packet
 * list. Both threads lock on packets around every read and write of the list. The flags and the
 * count are volatile, so a write on one thread is seen by the other.
 */
package com.lannevel.porostwo.business.family.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.lannevel.poros.R;
import com.lannevel.porostwo.widgets.DimensionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The red-packet rain drawn on a surface: for ten seconds a packet drops from a random spot at the
 * top every 250 ms and crosses the view in 4 s; each tap on a falling packet counts once
 * (clickCount) and takes it away. surfaceCreate tells whether the surface came up; when it did
 * not, the dialogs run the rain in RedPacketsLayout instead and set runOther, so this view starts
 * nothing, and clear mFlag, which stops a running draw loop.
 */
public class FallingSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * One packet every 250 ms over the 10 s rain gives about 40 packets in all.
     */
    private static final long SPAWN_MS = 250;
    private static final long FALL_MS = 4000;
    private static final long RAIN_MS = 10000;
    private static final long FRAME_MS = 16;

    /** Each packet: its left edge and the time it started falling. */
    private final List<long[]> packets = new ArrayList<>();
    private final Random random = new Random();
    private final Drawable packetDrawable;
    /**
     * Packet size in pixels, from 50 × 65 dp. It is used for both the spawn range and the hit
     * test.
     */
    private final int itemWidth = DimensionUtils.INSTANCE.dpToPxInt(50);
    private final int itemHeight = DimensionUtils.INSTANCE.dpToPxInt(65);
    private volatile boolean surfaceCreate;
    private volatile boolean runOther;
    private volatile boolean mFlag;
    private volatile int clickCount;
    private Thread drawThread;

    public FallingSurfaceView(Context context) {
        this(context, null);
    }

    public FallingSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_palace_red_packet);
        // If the packet image cannot be loaded, a plain red rectangle is drawn instead.
        packetDrawable = drawable != null ? drawable : new ColorDrawable(Color.RED);
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public boolean getSurfaceCreate() {
        return surfaceCreate;
    }

    public boolean isRunOther() {
        return runOther;
    }

    public void setRunOther(boolean runOther) {
        this.runOther = runOther;
    }

    public boolean getMFlag() {
        return mFlag;
    }

    public void setMFlag(boolean flag) {
        mFlag = flag;
    }

    public int getClickCount() {
        return clickCount;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreate = true;
        // With runOther set, the surface is still marked as created but no thread starts, so the
        // other layout is the only rain running.
        if (runOther) return;
        // Each new surface restarts the rain from scratch: count zero and no packets.
        clickCount = 0;
        synchronized (packets) {
            packets.clear();
        }
        mFlag = true;
        drawThread = new Thread(this, "FallingSurfaceView");
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mFlag = false;
        surfaceCreate = false;
        Thread thread = drawThread;
        drawThread = null;
        if (thread != null) {
            try {
                // Waits at most 200 ms for the loop to see mFlag cleared and stop drawing on the
                // surface being destroyed. A thread that takes longer is not waited for.
                thread.join(200);
            } catch (InterruptedException e) {
                // Keeps the interrupt status of the calling thread.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        long rainStart = System.currentTimeMillis();
        // Setting lastSpawn one interval back makes the very first frame spawn a packet.
        long lastSpawn = rainStart - SPAWN_MS;
        while (mFlag) {
            long now = System.currentTimeMillis();
            int width = getWidth();
            int height = getHeight();
            synchronized (packets) {
                // New packets appear only during the first 10 s. After that, the packets already
                // falling finish, and the loop draws empty frames until mFlag is cleared.
                if (now - rainStart < RAIN_MS && now - lastSpawn >= SPAWN_MS) {
                    lastSpawn = now;
                    // Keeps the packet inside the view: at width 1080 and a 150 px packet, left
                    // falls in 0..929. A view no wider than a packet, including an unmeasured
                    // width of 0, uses nextInt(1), which puts every packet at 0. nextInt needs a
                    // positive bound.
                    int left = random.nextInt(width <= itemWidth ? 1 : width - itemWidth);
                    packets.add(new long[]{left, now});
                }
                Iterator<long[]> it = packets.iterator();
                while (it.hasNext()) {
                    // A packet older than 4 s has passed the bottom, so it is dropped. A packet
                    // lives at most 4 s plus one frame.
                    if (now - it.next()[1] > FALL_MS) it.remove();
                }
            }
            Canvas canvas = null;
            try {
                canvas = getHolder().lockCanvas();
                if (canvas != null) {
                    // The surface is translucent and on top, so the last frame is cleared to
                    // transparent before drawing.
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                    synchronized (packets) {
                        for (long[] packet : packets) {
                            int top = topOf(packet, now, height);
                            packetDrawable.setBounds((int) packet[0], top, (int) packet[0] + itemWidth, top + itemHeight);
                            packetDrawable.draw(canvas);
                        }
                    }
                }
            } finally {
                // Posts the canvas even if drawing threw, so the surface is not left locked.
                if (canvas != null) getHolder().unlockCanvasAndPost(canvas);
            }
            try {
                Thread.sleep(FRAME_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the loop.
                return;
            }
        }
    }

    private int topOf(long[] packet, long now, int height) {
        // Progress is capped at 1. For example, with height 2000 and itemHeight 195: at 0 ms top
        // is -195 (just above the view); at 2000 ms it is -195 + 2195 × 0.5 = 902; at 4000 ms it
        // is 2000 (just below the view).
        float progress = Math.min(1f, (now - packet[1]) / (float) FALL_MS);
        return (int) (-itemHeight + (height + itemHeight) * progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press counts; every other action goes to the default handling.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return super.onTouchEvent(event);
        long now = System.currentTimeMillis();
        float x = event.getX();
        float y = event.getY();
        synchronized (packets) {
            // Walks from the newest packet. That packet is drawn last and so lies on top, so it is
            // the one taken where packets overlap.
            for (int i = packets.size() - 1; i >= 0; i--) {
                long[] packet = packets.get(i);
                int top = topOf(packet, now, getHeight());
                // The hit test uses where the packet is at the moment of the touch, not where the
                // last frame drew it.
                if (x >= packet[0] && x <= packet[0] + itemWidth && y >= top && y <= top + itemHeight) {
                    packets.remove(i);
                    clickCount++;
                    return true;
                }
            }
        }
        // A press that misses every packet still consumes the event.
        return true;
    }
}
