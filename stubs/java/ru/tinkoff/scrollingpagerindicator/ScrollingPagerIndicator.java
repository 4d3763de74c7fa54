/*
 * Stand-in for ru.tinkoff's ScrollingPagerIndicator (not served): a row of dots, one per page of
 * the attached pager, the current page drawn full and the others faint.
 */
package ru.tinkoff.scrollingpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ScrollingPagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount;
    private int currentPosition;

    public ScrollingPagerIndicator(Context context) {
        this(context, null);
    }

    public ScrollingPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public <T> void attachToPager(T pager, PagerAttacher<T> attacher) {
        attacher.attachToPager(this, pager);
    }

    public void setDotCount(int count) {
        dotCount = count;
        invalidate();
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        for (int i = 0; i < dotCount; i++) {
            paint.setAlpha(i == currentPosition ? 255 : 90);
            canvas.drawCircle(radius + i * radius * 3, radius, radius, paint);
        }
    }

    /** Joins the indicator to one kind of pager. */
    public interface PagerAttacher<T> {
        void attachToPager(ScrollingPagerIndicator indicator, T pager);
    }
}
