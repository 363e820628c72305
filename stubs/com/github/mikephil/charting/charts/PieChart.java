// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not serve:
// a pie/ring chart view. It works out each slice's angle from its data and lets its renderer
// draw the slices, then the highlighted ones, on the canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class PieChart extends View {
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected PieChartRenderer mRenderer;
    protected PieData mData;
    protected Highlight[] mIndicesToHighlight = new Highlight[0];

    private final RectF circleBox = new RectF();
    private float[] drawAngles = new float[0];
    private float[] absoluteAngles = new float[0];
    /**
     * This is fixed at 270 here. MPAndroidChart has the same default, but setRotationAngle and
     * touch rotation can change it there.
     */
    private final float rotationAngle = 270f;
    private float holeRadiusPercent = 50f;
    private final float maxAngle = 360f;
    private final boolean drawHole = true;
    private final boolean drawSlicesUnderHole = false;
    private boolean usePercentValues = false;
    private boolean drawRoundedSlices = false;

    public PieChart(Context context) {
        super(context);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public PieData getData() {
        return mData;
    }

    public void setData(PieData data) {
        mData = data;
        calcAngles();
        invalidate();
    }

    /** Each slice gets its share of maxAngle; absoluteAngles holds where each slice ends. */
    protected void calcAngles() {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        drawAngles = new float[count];
        absoluteAngles = new float[count];
        float total = 0f;
        for (int i = 0; i < count; i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        float end = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getValue());
            drawAngles[i] = total == 0f ? 0f : value / total * maxAngle;
            end += drawAngles[i];
            absoluteAngles[i] = end;
        }
    }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null ? new Highlight[0] : highlights;
        invalidate();
    }

    public boolean needsHighlight(int index) {
        for (Highlight highlight : mIndicesToHighlight) {
            if ((int) highlight.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = w - left - getPaddingRight();
        float height = h - top - getPaddingBottom();
        // The pie fills the whole padded square here, unlike MPAndroidChart, which shrinks the
        // circle by the data set's selection shift, so a highlighted slice can draw past this box.
        float diameter = Math.max(0f, Math.min(width, height));
        float cx = left + width / 2f;
        float cy = top + height / 2f;
        circleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || circleBox.isEmpty()) {
            return;
        }
        // Only the slices and highlights are drawn, unlike MPAndroidChart's PieChart, which by
        // default also draws value labels, a legend and a description.
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight.length > 0) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
    }

    public RectF getCircleBox() {
        return circleBox;
    }

    /** A pooled point at the centre of the pie; give it back with MPPointF.recycleInstance. */
    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(circleBox.centerX(), circleBox.centerY());
    }

    public float getRadius() {
        return circleBox.width() / 2f;
    }

    public float[] getDrawAngles() {
        return drawAngles;
    }

    public float[] getAbsoluteAngles() {
        return absoluteAngles;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /** Hole radius, in percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    public float getMaxAngle() {
        return maxAngle;
    }

    public boolean isDrawHoleEnabled() {
        return drawHole;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return drawSlicesUnderHole;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public boolean isDrawRoundedSlicesEnabled() {
        return drawRoundedSlices;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
        invalidate();
    }
}
