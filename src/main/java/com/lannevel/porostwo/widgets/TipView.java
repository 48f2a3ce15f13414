/*
 * Shows a popup row of tappable labelled cells with a small triangular pointer, laid over a parent
 * ViewGroup. The constructor converts sizes to pixels, fixes up and truncates titles, adds the
 * view to the parent at full size and then places the row once, choosing whether it sits above or
 * below the pointer tip and clamping it inside the screen width. Each onDraw rebuilds the cell hit
 * rectangles from that layout, and onTouchEvent tests them: a press highlights a cell, and any
 * release reports the cell hit, if a listener exists, and removes the view. Builder collects the
 * arguments.
 */
package com.lannevel.porostwo.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lannevel.poros.entity.MessageAction;
import com.lannevel.poros.entity.TipItem;

import java.util.ArrayList;
import java.util.List;

public class TipView extends View {
    private Paint arrowPaint;
    private Paint textPaint;
    /**
     * Holds only DIRECTION_UP or DIRECTION_DOWN; layoutBubble overwrites this default, and onDraw
     * and drawTexts branch on it.
     */
    private int arrowDirection = DIRECTION_UP;
    private Path path;
    /**
     * These dp conversions are field initializers, which Java runs after super(context) returns,
     * so getContext() is already set; at a density of 2 the radius is 16 px, the padding 10 and a
     * cell 116 by 76.
     */
    private final int cornerRadius = dpToPx(8);
    private final int padding = dpToPx(5);
    private final int itemWidth = dpToPx(58);
    private final int itemHeight = dpToPx(38);

    /**
     * Y of the pointer tip; layoutBubble replaces this default before any draw.
     */
    private int arrowY = dpToPx(40);
    /**
     * X of the first cell's left edge; cell i spans itemsLeft + i * itemWidth to one itemWidth
     * further.
     */
    private int itemsLeft;
    /**
     * Body edge that the pointer's base touches: the top edge of the cells when they are drawn
     * below the tip, their bottom edge when drawn above it.
     */
    private int bodyTop;
    private final int arrowHalfWidth = dpToPx(6);

    private final List<TipItem> tipItems = new ArrayList<>();
    /**
     * Hit areas matching tipItems by index, cleared and rebuilt on every draw, so they are empty
     * until the first onDraw and touches before it hit nothing.
     */
    private final List<Rect> itemRects = new ArrayList<>();
    /**
     * Index of the pressed cell, or -1 when none; it changes the fill shade of that cell and of
     * the pointer.
     */
    private int selectedIndex =-1;
    private TipActionListener itemClickListener;
    /**
     * X of the pointer tip; layoutBubble may move it away from the row's rounded ends.
     */
    private int anchorX;
    /**
     * Holds the caller's value minus one cell height and the padding; layoutBubble compares it
     * with the cell height to pick the side.
     */
    private int availableHeight;
    private final int anchorHeight;
    private int separateLineColor;
    /**
     * 1 selects white fills; any other value selects dark fills.
     */
    private final int theme;


    public TipView(Context context, ViewGroup parent, int anchorX, int availableHeight, List<TipItem> list, int anchorHeight ,int theme) {
        super(context);
        this.anchorX = anchorX;
        // itemHeight and padding already hold their pixel values here because field initializers
        // finish before the constructor body runs.
        this.availableHeight = availableHeight - itemHeight - padding;
        this.anchorHeight = anchorHeight;
        this.theme = theme;
        // The order matters: initPaints reads the final theme and gives textPaint its size before
        // setTipItemList measures titles with it, and layoutBubble needs the item count to centre
        // the row.
        initPaints();
        setTipItemList(list);
        attachToParent(parent);
        layoutBubble();
    }

    /**
     * Rounds to nearest by adding 0.5 before truncating: 13 sp at a scaledDensity of 2.75 gives
     * 35.75 + 0.5, so 36 px.
     */
    private int spToPx(float sp) {
        float scale = this.getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }


    /**
     * ascent is negative in FontMetrics, so subtracting it adds its size to the
     * bottom-minus-descent gap; drawTexts uses half of this to drop the baseline below a cell's
     * middle.
     */
    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (fm.bottom - fm.descent) - fm.ascent;
    }


    private void attachToParent(ViewGroup parent) {
        // Fills the whole parent so the view can draw anywhere in it and receive every touch
        // there; onMeasure also takes its size from the parent.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dpToPx(float dp) {
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

   /**
    * Draws the pointer with its tip at arrowY and its base at bodyTop below it, then the cells
    * downward from bodyTop, recording each cell's rectangle for touch tests before the titles are
    * painted.
    */
   private void drawBubbleBelow(Canvas canvas) {
       itemRects.clear();
       path.reset();
        // While any cell is pressed the pointer takes the pressed shade so it matches that cell.
        if (selectedIndex != -1) {
           if (theme == 1) {
               arrowPaint.setColor(Color.WHITE);
           } else {
               arrowPaint.setColor(Color.DKGRAY);
           }
       } else {
            if (theme == 1) {
                arrowPaint.setColor(Color.WHITE);
            } else {
                arrowPaint.setColor(Color.parseColor("#243046"));
            }
        }
        // Three-point triangle; filling the path closes it back to the tip.
        path.moveTo(anchorX, arrowY);
        path.lineTo(anchorX - arrowHalfWidth, bodyTop);
        path.lineTo(anchorX + arrowHalfWidth, bodyTop);
        canvas.drawPath(path, arrowPaint);

                for (int i = 0; i < tipItems.size(); i++) {
                   // textPaint serves as the cell fill paint here; drawTexts later switches it to
                   // each item's text colour.
                   if (selectedIndex == i) {
                       if (theme == 1) {
                           textPaint.setColor(Color.WHITE);
                       } else {
                           textPaint.setColor(Color.DKGRAY);
                       }
                   } else {
                       if (theme == 1) {
                           textPaint.setColor(Color.WHITE);
                       } else {
                           textPaint.setColor(Color.parseColor("#243046"));
                       }
                   }
                    // The first of several cells gets rounded left corners only: the path runs
                    // from its top-right along the top, curves down the left side and ends at the
                    // bottom-right, and filling closes the straight right side. A single cell
                    // instead becomes one fully rounded rectangle.
                    if (i == 0) {
                        // 🔥 如果只有 1 个项目，直接画圆角矩形
                        if (tipItems.size() == 1) {
                            RectF rectF = new RectF();
                            rectF.left = itemsLeft;
                            rectF.right = itemsLeft + itemWidth;
                            rectF.top = bodyTop;
                            rectF.bottom = bodyTop + (itemHeight);
                            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
                        } else {
                            path.reset();
                            path.moveTo(itemsLeft + itemWidth, bodyTop);
                            path.lineTo(itemsLeft + cornerRadius, bodyTop);
                            path.quadTo(itemsLeft, bodyTop, itemsLeft, bodyTop + cornerRadius);
                            path.lineTo(itemsLeft, bodyTop + (itemHeight - cornerRadius));
                            path.quadTo(itemsLeft, bodyTop + (itemHeight), itemsLeft + cornerRadius, bodyTop + (itemHeight));
                            path.lineTo(itemsLeft + itemWidth, bodyTop + (itemHeight));
                            canvas.drawPath(path, textPaint);

                            // Separator on the cell's right edge; the colour is switched after the
                            // fill is drawn, and the next loop pass sets the fill colour again.
                            textPaint.setColor(separateLineColor);
                            canvas.drawLine(itemsLeft + itemWidth, bodyTop, itemsLeft + itemWidth, bodyTop + (itemHeight), textPaint);
                        }
                    } else if (i == tipItems.size() - 1) {
                        path.reset();
                        path.moveTo(itemsLeft + itemWidth * (tipItems.size() - 1), bodyTop);
                        path.lineTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, bodyTop);
                        path.quadTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop, itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop + cornerRadius);
                        path.lineTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop + (itemHeight - cornerRadius));
                        path.quadTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop + (itemHeight), itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, bodyTop + (itemHeight));
                        path.lineTo(itemsLeft + itemWidth * (tipItems.size() - 1), bodyTop + (itemHeight));
                        canvas.drawPath(path, textPaint);
                    } else {
                        // itemWidth * (n - 1) - itemWidth * (n - (i + 1)) reduces to itemWidth *
                        // i; with n = 3 and i = 1 the left edge is itemsLeft + itemWidth.
                        canvas.drawRect(itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)), bodyTop, itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop + (itemHeight), textPaint);
                        textPaint.setColor(separateLineColor);
                        canvas.drawLine(itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop, itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop + (itemHeight), textPaint);

                    }

                    // Stored for every cell, first and last included, so the rectangles line up
                    // with tipItems by index.
                    itemRects.add(new Rect(itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)), bodyTop, itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop + (itemHeight)));


                }
                // Has to run after the loop, because drawTexts iterates over the rectangles just
                // rebuilt.
                drawTexts(canvas);
    }

    private void clearCanvas(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
    }
    /**
     * Same layout as drawBubbleBelow mirrored vertically: the pointer tip is at arrowY below
     * bodyTop and the cells span bodyTop - itemHeight to bodyTop; the unpressed dark shade here is
     * black.
     */
    private void drawBubbleAbove(Canvas canvas) {
        itemRects.clear();
        path.reset();
        if (selectedIndex != -1) {
            if (theme == 1) {
                arrowPaint.setColor(Color.WHITE);
            } else {
                arrowPaint.setColor(Color.DKGRAY);
            }
        } else {
            if (theme == 1) {
                arrowPaint.setColor(Color.WHITE);
            } else {
                arrowPaint.setColor(Color.BLACK);
            }
        }
        path.moveTo(anchorX, arrowY);
        path.lineTo(anchorX - arrowHalfWidth, bodyTop);
        path.lineTo(anchorX + arrowHalfWidth, bodyTop);
        canvas.drawPath(path, arrowPaint);

                for (int i = 0; i < tipItems.size(); i++) {
                    if (selectedIndex == i) {
                        if (theme == 1) {
                            textPaint.setColor(Color.WHITE);
                        } else {
                            textPaint.setColor(Color.DKGRAY);
                        }
                    } else {
                        if (theme == 1) {
                            textPaint.setColor(Color.WHITE);
                        } else {
                            textPaint.setColor(Color.BLACK);
                        }
                    }
                    if (i == 0) {
                        if (tipItems.size() == 1) {
                            RectF rectF = new RectF();
                            rectF.left = itemsLeft;
                            rectF.right = itemsLeft + itemWidth;
                            rectF.top = bodyTop - (itemHeight);
                            rectF.bottom = bodyTop;
                            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, textPaint);
                        } else {
                            path.reset();
                            path.moveTo(itemsLeft + itemWidth, bodyTop - (itemHeight));
                            path.lineTo(itemsLeft + cornerRadius, bodyTop - (itemHeight));
                            path.quadTo(itemsLeft, bodyTop - (itemHeight), itemsLeft, bodyTop - (itemHeight) + cornerRadius);
                            path.lineTo(itemsLeft, bodyTop - (cornerRadius));
                            path.quadTo(itemsLeft, bodyTop, itemsLeft + cornerRadius, bodyTop);
                            path.lineTo(itemsLeft + itemWidth, bodyTop);
                            canvas.drawPath(path, textPaint);
                            textPaint.setColor(separateLineColor);
                            canvas.drawLine(itemsLeft + itemWidth, bodyTop - (itemHeight), itemsLeft + itemWidth, bodyTop, textPaint);
                        }
                    } else if (i == tipItems.size() - 1) {
                        path.reset();
                        path.moveTo(itemsLeft + itemWidth * (tipItems.size() - 1), bodyTop - (itemHeight));
                        path.lineTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, bodyTop - (itemHeight));
                        path.quadTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop - (itemHeight), itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop - (itemHeight) + cornerRadius);
                        path.lineTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop - (cornerRadius));
                        path.quadTo(itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth, bodyTop, itemsLeft + itemWidth * (tipItems.size() - 1) + itemWidth - cornerRadius, bodyTop);
                        path.lineTo(itemsLeft + itemWidth * (tipItems.size() - 1), bodyTop);
                        canvas.drawPath(path, textPaint);
                    } else {
                        canvas.drawRect(itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)), bodyTop - (itemHeight), itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop, textPaint);
                        textPaint.setColor(separateLineColor);
                        canvas.drawLine(itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop - (itemHeight), itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop, textPaint);

                    }

                    // Cells end at bodyTop in this layout, so drawTexts centres titles upward from
                    // that edge.
                    itemRects.add(new Rect(itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)), bodyTop - (itemHeight), itemsLeft + itemWidth * (tipItems.size() - 1) - itemWidth * (tipItems.size() - (i + 1)) + itemWidth, bodyTop));


                }
                drawTexts(canvas);
    }
    /**
     * Centres each title horizontally in its cell, with the baseline half a text height below the
     * cell's vertical middle: bodyTop - itemHeight / 2 for the above layout, the rectangle bottom
     * minus itemHeight / 2 for the below one. Example: a 116 px cell at left 10 and a 40 px wide
     * title start the text at 10 + 58 - 20 = 48.
     */
    private void drawTexts(Canvas canvas) {
        for (int i = 0; i < itemRects.size(); i++) {
            final TipItem item = tipItems.get(i);
            // Replaces the fill colour left by the cell loop, so text colour comes from each
            // TipItem alone.
            textPaint.setColor(item.getTextColor());
            if (arrowDirection == DIRECTION_UP){

                canvas.drawText(item.getTitle(), itemRects.get(i).left + itemWidth / 2 - measureTextWidth(item.getTitle(), textPaint) / 2, bodyTop - itemHeight / 2 + getTextHeight(textPaint) / 2, textPaint);
            }else if(arrowDirection == DIRECTION_DOWN) {
                canvas.drawText(item.getTitle(), itemRects.get(i).left + itemWidth / 2 - measureTextWidth(item.getTitle(), textPaint) / 2, itemRects.get(i).bottom - itemHeight / 2 + getTextHeight(textPaint) / 2, textPaint);
            }

        }
    }
    private float measureTextWidth(String text, Paint paint) {
        return paint.measureText(text);
    }

    /**
     * theme is assigned in the constructor before this runs, so the initial pointer colour follows
     * it; each draw sets the colour again.
     */
    private void initPaints() {
        path = new Path();
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(spToPx(13));
        arrowPaint = new Paint();
        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL);
        if (theme == 1) {
            arrowPaint.setColor(Color.WHITE);
        } else {
            arrowPaint.setColor(Color.DKGRAY);
        }
    }

    /**
     * Runs once, from the constructor. The row goes below the tip only when half the stored height
     * is less than one cell. At density 2, a caller height of 500 is stored as 414; 207 is not
     * below 76, so the tip is at 402 and the cells end at 388. A stored 100 gives 50 < 76, so the
     * tip is at 26 + anchorHeight and the cells start 14 px lower.
     */
    private void layoutBubble() {
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        if (availableHeight / 2 < itemHeight) {
            arrowDirection = DIRECTION_DOWN;
            arrowY = availableHeight + dpToPx(6) + anchorHeight - itemHeight - padding;
            bodyTop = arrowY + dpToPx(7);
        } else {
            arrowDirection = DIRECTION_UP;
            arrowY = availableHeight - dpToPx(6);
            bodyTop = arrowY - dpToPx(7);
        }
        // Centres the row on the tip; the row width is computed before halving, so with 3 cells of
        // 116 and anchorX 100, itemsLeft is 100 - 174 = -74.
        itemsLeft = anchorX - itemWidth * tipItems.size() / 2;
        // Off the left edge: the row is pinned at padding and, if the tip would land within one
        // corner radius of the row's left end, the tip moves two radii in so it clears the rounded
        // corner. In the example itemsLeft becomes 10 and anchorX 100 stays.
        if (itemsLeft < 0) {
            itemsLeft = padding;
            if (anchorX - cornerRadius <= itemsLeft) {
                anchorX = itemsLeft + cornerRadius * 2;
            }
        } else if (itemsLeft + itemWidth * tipItems.size() > screenWidth) {
            itemsLeft = itemsLeft - (itemsLeft + itemWidth * tipItems.size() - screenWidth + padding);
            if (anchorX + cornerRadius >= itemsLeft + itemWidth * tipItems.size()) {
                anchorX = itemsLeft + itemWidth * tipItems.size() - cornerRadius * 2;
            }
        }



    }

    /**
     * Does nothing when the view has no parent, such as after it has already been removed.
     */
    private void detach() {
        ViewGroup parent = (ViewGroup) this.getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        clearCanvas(canvas);
        // Picks the side chosen in layoutBubble; each branch also rebuilds itemRects.
        switch (arrowDirection) {
            case DIRECTION_DOWN:
                drawBubbleBelow(canvas);
                break;
            case DIRECTION_UP:
                drawBubbleAbove(canvas);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the measure specs and takes the parent's current size, so this needs a parent;
        // attachToParent adds the view to one during construction.
        int width = ((ViewGroup) this.getParent()).getWidth();
        int height = ((ViewGroup) this.getParent()).getHeight();
        setMeasuredDimension(width, height);
    }

    /**
     * Always returns true, so the view consumes every touch over the parent area and the views
     * beneath get none while the tip is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {

            // A press on a cell marks it selected and redraws only that cell's area; without a
            // listener nothing is marked.
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < itemRects.size(); i++) {
                if (itemClickListener != null && pointInRect(new PointF(event.getX(), event.getY()), itemRects.get(i))) {
                    selectedIndex = i;
                    postInvalidate(itemRects.get(i).left, itemRects.get(i).top, itemRects.get(i).right, itemRects.get(i).bottom);
                }
                }
                break;
            // A release reports the cell under the finger, if any, and clears the pressed state,
            // then always removes the view, so releasing outside every cell just closes the tip;
            // dismiss runs only when a listener exists.
            case MotionEvent.ACTION_UP:

                for (int i = 0; i < itemRects.size(); i++) {
                    if (itemClickListener != null && pointInRect(new PointF(event.getX(), event.getY()), itemRects.get(i))) {
                        itemClickListener.onItemAction(tipItems.get(i).getTitle(), tipItems.get(i).getAction());
                        //恢复选中状态
                        selectedIndex = -1;
                    }
                }
                if (itemClickListener != null) {
                    // reset runs before dismiss and before detach, clearing hit areas and the path
                    // while the view is still attached.
                    reset();
                    itemClickListener.dismiss();
                }
                detach();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Edges count as inside on all four sides, unlike Rect.contains, which excludes the right and
     * bottom edges.
     */
    private boolean pointInRect(PointF point, Rect rect) {
        if (point.x < rect.left) {
            return false;
        }
        if (point.x > rect.right) {
            return false;
        }
        if (point.y < rect.top) {
            return false;
        }
        if (point.y > rect.bottom) {
            return false;
        }
        return true;
    }

    /**
     * Only compared with each other; DOWN places the cells below the pointer tip and UP above it.
     */
    private static final int DIRECTION_UP = 0x002;
    private static final int DIRECTION_DOWN = 0x001;

    /**
     * Shortens the text until it plus three dots fits within the cell width less 10 dp, and adds
     * the dots only if it had to shorten. The first test already includes the dots, so a title
     * that fits alone but not with them is still cut by at least one character. Empty input
     * returns the empty suffix.
     */
    private String ellipsize(String text) {
        String suffix = "";
        int truncLength = 0;
        if ((truncLength = text.length()) > 0) {

            while (measureTextWidth(text.substring(0, truncLength) + "...", textPaint) > itemWidth - dpToPx(10)) {
                --truncLength;
                suffix = "...";
            }
            return text.substring(0, truncLength) + suffix;
        }

        return suffix;
    }


    /**
     * onItemAction receives the released cell's title as displayed, possibly shortened, plus its
     * action; dismiss follows after every release while a listener is set.
     */
    public interface TipActionListener {
        void dismiss();
        void onItemAction(String itemText, MessageAction action);
    }


    /**
     * Private, so the listener is set only through Builder.build.
     */
    private void setOnItemClickListener(TipActionListener l) {
        this.itemClickListener = l;
    }
    /**
     * Gathers the constructor arguments; build creates the view, which adds itself to the parent,
     * so calling build already shows the tip.
     */
    public static class Builder {
        private final List<TipItem> items = new ArrayList<>();
        private final Context context;
        private final ViewGroup parent;
        private final int anchorX;
        private final int availableHeight ;
        private TipActionListener listener;
        private final int anchorHeight;

        /**
         * Passed on by build as the colour of the separators between cells.
         */
        private int separatorColor = Color.WHITE;

        /**
         * 0 gives the dark palette; 1 gives the white one.
         */
        private int theme = 0;
        
        
        public Builder(Context context, ViewGroup parent, int anchorX, int availableHeight,int anchorHeight) {
            this.context = context;
            this.parent = parent;
            this.anchorX = anchorX;
            this.availableHeight = availableHeight;
            this.anchorHeight = anchorHeight;
        }


        /**
         * Appends the references; the TipView later rewrites their titles, so the caller's TipItem
         * objects change too.
         */
        public Builder addTipItems(List<TipItem> items) {
            this.items.addAll(items);
            return this;
        }


        /**
         * The listener and separator colour are set after construction; they are read only while
         * drawing and handling touches, not during construction.
         */
        public TipView build() {
            TipView tipView = new TipView(context, parent, anchorX, availableHeight, items,anchorHeight,theme);
            tipView.setOnItemClickListener(listener);
            tipView.setSeparateLineColor(separatorColor);
            return tipView;
        }

        public Builder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public Builder setOnItemClickListener2(TipActionListener l) {
            this.listener = l;
            return this;
        }
    }


    /**
     * Read at draw time for the separator lines, so a new value shows on the next redraw.
     */
    public void setSeparateLineColor(int color) {
        this.separateLineColor = color;
    }


    /**
     * Replaces the current items; a null or empty title becomes "" and any other is shortened to
     * fit a cell, by changing the TipItem itself. The row position is computed from the item count
     * only in the constructor.
     */
    public void setTipItemList(List<TipItem> list) {
        tipItems.clear();
        for (TipItem item : list) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                item.setTitle(ellipsize(item.getTitle()));
            } else {
                item.setTitle("");
            }
           
            tipItems.add(item);
        }
       
    }

    /**
     * 清除点击区域、路径和箭头画笔，并重置锚点位置
     */
    public void reset() {
        itemRects.clear();
        path.reset();
        // Paint.reset returns the pointer paint to default settings, dropping the anti-alias, fill
        // style and colour set in initPaints.
        arrowPaint.reset();
        // Zeroes the tip position and stored height; nothing recomputes the layout afterwards, and
        // the touch handler removes the view right after calling this.
        anchorX = 0;
        availableHeight = 0;
    }
}
