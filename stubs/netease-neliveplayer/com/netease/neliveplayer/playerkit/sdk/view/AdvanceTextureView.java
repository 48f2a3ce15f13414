// Stand-in for the live player kit's video view (a source module that ships with the NetEase live
// player): written from the app's calls only. A TextureView that hands its surface to the player
// through the app's RenderView interface; it takes the size its layout gives it.
package com.netease.neliveplayer.playerkit.sdk.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.lannevel.lib.avchat.netease.player.core.view.RenderView;
import com.lannevel.lib.avchat.netease.player.sdk.model.VideoScaleMode;

public class AdvanceTextureView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {
    private RenderCallback callback;
    private Surface surface;

    public AdvanceTextureView(Context context) {
        this(context, null);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setCallback(RenderCallback callback) {
        this.callback = callback;
        if (callback != null && surface != null) callback.onSurfaceCreated(surface);
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight, int videoSarNum, int videoSarDen, VideoScaleMode scaleMode) {
        requestLayout();
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public void onSetupRenderView() {
        requestLayout();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (callback != null) callback.onSurfaceCreated(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        if (callback != null && surface != null) callback.onSurfaceChanged(surface, 0, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (callback != null) callback.onSurfaceDestroyed(surface);
        if (surface != null) surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
