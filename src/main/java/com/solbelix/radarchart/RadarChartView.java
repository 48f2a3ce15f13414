/*
 * Renders a rotatable radar chart in a custom View. setConfig sizes the point arrays from the
 * indicator list, and onMeasure derives the center, radius and angle step. updatePoints turns
 * these and the current rotation into cached screen points for the grid rings, data and comparison
 * polygons and labels, which onDraw paints; onMeasure and onDraw both proceed only when isReady
 * returns true. Touches pass through a GestureDetector: drags set the rotation from the signed
 * angle swept around the center, a release folds that angle into baseAngle, and a fling posts a
 * decaying FlingRunnable every 16 ms.
 */
package com.solbelix.radarchart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class RadarChartView extends View implements GestureDetector.OnGestureListener {
    /**
     * Receives every touch event forwarded from onTouchEvent and calls back into this view's
     * onDown, onScroll and onFling.
     */
    private GestureDetector gestureDetector;

    /**
     * 画笔
     */
    private Paint paint;

    /**
     * 路径
     */
    private Path path;

    /**
     * 图表配置
     */
    private ChartConfig config;

    /**
     * 指标列表
     */
    private List<Indicator> indicators;

    /**
     * 对比指标
     */
    private List<Indicator> compareIndicators;

    /**
     * 雷达中心点
     */
    private Point center;

    /**
     * 半径
     */
    private int radius;

    /**
     * 网格点
     */
    private Point[][] gridPoints;

    /**
     * 指标点
     */
    private Point[] valuePoints;

    /**
     * 对比点
     */
    private Point[] comparePoints;

    /**
     * 指标文字点
     */
    private Point[] labelPoints;

    /**
     * 每个指标之间的夹角
     */
    private double angleStep;

    /**
     * 弧度偏移
     */
    private double rotation = 0;

    /**
     * 滑动起始点
     */
    private Point lastPoint;

    /**
     * 滑动当前点
     */
    private Point currentPoint;

    /**
     * 弧度变化差
     */
    private double deltaAngle = 0;

    /**
     * 基础弧度
     */
    private double baseAngle = 0;

    /**
     * 2pi
     */
    private double fullTurn = 2 * Math.PI;

    /**
     * 是否滑动
     */
    private boolean touching = false;

    /**
     * Both constructors use initPaints, so views created in code and views inflated from XML start
     * with the same paint, path, empty indicator list and gesture detector.
     */
    public RadarChartView(Context context) {
        super(context);
        initPaints();
    }

    public RadarChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        // Every draw method reuses this one Paint and Path, so each sets the style, color, alpha
        // and size it needs instead of relying on state left by an earlier call.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        path = new Path();
        if (indicators == null) {
            indicators = new ArrayList<>();
        }
        // Long press is disabled so that a finger held still before dragging still produces scroll
        // events rather than being taken up as a long press.
        gestureDetector = new GestureDetector(getContext(), this);
        gestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * 绘制指标网格和轴线
     *
     * @param canvas
     */
    private void drawGrid(Canvas canvas) {
        paint.setColor(config.gridColor);
        canvas.drawCircle(center.x, center.y, config.centerRadius, paint);
        //同心多边形
        for (int i = 0; i < gridPoints.length; i++) {
            // Ring i is one closed polygon through the i-th point of every axis, going from the
            // innermost ring to the outermost; a dot is filled at each vertex before the outline
            // is stroked.
            path.reset();
            for (int j = 0; j < gridPoints[i].length; j++) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(gridPoints[i][j].x, gridPoints[i][j].y, config.gridPointRadius, paint);
                if (j == 0) {
                    path.moveTo(gridPoints[i][j].x, gridPoints[i][j].y);
                } else {
                    path.lineTo(gridPoints[i][j].x, gridPoints[i][j].y);
                }
                if (j == gridPoints[i].length - 1) {
                    path.lineTo(gridPoints[i][0].x, gridPoints[i][0].y);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // Spokes: for each axis i, one path runs from the center outward through that axis's point
        // on every ring, so gridPoints must hold at least one ring.
        for (int i = 0; i < gridPoints[0].length; i++) {
            path.reset();
            path.moveTo(center.x, center.y);
            for (int j = 0; j < gridPoints.length; j++) {
                path.lineTo(gridPoints[j][i].x, gridPoints[j][i].y);
            }
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 以 centerPt 为顶点计算两点间的夹角，按旋转方向带正负号
     */
    private float angleBetween(Point centerPt, Point targetPt1, Point targetPt2) {
        // If a point is missing, or either point sits on the center, the result is zero rotation,
        // which also avoids the division below.
        if (centerPt == null || targetPt1 == null || targetPt2 == null) return 0.0f;
        float theta;
        float x1 = targetPt1.x - centerPt.x;
        float y1 = targetPt1.y - centerPt.y;
        float x2 = targetPt2.x - centerPt.x;
        float y2 = targetPt2.y - centerPt.y;
        float ds1 = (float) Math.sqrt(x1 * x1 + y1 * y1);
        float ds2 = (float) Math.sqrt(x2 * x2 + y2 * y2);
        float ds = ds1 * ds2;
        if (ds == 0) return 0.0f;
        // acos of the normalized dot product gives the unsigned angle in [0, π]. Example: center
        // (0,0), first point (0,-10) and second point (10,0) give a dot product of 0 and theta
        // π/2.
        float cosTheta = (x1 * x2 + y1 * y2) / ds;
        theta = (float) Math.acos(cosTheta);
        Point vector1 = new Point(targetPt1.x - centerPt.x, targetPt1.y - centerPt.y);
        Point vector2 = new Point(targetPt2.x - targetPt1.x, targetPt2.y - targetPt1.y);
        // This cross product equals the one between the two center vectors, and with y pointing
        // down it is positive for clockwise motion; the example gives 0*10 - (-10)*10 = 100, so
        // the result is +π/2.
        int cross_product = vector1.x * vector2.y - vector1.y * vector2.x;
        if (cross_product < 0) theta = -theta;
        return theta;
    }

    /**
     * onMeasure and onDraw both check this gate, and while it returns false neither of them
     * computes geometry or draws.
     */
    private boolean isReady() {
        return false;
    }

    private void drawTitles(Canvas canvas) {
        int height = getMeasuredHeight();
        int width = getMeasuredWidth();

        // The legend sits in the top-left corner with a margin of 1/40 of the shorter side; in
        // portrait it moves down by half the height surplus so that it lines up with the square
        // area the chart uses.
        int margin = Math.min(width, height) / 40;
        int self;
        if (height > width) {
            self = (Math.max(width, height) - Math.min(width, height)) / 2 + margin;
        } else {
            self = Math.min(width, height) / 40;
        }
        // Example 400x800: margin 10 and self 210 give a swatch from (10,210) to (36,223), so the
        // text size is 13 px and the subtitle swatch sits 20 px lower.
        Rect rect = new Rect(margin,
                self,
                margin + Math.min(width, height) / 15,
                self + Math.min(width, height) / 30);
        // Each swatch is filled with the translucent series color and then outlined at full alpha,
        // the same way drawData paints the polygons.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.dataColor);
        paint.setAlpha((int) (config.fillAlpha * 255));
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        canvas.drawRect(rect, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(rect.bottom - rect.top);
        canvas.drawText(config.title, rect.right + margin / 2, rect.bottom - margin / 4, paint);

        Rect rectCp = new Rect(margin, rect.top + margin * 2, rect.right, rect.bottom + margin * 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.compareColor);
        paint.setAlpha((int) (config.fillAlpha * 255));
        canvas.drawRect(rectCp, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(255);
        canvas.drawRect(rectCp, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setTextSize(rectCp.bottom - rectCp.top);
        canvas.drawText(config.subtitle, rectCp.right + margin / 2, rectCp.bottom - margin / 4, paint);
    }

    /*
     * 绘制指标数据
     */
    private void drawData(Canvas canvas) {
        // Dots are drawn first; the closed path is then stroked at full alpha and filled again at
        // fillAlpha on top of the stroke.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.dataColor);
        path.reset();
        for (int i = 0; i < valuePoints.length; i++) {
            canvas.drawCircle(valuePoints[i].x, valuePoints[i].y, config.pointRadius, paint);
            if (i == 0) {
                path.moveTo(valuePoints[i].x, valuePoints[i].y);
            } else {
                path.lineTo(valuePoints[i].x, valuePoints[i].y);
            }
        }
        path.lineTo(valuePoints[0].x, valuePoints[0].y);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(config.strokeWidth);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        // fillAlpha is a fraction from 0 to 1 applied on top of the color set above; for example,
        // 0.3 gives alpha 76.
        paint.setAlpha((int) (config.fillAlpha * 255));
        canvas.drawPath(path, paint);

        // The comparison polygon is drawn only when the comparison list has exactly one entry per
        // indicator, so both shapes share the same axes.
        if (null != compareIndicators && compareIndicators.size() == indicators.size()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(config.compareColor);
            path.reset();
            for (int i = 0; i < valuePoints.length; i++) {
                canvas.drawCircle(comparePoints[i].x, comparePoints[i].y, config.pointRadius, paint);
                if (i == 0) {
                    path.moveTo(comparePoints[i].x, comparePoints[i].y);
                } else {
                    path.lineTo(comparePoints[i].x, comparePoints[i].y);
                }
            }
            path.lineTo(comparePoints[0].x, comparePoints[0].y);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(config.strokeWidth);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha((int) (config.fillAlpha * 255));
            canvas.drawPath(path, paint);
        }
    }

    /**
     * 绘制指标文字
     *
     * @param canvas
     */
    private void drawLabels(final Canvas canvas) {
        int numIndicators = indicators.size();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(config.labelColor);
        paint.setTextSize(config.labelTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < numIndicators; i++) {
            String label = indicators.get(i).label;
            // Adding half the text size to y moves the baseline down, so the centered text sits
            // roughly vertically centered on its label point.
            canvas.drawText(label, labelPoints[i].x, labelPoints[i].y + config.labelTextSize / 2, paint);
        }
    }

    /**
     * Needs center, radius and angleStep from onMeasure and the arrays from setConfig, and runs
     * again after every rotation change.
     */
    private void updatePoints() {
        for (int i = 0; i < gridPoints.length; i++) {
            for (int j = 0; j < gridPoints[i].length; j++) {
                // radius / gridCount is integer division, so the rings are spaced by the truncated
                // step; a radius of 200 with 3 rings gives 66, 132 and 198.
                float r = radius / config.gridCount * (i + 1);
                // With x = r·sin and y = r·cos of -(step·index + π + rotation), index 0 sits
                // straight above the center at rotation 0 and later indices go clockwise (with 4
                // axes, index 1 lands to the right); increasing rotation turns every point
                // clockwise.
                double gridAngle = -(angleStep * j + Math.PI + rotation);
                gridPoints[i][j] = new Point((int) (r * Math.sin(gridAngle) + center.x),
                        (int) (r * Math.cos(gridAngle) + center.y));
            }
        }

        for (int i = 0; i < valuePoints.length; i++) {
            Indicator indicator = indicators.get(i);
            // The float cast keeps the fraction: value 30 of maxValue 100 on a radius of 200 puts
            // the point 60 px from the center.
            float r = radius * (indicator.value / (float) indicator.maxValue);
            double dataAngle = -(angleStep * i + Math.PI + rotation);
            valuePoints[i] = new Point((int) (r * Math.sin(dataAngle) + center.x),
                    (int) (r * Math.cos(dataAngle) + center.y));
            // Labels sit on the same axis at labelScale times the radius, whatever the value is.
            labelPoints[i] = new Point((int) (radius * config.labelScale * Math.sin(dataAngle) + center.x),
                    (int) (radius * config.labelScale * Math.cos(dataAngle) + center.y));
            if (null != compareIndicators) {
                Indicator compareIndicator = compareIndicators.get(i);
                float cr = radius * (compareIndicator.value / (float) compareIndicator.maxValue);
                comparePoints[i] = new Point((int) (cr * Math.sin(dataAngle) + center.x),
                        (int) (cr * Math.cos(dataAngle) + center.y));
            }
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Setting touching ends a running fling chain at its next step, and lastPoint anchors the
        // angle that onScroll measures. Returning true makes GestureDetector deliver the later
        // scroll and fling callbacks.
        touching = true;
        lastPoint = new Point((int) e.getX(), (int) e.getY());
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isReady()) return;
        drawGrid(canvas);
        drawData(canvas);
        drawLabels(canvas);
        // The legend is drawn only when both the title and the subtitle are non-empty.
        if (!TextUtils.isEmpty(config.title) && !TextUtils.isEmpty(config.subtitle)) {
            drawTitles(canvas);
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!config.flingEnabled) return true;
        // The direction comes from the signed angle between the fling's start and end points, and
        // the magnitude is the pixel speed divided by 50: a 5000 px/s fling gives 100, so the
        // first step turns 0.5 rad.
        double velocity = Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        double v = angleBetween(center,
                new Point((int) e1.getX(), (int) e1.getY()),
                new Point((int) e2.getX(), (int) e2.getY())) > 0 ?
                velocity / 50 : -velocity / 50;
        postDelayed(new FlingRunnable(v), 16);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!isReady()) return;
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        center = new Point(width / 2, height / 2);
        // Example: a 400x800 view with radiusScale 0.7 gives center (200,400) and radius 140; with
        // five indicators the angle step is about 1.2566 rad.
        radius = (int) ((Math.min(width, height) / 2) * config.radiusScale);
        angleStep = fullTurn / indicators.size();
        updatePoints();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        currentPoint = new Point((int) e2.getX(), (int) e2.getY());
        deltaAngle = angleBetween(center, lastPoint, currentPoint);
        // During a drag, the rotation is the committed baseAngle plus the angle swept since
        // lastPoint.
        rotation = baseAngle + deltaAngle;
        updatePoints();
        invalidate();
        // 夹角接近半圈时，累加到基础弧度并重置起始点
        if (deltaAngle >= 2.8274333133294083) {
            baseAngle += deltaAngle;
            deltaAngle = 0;
            lastPoint = new Point((int) e2.getX(), (int) e2.getY());
        }
        return true;
    }

    @Override
    public void onShowPress(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch disabled, events go to the default View handling and never reach the gesture
        // detector.
        if (!config.touchEnabled) return super.onTouchEvent(event);
        // This runs before the detector sees ACTION_UP, so touching is already false when onFling
        // posts its runnable. Java's % keeps the sign, so baseAngle stays within (-2π, 2π).
        if (event.getAction() == MotionEvent.ACTION_UP) {
            baseAngle = (baseAngle + deltaAngle) % fullTurn;
            deltaAngle = 0;
            touching = false;
        }
        return gestureDetector.onTouchEvent(event);
    }


    /**
     * The view reads these settings with no null checks while measuring, drawing and handling
     * touch, so setConfig has to run before any of these.
     */
    public static class ChartConfig {
        /*
         * 文字区域与图表的间距
         * */
        private float labelScale;
        /*
         * 雷达图形大小比例
         * */
        private float radiusScale;
        /*
         * 网格数
         * */
        private int gridCount;
        /*
         * 数据端点圆点半径
         * */
        private int pointRadius;
        /*
         * 网格端点圆点半径
         * */
        private int gridPointRadius;
        /*
         * 填充透明度
         * */
        private float fillAlpha;
        /*
         * 网格和轴线颜色
         * */
        private int gridColor;
        /*
         * 数据端点与线条颜色
         * */
        private int dataColor;
        /*
         * 对比端点与线条颜色
         * */
        private int compareColor;
        /*
         * 标签颜色
         * */
        private int labelColor;
        /*
         * 标签字体大小
         * */
        private int labelTextSize;
        /*
         * 线条宽度
         * */
        private int strokeWidth;
        /*
         * 中心圆半径
         * */
        private int centerRadius;
        /*
         * 标题
         * */
        private String title;
        /*
         * 副标题
         * */
        private String subtitle;
        /*
         * 惯性滑动
         * */
        private boolean flingEnabled;
        /*
         * 允许触摸
         * */
        private boolean touchEnabled;
    }

    private class Indicator {
        String label;
        int value;
        int maxValue;
    }

    /**
     * One step of the fling animation; each step posts a fresh instance carrying 95% of the
     * velocity.
     */
    private class FlingRunnable implements Runnable {
        double velocity;

        public FlingRunnable(double velocity) {
            this.velocity = velocity;
        }

        @Override
        public void run() {
            // Each 16 ms step advances the angle by velocity × 0.005 rad. Starting at 100, the
            // velocity drops to 1 after about 90 steps (about 1.4 s), turning roughly 10 rad in
            // total.
            baseAngle = (baseAngle + velocity * 0.005) % fullTurn;
            rotation = baseAngle;
            updatePoints();
            invalidate();
            // The chain stops once the speed is at most 1, or when onDown has set touching.
            if (Math.abs(velocity) > 1 && !touching) {
                postDelayed(new FlingRunnable(velocity * 0.95), 16);
            }
        }
    }

    public void setConfig(ChartConfig chartConfig) {
        this.config = chartConfig;
        // The arrays are sized from the indicator list as it stands at this call; requestLayout
        // then leads to onMeasure, which recomputes the center, the radius and the points.
        this.gridPoints = new Point[chartConfig.gridCount][indicators.size()];
        this.valuePoints = new Point[indicators.size()];
        if (null != compareIndicators && compareIndicators.size() > 0) {
            this.comparePoints = new Point[compareIndicators.size()];
        }
        this.labelPoints = new Point[indicators.size()];
        requestLayout();
        invalidate();
    }
}
