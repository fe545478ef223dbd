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
        mBorderPaint.setStrokeWidth(50);
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRadius(float radius) {
        calculatePath(radius);
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
        invalidate();
    }

    /* Builds the clipping hexagon and a slightly smaller border hexagon around the view's center */
    private void calculatePath(float radius) {
        float smallSide = radius / 2f;
        float largeSide = (float) (smallSide * Math.sqrt(3));
        float viewWidth = getMeasuredWidth() / 2f;
        float viewHeight = getMeasuredHeight() / 2f;
        hexagonPath.reset();
        hexagonPath.moveTo(viewWidth, viewHeight + radius);
        hexagonPath.lineTo(viewWidth - largeSide, viewHeight + smallSide);
        hexagonPath.lineTo(viewWidth - largeSide, viewHeight - smallSide);
        hexagonPath.lineTo(viewWidth, viewHeight - radius);
        hexagonPath.lineTo(viewWidth + largeSide, viewHeight - smallSide);
        hexagonPath.lineTo(viewWidth + largeSide, viewHeight + smallSide);
        hexagonPath.close();

        float mBorderWidth = (radius - 5) / 2f;
        float borderSmall = (float) (mBorderWidth * Math.sqrt(3));
        hexagonBorderPath.reset();
        hexagonBorderPath.moveTo(viewWidth, viewHeight + (radius - 5));
        hexagonBorderPath.lineTo(viewWidth - borderSmall, viewHeight + mBorderWidth);
        hexagonBorderPath.lineTo(viewWidth - borderSmall, viewHeight - mBorderWidth);
        hexagonBorderPath.lineTo(viewWidth, viewHeight - (radius - 5));
        hexagonBorderPath.lineTo(viewWidth + borderSmall, viewHeight - mBorderWidth);
        hexagonBorderPath.lineTo(viewWidth + borderSmall, viewHeight + mBorderWidth);
        hexagonBorderPath.close();
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawPath(hexagonBorderPath, mBorderPaint);
        canvas.clipPath(hexagonPath, Region.Op.INTERSECT);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = widthMeasureSpec;
        int desiredHeight = heightMeasureSpec;

        int widthSize = MeasureSpec.getSize(desiredWidth);
        int heightSize = MeasureSpec.getSize(desiredHeight);

        int width;
        int height;

        width = widthSize;
        height = heightSize;

        setMeasuredDimension(width, height);

        float radius = Math.min(width / 2f, height / 2f);
        calculatePath(radius - 10);
    }

}
