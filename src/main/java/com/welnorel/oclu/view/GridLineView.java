/*
 * Each onDraw draws white 1-pixel lines at one and two thirds of the view's current width and
 * height, so the grid follows size changes without stored state; both constructors share the Paint
 * set up in init().
 */
package com.welnorel.oclu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent view that draws the rule-of-thirds grid (two vertical and two horizontal lines)
 * over the camera preview.
 */
public class GridLineView extends View {

    private Paint mPaint;

    public GridLineView(Context context) {
        super(context);
        init();
    }

    public GridLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // i = 1 and 2 give the two inner lines. Integer division truncates: width 1000 puts the
        // vertical lines at x = 333 and 666.
        for (int i = 1; i < 3; i++) {
            canvas.drawLine(width * i / 3, 0, width * i / 3, height, mPaint);
            canvas.drawLine(0, height * i / 3, width, height * i / 3, mPaint);
        }
    }
}
