/*
 * Text view that counts up toward targetValue on the main thread. A Handler loop handles
 * MSG_UPDATE by recomputing the step from the target and calling advance. It then re-posts itself
 * after delayMillis ms until advance reports that the target is reached. The loop's state lives in
 * the currentValue, increment and running fields.
 */
package com.lannevel.porostwo.widgets;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * 数字递增的TextView
 */
public class IncrementCoinTextView extends AppCompatTextView {
    private final int defaultSteps = 30;
    private       int decimalPlaces; //小数位精度
    /**
     * 当前值
     */
    private       int currentValue;
    /**
     * 总数
     */
    private       int targetValue;
    /**
     * 动画递增值
     */
    private       float increment;

    private final int minValue = 0;
    private final int MSG_UPDATE   = 101;
    private final int MSG_STOP     = 102;
    private final int maxDelay     = 40;
    private       int speedDivisor = 40; //速度调节
    private       int delayMillis  = 30; //递增时间
    private       boolean running;

    /**
     * 递增控制器
     */
    private       Handler handler  = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //根据值来递增（加快递增速度）
            if (msg.what == MSG_UPDATE) {
                if (targetValue != minValue) {
                    // The step is the target divided by speedDivisor. A target of 300 with divisor
                    // 40 gives 7 by integer division, so the count reaches 301, which is at least
                    // 300, after 43 ticks, about 1.3 s at 30 ms per tick. A target of 0 keeps the
                    // previous increment.
                    increment = getSpeed();
                }

                running = !advance();
                if (running) {
                    sendEmptyMessageDelayed(MSG_UPDATE, delayMillis);
                }
            }
        }
    };

    //保存小数折尾
    private BigDecimal toScaledDecimal(String value) {
        // Builds the BigDecimal from the string form so no binary rounding enters, then rounds
        // half-up to decimalPlaces digits.
        return new BigDecimal(value).setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
    }

    private boolean advance() {
        //递增数据
        setText(String.valueOf(currentValue));

        //到达目标值后的处理
        currentValue += increment;
        if (currentValue >= targetValue) {
            // The final text is the target in decimal form, for example "300.00" when
            // decimalPlaces is 2. It replaces the overshot count.
            setText(toScaledDecimal(String.valueOf(targetValue)) + "");
            return true;
        }
        return false;
    }

    /**
     * 调整速度
     */
    private float getSpeed() {
        float speed = toScaledDecimal(String.valueOf(targetValue / speedDivisor)).floatValue();
        return speed;
    }

    public IncrementCoinTextView(Context context) {
        super(context);
    }

    public IncrementCoinTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IncrementCoinTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
