/*
 * Shows three copies of one image stacked at the center, each repeatedly growing from 1.0x to 1.4x
 * while fading from full to 0.1 opacity, with a larger empty ImageView on top. Animations are
 * built at construction. Attaching starts the first ripple and posts messages that start the
 * others one and two spacing intervals later, and detaching cancels pending messages and clears
 * the animations. With the default 50 ms spacing each cycle lasts 150 ms, so the ripples run a
 * third of a cycle apart.
 */
package com.lannevel.poros.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lannevel.poros.R;

public class RippleView extends RelativeLayout{

    //显示下一个水波纹的间隔时间
    private int showSpacingTime=50;

    private AnimationSet[] animationSets=new AnimationSet[3];
    //最该控件内中心图片
    private ImageView centerImage;
    private ImageView[] rippleViews=new ImageView[3];
    //水波纹View的尺寸
    private float rippleWidth=60;
    private float rippleHeight=60;
    private int imageResId;

    public RippleView(Context context) {
        super(context);
        init(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init(context);
    }

    /**
     * Rounds to the nearest pixel: 60 dp at density 2.0 gives (int) 120.5 = 120.
     */
    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleView);
        // Reads the styleable by index, and each value falls back to the field default when its
        // attribute is absent.
        showSpacingTime = a.getInt(3, 50);
        rippleWidth = a.getDimension(2, 60);
        rippleHeight = a.getDimension(1, 60);
        imageResId = a.getResourceId(0, R.drawable.bowen_00000);
        a.recycle();
    }

    private void init(Context context) {
        setLayout(context);
        for (int i=0; i<rippleViews.length; i++) {
            // Each view gets its own AnimationSet so their cycles can be offset in time; the
            // durations use showSpacingTime as read at this point.
            animationSets[i] = createAnimationSet();
        }
    }

    private AnimationSet createAnimationSet() {
        // Both child animations share the set's interpolator, last three spacing intervals per
        // cycle, repeat without end and scale about the view's center.
        AnimationSet set=new AnimationSet(true);
        //透明度渐变动画，从1.0到0.1
        Animation alphaAnimation=new AlphaAnimation(1.0f, 0.1f);
        //缩放动画，由小变大，1.0→1.4
        Animation scaleAnimation=new ScaleAnimation(1.0f, 1.4f, 1.0f, 1.4f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(showSpacingTime*3L);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setDuration(showSpacingTime*3L);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        return set;
    }

    private void setLayout(Context context) {
        //设置水波纹向图片展开时图片的尺寸,作为布局参数传入
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(dpToPx(context, rippleWidth), dpToPx(context, rippleHeight));
        //水波纹展开时中心点不变,特别的地方
        params.addRule(CENTER_IN_PARENT, -1);
        for (int i=0; i<3; i++) {
            rippleViews[i] = new ImageView(context);
            rippleViews[i].setImageResource(imageResId);

            //初始化View,默认都是绘制在中间位置,并且会被上一层View覆盖,后面对他们设置动画
            this.addView(rippleViews[i], params);
        }
        // The center image is 10 px wider and taller than the ripples and, being added last, draws
        // above them.
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams(dpToPx(context, rippleWidth)+10, dpToPx(context, rippleHeight)+10);
        params2.addRule(CENTER_IN_PARENT, -1);

        //初始化最中间的View
        centerImage = new ImageView(context);
        this.addView(centerImage, params2);
    }

    /**
     * Message 1 starts the second ripple and message 2 the third; the first ripple is started
     * directly in onAttachedToWindow.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:
                    rippleViews[1].startAnimation(animationSets[1]);
                    break;
                case 2:
                    rippleViews[2].startAnimation(animationSets[2]);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rippleViews[0].startAnimation(animationSets[0]);
        handler.sendEmptyMessageDelayed(1, showSpacingTime);
        handler.sendEmptyMessageDelayed(2, showSpacingTime*2L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops any start messages still pending, so no ripple is started after detaching.
        handler.removeCallbacksAndMessages(null);
        for (ImageView rippleView : rippleViews) {
            rippleView.clearAnimation();
        }
        super.onDetachedFromWindow();
    }

    public int getShow_spacing_time() {
        return showSpacingTime;
    }

    /**
     * Only changes the start delays used on the next attach, since the animation durations were
     * fixed in init.
     */
    public void setShow_spacing_time(int show_spacing_time) {
        this.showSpacingTime = show_spacing_time;
    }
}
