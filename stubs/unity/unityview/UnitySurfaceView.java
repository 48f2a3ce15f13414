// Stand-in for the game SDK's Unity surface view (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves: a plain surface the player in the
// Unity service would draw on; it keeps its listener.
package unityview;

import android.content.Context;
import android.view.SurfaceView;

import channel.ChannelSubscription;

public class UnitySurfaceView extends SurfaceView {
    public ChannelSubscription listener;

    public UnitySurfaceView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setOnSudUnitySurfaceListener(ChannelSubscription listener) {
        this.listener = listener;
    }
}
