/*
 * Draws text inside a hexagon with pointed top and bottom, centered in the view, with a stroked
 * band around it. onMeasure takes the full spec size and rebuilds both paths from half the smaller
 * side. onDraw strokes the border path, clips to the hexagon, clears the area inside it and then
 * lets the parent draw the text there. The paths and paint made in init are shared by these steps.
 */
package app.pqp.com.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.util.AttributeSet;

public class HexagonMaskView extends CustomFontTextView {


    public HexagonMaskView(Context context) {
        super(context);
        init();
    }

    public HexagonMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HexagonMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private Path hexagonPath;
    private Paint mBorderPaint;
    private Path hexagonBorderPath;


    private void init() {
        hexagonPath = new Path();
        hexagonBorderPath = new Path();

        mBorderPaint = new Paint();
        mBorderPaint.setColor(Color.LTGRAY);
        mBorderPaint.setStrokeCap(Paint.Cap.ROUND);
        // The 50-pixel stroke is centered on the border path, so it reaches 25 pixels to each side
        // of it.
        mBorderPaint.setStrokeWidth(50);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * The shape is centered on the measured size, and the next measure pass replaces this radius
     * with one derived from the view size.
     */
    public void setRadius(float radius) {
        calculatePath(radius);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    /* Builds the clipping hexagon and a slightly smaller border hexagon around the view's center */
    private void calculatePath(float radius) {
        // Example: radius 100 gives smallSide 50 and largeSide about 86.6, so the vertices sit 100
        // above and below the center and 86.6 to each side at heights plus and minus 50.
        float smallSide = radius / 2f;
        float largeSide = (float) (smallSide * Math.sqrt(3));
        float centerX = getMeasuredWidth() / 2f;
        float centerY = getMeasuredHeight() / 2f;
        hexagonPath.reset();
        hexagonPath.moveTo(centerX, centerY + radius);
        hexagonPath.lineTo(centerX - largeSide, centerY + smallSide);
        hexagonPath.lineTo(centerX - largeSide, centerY - smallSide);
        hexagonPath.lineTo(centerX, centerY - radius);
        hexagonPath.lineTo(centerX + largeSide, centerY - smallSide);
        hexagonPath.lineTo(centerX + largeSide, centerY + smallSide);
        hexagonPath.close();

        // The border hexagon shares the same center and has a radius 5 smaller.
        float borderSmallSide = (radius - 5) / 2f;
        float borderLargeSide = (float) (borderSmallSide * Math.sqrt(3));
        hexagonBorderPath.reset();
        hexagonBorderPath.moveTo(centerX, centerY + (radius - 5));
        hexagonBorderPath.lineTo(centerX - borderLargeSide, centerY + borderSmallSide);
        hexagonBorderPath.lineTo(centerX - borderLargeSide, centerY - borderSmallSide);
        hexagonBorderPath.lineTo(centerX, centerY - (radius - 5));
        hexagonBorderPath.lineTo(centerX + borderLargeSide, centerY - borderSmallSide);
        hexagonBorderPath.lineTo(centerX + borderLargeSide, centerY + borderSmallSide);
        hexagonBorderPath.close();
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(hexagonBorderPath, mBorderPaint);
        // The border is stroked before the clip, so its outer half survives; the clear then wipes
        // everything inside the hexagon, including the inner half of the stroke, and the parent's
        // text is drawn only inside it.
        canvas.clipPath(hexagonPath, Region.Op.INTERSECT);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);

        // Example: a 300 by 200 spec gives radius 100, and the paths are built with radius 90.
        float radius = Math.min(width / 2f, height / 2f);
        calculatePath(radius - 10);
    }

}
