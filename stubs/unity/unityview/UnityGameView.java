// Stand-in for the game SDK's Unity player view (tech.renlefen.gip, under the name the app's Unity
// bridge gives it), which no registry serves: Unity's player panel (com.unity3d.player.UnityPlayer
// stand-in) over a surface whose callbacks reach the callback set last; the host context it is told
// to use is kept.
package unityview;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.unity3d.player.UnityPlayer;

public class UnityGameView extends UnityPlayer {
    public SurfaceHolder.Callback surfaceCallback;
    public Context hostContext;

    public UnityGameView(Context context) {
        super(context);
        hostContext = context;
        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (surfaceCallback != null) surfaceCallback.surfaceCreated(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (surfaceCallback != null) surfaceCallback.surfaceChanged(holder, format, width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (surfaceCallback != null) surfaceCallback.surfaceDestroyed(holder);
            }
        });
        addView(surface, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        surfaceCallback = callback;
    }

    public void setContextByReflect(Context context) {
        hostContext = context;
    }
}
