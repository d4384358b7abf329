/*
 * Draws five stars in a row, filling the first round(star) in red and the rest in the divider
 * colour. setStar stores the value and invalidates, which triggers a redraw. The default size is
 * stars 16dp tall, with a width of five times the height.
 */
package com.shop.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.shop.base.R;

/**
 * Five stars, the first {@code star} of them filled (a review's level).
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private float star;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.general_red));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.base_divider));
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 the size is 32px, so with unspecified specs the view asks for 160 by 32.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(resolveSize(height * STAR_COUNT, widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each star gets a square cell limited by both the height and a fifth of the width, so the
        // stars keep their shape when the view is squeezed either way.
        float size = Math.min(getHeight(), getWidth() / (float) STAR_COUNT);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Math.round gives whole stars only: a rating of 3.5 fills four, 3.4 fills three.
            drawStar(canvas, i * size + size / 2, getHeight() / 2f, size / 2 * 0.9f,
                    i < Math.round(star) ? fillPaint : emptyPaint);
        }
    }

    private void drawStar(Canvas canvas, float cx, float cy, float radius, Paint paint) {
        // One Path is reused for every star, so it must be cleared before each one.
        path.reset();
        // Ten vertices 36 degrees apart alternate between the outer radius and 0.4 of it, starting
        // straight up at -90 degrees, which traces a five-pointed star.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
