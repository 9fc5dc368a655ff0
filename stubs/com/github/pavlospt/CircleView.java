// Stand-in for the CircleView library view, which no reachable registry serves: shows its title
// text centred in a filled circle.
package com.github.pavlospt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class CircleView extends TextView {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        circlePaint.setColor(Color.rgb(0, 121, 107));
    }

    public void setTitleText(String title) {
        setText(title);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        super.onDraw(canvas);
    }
}
