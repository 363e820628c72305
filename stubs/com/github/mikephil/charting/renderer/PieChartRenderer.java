// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// the pie renderer. It draws the slices into an offscreen bitmap the size of the chart and puts
// that bitmap on the view's canvas; subclasses replace how one data set or the highlights are drawn.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChartRenderer {
    protected PieChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected Canvas mBitmapCanvas;
    protected final RectF mDrawHighlightedRectF = new RectF();
    private Bitmap mDrawBitmap;
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    /** Clears the offscreen bitmap (made again when the chart size changes) and draws the data set. */
    public void drawData(Canvas c) {
        int width = (int) mViewPortHandler.getChartWidth();
        int height = (int) mViewPortHandler.getChartHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        if (mDrawBitmap == null || mDrawBitmap.getWidth() != width || mDrawBitmap.getHeight() != height) {
            mDrawBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(mDrawBitmap);
        }
        mDrawBitmap.eraseColor(Color.TRANSPARENT);
        IPieDataSet dataSet = mChart.getData().getDataSet();
        if (dataSet != null && dataSet.isVisible() && dataSet.getEntryCount() > 0) {
            drawDataSet(c, dataSet);
        }
    }

    /** Plain wedges from the rotation angle on; highlighted ones are left to drawHighlighted. */
    protected void drawDataSet(Canvas c, IPieDataSet dataSet) {
        float[] angles = mChart.getDrawAngles();
        float start = 0f;
        for (int i = 0; i < dataSet.getEntryCount() && i < angles.length; i++) {
            if (!mChart.needsHighlight(i)) {
                mRenderPaint.setColor(dataSet.getColor(i));
                mBitmapCanvas.drawArc(mChart.getCircleBox(), mChart.getRotationAngle() + start * mAnimator.getPhaseY(),
                        angles[i] * mAnimator.getPhaseY(), true, mRenderPaint);
            }
            start += angles[i] * mAnimator.getPhaseX();
        }
        punchHole();
    }

    /** Highlighted wedges, grown by the data set's selection shift. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        float[] angles = mChart.getDrawAngles();
        float[] ends = mChart.getAbsoluteAngles();
        for (Highlight highlight : indices) {
            int index = (int) highlight.getX();
            IPieDataSet dataSet = mChart.getData().getDataSetByIndex(highlight.getDataSetIndex());
            if (dataSet == null || !dataSet.isVisible() || index >= angles.length) {
                continue;
            }
            float start = index == 0 ? 0f : ends[index - 1] * mAnimator.getPhaseX();
            mDrawHighlightedRectF.set(mChart.getCircleBox());
            mDrawHighlightedRectF.inset(-dataSet.getSelectionShift(), -dataSet.getSelectionShift());
            mRenderPaint.setColor(dataSet.getColor(index));
            mBitmapCanvas.drawArc(mDrawHighlightedRectF, mChart.getRotationAngle() + start * mAnimator.getPhaseY(),
                    angles[index] * mAnimator.getPhaseY(), true, mRenderPaint);
        }
        punchHole();
    }

    private void punchHole() {
        if (mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled()) {
            MPPointF center = mChart.getCenterCircleBox();
            mBitmapCanvas.drawCircle(center.x, center.y, mChart.getRadius() * mChart.getHoleRadius() / 100f, holePaint);
            MPPointF.recycleInstance(center);
        }
    }

    /** Puts the offscreen drawing on the view's canvas. */
    public void drawExtras(Canvas c) {
        if (mDrawBitmap != null) {
            c.drawBitmap(mDrawBitmap, 0f, 0f, null);
        }
    }

    /**
     * Distance from the centre at which the two straight edges of a spaced slice meet: the centre
     * of the circle inscribed in the triangle of the pie centre and the slice's two arc ends.
     */
    protected float calculateMinimumRadiusForSpacedSlice(MPPointF center, float radius, float angle,
            float arcStartPointX, float arcStartPointY, float startAngle, float sweepAngle) {
        double endAngle = Math.toRadians(startAngle + sweepAngle);
        double endX = center.x + radius * Math.cos(endAngle);
        double endY = center.y + radius * Math.sin(endAngle);
        double ax = arcStartPointX - center.x;
        double ay = arcStartPointY - center.y;
        double bx = endX - center.x;
        double by = endY - center.y;
        double area = Math.abs(ax * by - ay * bx) / 2.0;
        double perimeter = Math.hypot(ax, ay) + Math.hypot(bx, by) + Math.hypot(endX - arcStartPointX, endY - arcStartPointY);
        double halfAngle = Math.toRadians(angle) / 2.0;
        if (perimeter == 0.0 || Math.sin(halfAngle) == 0.0) {
            return 0f;
        }
        double inRadius = 2.0 * area / perimeter;
        return (float) (inRadius / Math.sin(halfAngle));
    }

    protected float getSliceSpace(IPieDataSet dataSet) {
        return dataSet.getSliceSpace();
    }
}
