// Stand-in for the Cocos engine's CocosActivity (com.cocos.lib), which ships with the engine and
// no registry serves. The engine and its scenes are not rebuilt: the activity sets up the engine's
// GlobalObject and shows a plain light-grey panel with the word "Cocos" where the game would render.
package com.cocos.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CocosActivity extends Activity {
    protected FrameLayout mFrameLayout;
    private SurfaceView mSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalObject.init(this, this);
        mFrameLayout = new FrameLayout(this);
        mFrameLayout.setBackgroundColor(Color.rgb(0xD8, 0xDE, 0xE6));
        mSurfaceView = new SurfaceView(this);
        mFrameLayout.addView(mSurfaceView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        TextView label = new TextView(this);
        label.setText("Cocos");
        label.setTextColor(Color.rgb(0x1E, 0x24, 0x30));
        label.setGravity(Gravity.CENTER);
        mFrameLayout.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(mFrameLayout);
    }

    /** The surface the engine would render into; the game screen shows or hides it. */
    public SurfaceView getSurfaceView() {
        return mSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (GlobalObject.getActivity() == this) GlobalObject.release();
    }
}
