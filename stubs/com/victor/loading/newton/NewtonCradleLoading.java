/*
 * Stand-in for NewtonCradleLoading of the library com.victor:lib, which no registry here serves.
 * Written from this project's calls alone: the constructor that layout inflation uses, and start(),
 * which starts the cradle. A row of five white balls whose outer balls swing out in turn.
 */
package com.victor.loading.newton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class NewtonCradleLoading extends View {

    private static final int BALLS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator swing = ValueAnimator.ofFloat(0f, 1f);

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
        swing.setDuration(1200);
        swing.setRepeatCount(ValueAnimator.INFINITE);
        swing.setInterpolator(new LinearInterpolator());
        swing.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    /** Starts the swing. */
    public void start() {
        swing.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth() / (BALLS * 2f + 4f), getHeight() / 5f);
        float length = getHeight() - r;
        // Positive in the first half of a period: the left ball is out; negative: the right one.
        double out = Math.sin(2 * Math.PI * (Float) swing.getAnimatedValue()) * 0.6;
        for (int i = 0; i < BALLS; i++) {
            double angle = i == 0 ? Math.min(0, -out) : i == BALLS - 1 ? Math.max(0, -out) : 0;
            float pivotX = getWidth() / 2f + (i - BALLS / 2) * 2 * r;
            float x = pivotX + (float) (length * Math.sin(angle));
            float y = (float) (length * Math.cos(angle));
            canvas.drawLine(pivotX, 0, x, y, paint);
            canvas.drawCircle(x, y, r, paint);
        }
    }
}
