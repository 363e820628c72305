/*
 * Renders the pie for a DrilldownChart into the base renderer's bitmap canvas as a ring of slices
 * whose ends can be rounded. drawDataSet paints a full background disc first. It then walks the
 * entries in order, adding up a start angle so each slice begins where the previous one ended, and
 * skips highlighted entries unless rounded-ring drawing is active. drawHighlighted draws those
 * highlighted slices widened by the data set's selection shift, with convex caps at both ends.
 * Both methods reuse the slicePath and holeRect fields, resetting them per slice, and each returns
 * the pooled center point once after its loop.
 */
package wm

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import ge.bog.designsystem.components.drilldown.chart.DrilldownChart
import app.ui.ext.dpToPx
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Pie renderer for [DrilldownChart]: draws a background circle in [DrilldownChart.borderBackgroundColor],
 * slices with optional rounded ends, highlighted slices with rounded caps and, for a single entry above
 * 100 percent, a shadowed overlap at the rotation angle.
 */
internal class DrilldownPieChartRenderer(
    chart: DrilldownChart,
    animator: ChartAnimator?,
    viewPortHandler: ViewPortHandler?,
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /** Path reused for every drawn slice. */
    private val slicePath = Path()

    /** Bounds of the hole, reused for every drawn slice. */
    private val holeRect = RectF()

    /**
     * Each highlight's x is taken as the slice index. That slice is rebuilt as a path widened by
     * selectionShift on both its outer and inner edge, with a semicircular cap at each end, and
     * filled into mBitmapCanvas. Angles always come from percentDrawAngles and
     * percentAbsoluteAngles, whether or not percent values are enabled.
     */
    override fun drawHighlighted(canvas: Canvas, indices: Array<Highlight>) {
        val chart = mChart as DrilldownChart
        // Slices count as having a hole only when the hole is drawn and slices are not drawn
        // beneath it; otherwise r stays 0 and the slice closes at the centre or at the spacing
        // point.
        val drawHoleEnabled = chart.isDrawHoleEnabled && !chart.isDrawSlicesUnderHoleEnabled

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val rotationAngle = chart.rotationAngle
        val drawAngles = chart.percentDrawAngles
        val absoluteAngles = chart.percentAbsoluteAngles

        val center = chart.centerCircleBox
        val radius = chart.radius

        val path = slicePath

        // Scratch bounds for the cap semicircles, recentred at each slice end.
        val ringBox = RectF()

        val r = if (drawHoleEnabled) (radius * (chart.holeRadius / 100f)) else 0f

        // Borrowed from the base renderer; it is cleared here, then set for each highlight to the
        // chart's circle box grown by selectionShift.
        val circleBox = mDrawHighlightedRectF
        circleBox.set(0f, 0f, 0f, 0f)

        for (i in indices.indices) {
            val index = indices[i].x.toInt()
            // Highlights that point past the known angles are ignored rather than indexed out of
            // range.
            if (index >= drawAngles.size) {
                continue
            }

            val dataSet = chart.data.getDataSetByIndex(indices[i].dataSetIndex)
            if (dataSet == null || !dataSet.isVisible) {
                continue
            }

            // Entries whose absolute value is within FLOAT_EPSILON are not counted. With at most
            // one counted entry no spacing is applied, so a lone slice closes into a ring without
            // a gap.
            val nonNullValues = with(dataSet) {
                (0 until entryCount).count { abs(getEntryForIndex(it).value) > Utils.FLOAT_EPSILON }
            }

            val sliceAngle = drawAngles[index]

            val innerRadius = r - dataSet.selectionShift
            val outerRadius = radius + dataSet.selectionShift
            val innerRadius1 = -dataSet.selectionShift
            circleBox.set(chart.circleBox)
            // Insetting by a negative amount grows the box: selectionShift 12 enlarges each side
            // by 12, so the outer arc lies at radius + 12.
            circleBox.inset(innerRadius1, innerRadius1)
            // Start of this slice in chart degrees: the running total of all earlier slices from
            // percentAbsoluteAngles, scaled by the X animation phase.
            val drawingIndex = if (index == 0) 0f else absoluteAngles[index - 1] * phaseX

            val sliceSpace =
                if ((nonNullValues <= 1)) 0f else dataSet.sliceSpace
            // Half the widened ring's thickness, used as the cap radius. For example, radius 100,
            // hole 50 percent and shift 10 give inner 40, outer 110 and ringWidth 35.
            val ringWidth = (outerRadius - innerRadius) / 2f
            val spaceAngleMiddle = if ((nonNullValues == 1)) {
                0f
            } else {
                // Converts the spacing length to degrees at the base radius: arc length over
                // radius gives radians, and dividing by FDEG2RAD gives degrees, so sliceSpace 2 at
                // radius 100 is about 1.15 degrees.
                sliceSpace / (Utils.FDEG2RAD * radius)
            }

            // Spaced inner geometry is only used for slices of at most 180 degrees.
            val hasSliceSpace = sliceSpace > 0.0f && sliceAngle <= 180.0f

            mRenderPaint.color = dataSet.getColor(index)

            val innerRadius2 = if ((nonNullValues == 1)) {
                0f
            } else {
                // The same conversion at the widened outer radius, which gives a slightly smaller
                // angle; it offsets the start of the outer arc drawn below.
                sliceSpace / (Utils.FDEG2RAD * outerRadius)
            }

            // Half the gap is taken off each side, so the outer edge starts half a gap after
            // drawingIndex and sweeps the slice angle minus one gap.
            val startAngleOuter = rotationAngle + (drawingIndex + (spaceAngleMiddle / 2f)) * phaseY
            var sweepAngleOuter = (sliceAngle - spaceAngleMiddle) * phaseY

            // Clamped because a gap wider than a tiny slice would make the sweep negative.
            if (sweepAngleOuter < 0.0f) {
                sweepAngleOuter = 0f
            }

            val startAngleInner = rotationAngle + (drawingIndex + (innerRadius2 / 2f)) * phaseY
            var sweepAngleInner = (sliceAngle - innerRadius2) * phaseY

            if (sweepAngleInner < 0.0f) {
                sweepAngleInner = 0f
            }

            path.reset()

            // Radius of the ring's midline, halfway between innerRadius and outerRadius (75 in the
            // example above); the caps are centred on it.
            val eMid = (outerRadius - ringWidth)
            var startX = center.x + eMid * cos(startAngleOuter * Utils.FDEG2RAD)
            var startY = center.y + eMid * sin(startAngleOuter * Utils.FDEG2RAD)

            // A square of side 2 * ringWidth around the midline point at the start angle. The arc
            // from its inner edge (start angle + 180) sweeping 180 degrees clockwise to its outer
            // edge bulges back past the slice start.
            ringBox.set(
                startX - ringWidth,
                startY - ringWidth,
                startX + ringWidth,
                startY + ringWidth
            )

            // Rounded cap at the start of the slice.
            path.arcTo(ringBox, startAngleOuter + 180, 180f)

            // A sweep that is a whole multiple of 360 degrees is drawn as a complete circle at the
            // widened outer radius instead of an arc.
            if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                path.addCircle(center.x, center.y, outerRadius, Path.Direction.CW)
            } else {
                // moveTo begins a new contour at the outer edge, so the start cap is filled as its
                // own shape and the outer arc is not joined to it.
                path.moveTo(
                    center.x + (outerRadius * cos(startAngleInner * Utils.FDEG2RAD)),
                    center.y + (outerRadius * sin(startAngleInner * Utils.FDEG2RAD))
                )
                path.arcTo(circleBox, startAngleInner, sweepAngleInner)
            }

            val sliceSpaceOuterRadius = if (hasSliceSpace) {
                // Computed only for spaced slices, where the base renderer's helper gives the
                // radius of the slice's inner end point; 0 otherwise, and then the plain hole
                // radius is used.
                calculateMinimumRadiusForSpacedSlice(
                    center,
                    radius,
                    sliceAngle * phaseY,
                    center.x + (radius * cos(startAngleOuter * Utils.FDEG2RAD)),
                    center.y + (radius * sin(startAngleOuter * Utils.FDEG2RAD)),
                    startAngleOuter,
                    sweepAngleOuter
                )
            } else {
                0f
            }

            // The hole bounds use innerRadius, the hole radius reduced by the selection shift, so
            // a highlighted ring reaches further inward than unhighlighted slices.
            holeRect.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )

            // With a hole, the inner edge is traced backwards along holeRect; without one, the
            // slice closes into a wedge.
            if (drawHoleEnabled && (innerRadius > 0.0f || hasSliceSpace)) {
                val sliceSpaceInnerRadius = if (hasSliceSpace) {
                    // The spaced inner radius is never smaller than innerRadius, so spacing can
                    // only move the inner end point outward.
                    abs(sliceSpaceOuterRadius).coerceAtLeast(innerRadius)
                } else {
                    innerRadius
                }

                val spaceAngleLarge =
                    if (nonNullValues != 1 && sliceSpaceInnerRadius != 0.0f) {
                        // Spacing in degrees at the inner radius, which is larger than at the
                        // outer radius because the same gap length spans more angle nearer the
                        // centre.
                        sliceSpace / (Utils.FDEG2RAD * sliceSpaceInnerRadius)
                    } else {
                        0f
                    }

                val sliceAngleForOuterAngle = drawingIndex + (spaceAngleLarge / 2f)
                val angleStart = rotationAngle + sliceAngleForOuterAngle * phaseY

                var sweep = (sliceAngle - spaceAngleLarge) * phaseY
                if (sweep < 0.0f) {
                    sweep = 0.0f
                }

                val angleEnd = angleStart + sweep
                if (sweepAngleOuter >= 360f && sweepAngleOuter % 360f <= Utils.FLOAT_EPSILON) {
                    // A counter-clockwise circle inside the clockwise outer circle cuts the hole
                    // out under the default non-zero winding fill.
                    path.addCircle(center.x, center.y, sliceSpaceInnerRadius, Path.Direction.CCW)
                } else {
                    path.lineTo(
                        center.x + (sliceSpaceInnerRadius * cos(angleEnd * Utils.FDEG2RAD)),
                        center.y + (sliceSpaceInnerRadius * sin(angleEnd * Utils.FDEG2RAD))
                    )
                    // After a line inward to angleEnd, the negative sweep walks back to
                    // angleStart, so the contour runs forward along the outer edge and backward
                    // along the inner edge.
                    path.arcTo(holeRect, angleEnd, -sweep)
                }
            } else if (sweepAngleOuter % 360f > Utils.FLOAT_EPSILON) {
                if (hasSliceSpace) {
                    val angleMiddle = startAngleOuter + sweepAngleOuter / 2f
                    val sliceSpaceMiddleX = center.x + (sliceSpaceOuterRadius * cos(angleMiddle * Utils.FDEG2RAD))
                    val sliceSpaceMiddleY =
                        center.y + (sliceSpaceOuterRadius * sin(angleMiddle * Utils.FDEG2RAD))
                    // Spaced wedges end at the point at sliceSpaceOuterRadius on the slice's
                    // bisector; unspaced ones end at the centre.
                    path.lineTo(sliceSpaceMiddleX, sliceSpaceMiddleY)
                } else {
                    path.lineTo(center.x, center.y)
                }
            }

            // End cap, centred on the midline at the end of the outer sweep. Its arc from the
            // outer edge, sweeping 180 degrees clockwise to the inner edge, bulges forward past
            // the slice end.
            val endAngleOuter = startAngleOuter + sweepAngleOuter
            val endX = center.x + eMid * cos(endAngleOuter * Utils.FDEG2RAD)
            val endY = center.y + eMid * sin(endAngleOuter * Utils.FDEG2RAD)

            // Another new contour, so the end cap is filled separately from the slice body.
            path.moveTo(endX, endY)

            ringBox.set(
                endX - ringWidth,
                endY - ringWidth,
                endX + ringWidth,
                endY + ringWidth
            )
            path.arcTo(ringBox, endAngleOuter, 180f)

            path.close()

            // Drawn into mBitmapCanvas, not into the canvas parameter.
            mBitmapCanvas.drawPath(path, mRenderPaint)
        }

        // center comes from the MPPointF pool via centerCircleBox and is returned once, after the
        // last highlight has used it.
        MPPointF.recycleInstance(center)
    }

    /**
     * Paints a full background disc, then each non-zero slice in entry order. The running
     * startAngle advances by every entry's angle, drawn or skipped, so slice positions never shift
     * when one is left out. Lastly, a single entry above 100 percent gets a blurred shadow and a
     * rounded tip at the rotation angle.
     */
    override fun drawDataSet(canvas: Canvas?, dataSet: IPieDataSet) {
        val chart = mChart as DrilldownChart

        val angle = chart.rotationAngle

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val circleBox = chart.circleBox

        val entryCount = dataSet.entryCount
        var startAngle = 0f
        // Percent mode uses percentDrawAngles. sum is their total; when it is below maxAngle, the
        // pie has an unfilled remainder.
        val drawAngles = if (chart.isUsePercentValuesEnabled) chart.percentDrawAngles else chart.drawAngles
        val sum = drawAngles.sum()
        val totalPercentage = chart.totalPercentage
        val center = chart.centerCircleBox
        val radius = chart.radius
        val drawHoleEnabled = chart.isDrawHoleEnabled && !chart.isDrawSlicesUnderHoleEnabled

        val holeRadiusPercent = if (drawHoleEnabled) chart.holeRadius / 100f else 0f
        val r = radius * holeRadiusPercent
        // Half the ring thickness, used as the cap radius: radius 200 and holeRadius 80 give (200
        // - 160) / 2 = 20. It is computed from holeRadius even when no hole is drawn, but is used
        // only by rounded caps and the shadow.
        val cornerRadius = (radius - chart.holeRadius * radius / 100f) / 2f
        val path = slicePath
        val ringBox = RectF()
        // Rounded caps need a ring, so they are drawn only together with the hole.
        val roundedRing = drawHoleEnabled && chart.isDrawRoundedSlicesEnabled
        val entryCountNotWithZero = with(dataSet) {
            (0 until entryCount).count { abs(getEntryForIndex(it).value) > Utils.FLOAT_EPSILON }
        }
        // No spacing when at most one entry is non-zero, so a lone slice forms a closed ring.
        val sliceSpace =
            if ((entryCountNotWithZero <= 1)) {
                0.0f
            } else {
                getSliceSpace(dataSet)
            }

        // Background disc at full radius in borderBackgroundColor, so gaps, skipped slices and any
        // uncovered remainder show this colour.
        mRenderPaint.color = chart.borderBackgroundColor
        path.reset()
        path.addCircle(center.x, center.y, radius, Path.Direction.CW)
        path.close()
        mBitmapCanvas.drawPath(path, mRenderPaint)
        for (j in 0..<entryCount) {
            val sweep = drawAngles[j]
            val entry = dataSet.getEntryForIndex(j)
            // Zero-valued entries are skipped, and so are highlighted ones unless rounded rings
            // are drawn (&& binds before ||); drawHighlighted paints those highlights. Either way
            // startAngle still advances.
            if (abs(entry.value) <= Utils.FLOAT_EPSILON || chart.needsHighlight(j) && !roundedRing) {
                startAngle += sweep * phaseX
                continue
            }

            val hasSliceSpace = sliceSpace > 0.0f && sweep <= 180.0f
            mRenderPaint.color = dataSet.getColor(j)

            val sliceSpaceMiddle =
                if ((entryCountNotWithZero == 1)) {
                    0f
                } else {
                    sliceSpace / (Utils.FDEG2RAD * radius)
                }

            // Absolute start of the slice body in degrees: rotation plus the accumulated start
            // plus half a gap, scaled by phaseY.
            val sliceSpaceAndOffset = angle + (startAngle + sliceSpaceMiddle / 2f) * phaseY

            var sweepAngle = (sweep - sliceSpaceMiddle) * phaseY
            if (sweepAngle < 0f) {
                sweepAngle = 0f
            }
            path.reset()

            // Cap square centred on the ring midline at the slice start; radius - cornerRadius is
            // that midline because roundedRing implies the hole is drawn.
            if (roundedRing) {
                val theta0 = sliceSpaceAndOffset * Utils.FDEG2RAD
                val radiusMiddle = radius - cornerRadius
                val mx = center.x + radiusMiddle * cos(theta0)
                val my = center.y + radiusMiddle * sin(theta0)
                ringBox.set(
                    mx - cornerRadius,
                    my - cornerRadius,
                    mx + cornerRadius,
                    my + cornerRadius
                )
            }

            val theta0 = sliceSpaceAndOffset * Utils.FDEG2RAD
            val startX = center.x + (radius * cos(theta0))
            val startY = center.y + (radius * sin(theta0))
            if ((sweepAngle >= 360f) && sweepAngle % 360f <= Utils.FLOAT_EPSILON) {
                // Full circle
                path.addCircle(center.x, center.y, radius, Path.Direction.CW)
            } else {
                if (roundedRing) {
                    // Only the first slice of a pie that does not reach maxAngle gets a convex
                    // start cap. Every other slice starts with a concave -180 sweep through the
                    // slice interior, which the previous slice's convex end cap fills when both
                    // meet at one angle.
                    if ((sum < chart.maxAngle && j == 0)) {
                        path.arcTo(ringBox, sliceSpaceAndOffset + 180, 180f)
                    } else {
                        path.arcTo(ringBox, sliceSpaceAndOffset + 180, -180f)
                    }
                }
                // Outer edge of the slice; arcTo joins it by a line from the cap's end point on
                // the outer edge, or starts there when there is no cap.
                path.arcTo(circleBox, sliceSpaceAndOffset, sweepAngle)
            }

            val innerRadius = r
            holeRect.set(
                center.x - innerRadius,
                center.y - innerRadius,
                center.x + innerRadius,
                center.y + innerRadius
            )

            // No-hole case: the slice closes as a wedge to the centre or to the spaced bisector
            // point.
            if (!drawHoleEnabled || (innerRadius <= 0.0f && !hasSliceSpace)) {
                if (sweepAngle % 360f > Utils.FLOAT_EPSILON) {
                    if (hasSliceSpace) {

                        val sliceSpaceOuterRadius = if (hasSliceSpace) {
                            calculateMinimumRadiusForSpacedSlice(
                                center,
                                radius,
                                sweep * phaseY,
                                startX,
                                startY,
                                sliceSpaceAndOffset,
                                sweepAngle
                            )
                        } else {
                            0f
                        }

                        val angleMiddle =
                            sliceSpaceAndOffset + sweepAngle / 2f
                        val sliceSpaceMiddleX = center.x + (sliceSpaceOuterRadius * cos(angleMiddle * Utils.FDEG2RAD))
                        val sliceSpaceMiddleY =
                            center.y + (sliceSpaceOuterRadius * sin(angleMiddle * Utils.FDEG2RAD))
                        path.lineTo(sliceSpaceMiddleX, sliceSpaceMiddleY)
                    } else {
                        path.lineTo(center.x, center.y)
                    }
                }
            } else {
                val hasSliceSpace2 = hasSliceSpace
                val sliceSpaceOuterRadius = if (hasSliceSpace2) {
                    // The base helper's radius for a spaced slice's inner point; the larger of it
                    // and innerRadius becomes the inner radius below.
                    calculateMinimumRadiusForSpacedSlice(
                        center,
                        radius,
                        sweep * phaseY,
                        startX,
                        startY,
                        sliceSpaceAndOffset,
                        sweepAngle
                    )
                } else {
                    0f
                }
                val sliceSpaceInnerRadius = if (hasSliceSpace2) {
                    abs(sliceSpaceOuterRadius).coerceAtLeast(innerRadius)
                } else {
                    innerRadius
                }
                val spaceAngleLarge =
                    if (entryCountNotWithZero != 1 && sliceSpaceInnerRadius != 0.0f) {
                        // Gap in degrees at the inner radius: sliceSpace 2 at radius 50 is about
                        // 2.29 degrees, twice the angle at radius 100.
                        sliceSpace / (Utils.FDEG2RAD * sliceSpaceInnerRadius)
                    } else {
                        0f
                    }
                val sliceAngleForOuterAngle =
                    startAngle + (spaceAngleLarge / 2f)

                val angleStart = angle + sliceAngleForOuterAngle * phaseY

                // The inner arc spans the slice angle minus one inner gap and starts half a gap
                // in, so it stays centred on the slice.
                var sweep2 = (sweep - spaceAngleLarge) * phaseY
                if (sweep2 < 0.0f) {
                    sweep2 = 0f
                }

                val angleEnd = angleStart + sweep2
                // Full ring: an opposite-direction circle at the inner radius cuts the hole out.
                if (sweepAngle >= 360f && sweepAngle % 360f <= Utils.FLOAT_EPSILON) {
                    path.addCircle(center.x, center.y, sliceSpaceInnerRadius, Path.Direction.CCW)
                } else {
                    if (roundedRing) {
                        val radiusMiddleEnd = radius - cornerRadius
                        val thetaEnd = angleEnd * Utils.FDEG2RAD
                        val emx = center.x + radiusMiddleEnd * cos(thetaEnd)
                        val emy = center.y + radiusMiddleEnd * sin(thetaEnd)
                        ringBox.set(
                            emx - cornerRadius,
                            emy - cornerRadius,
                            emx + cornerRadius,
                            emy + cornerRadius
                        )
                        // End cap centred on the midline at angleEnd. Going from the outer edge
                        // 180 degrees clockwise to the inner edge, it bulges forward, and the hole
                        // arc then runs back from there.
                        path.arcTo(ringBox, angleEnd, 180f)
                    } else {
                        path.lineTo(
                            center.x + (sliceSpaceInnerRadius * cos(angleEnd * Utils.FDEG2RAD)),
                            center.y + (sliceSpaceInnerRadius * sin(angleEnd * Utils.FDEG2RAD))
                        )
                    }
                    // Inner edge traced backwards from angleEnd to angleStart along the hole
                    // bounds at innerRadius, not at sliceSpaceInnerRadius.
                    path.arcTo(holeRect, angleEnd, -sweep2)
                }
            }
            path.close()
            mBitmapCanvas.drawPath(path, mRenderPaint)
            // Advances by the unspaced entry angle scaled by phaseX, the same step as the skip
            // branch.
            startAngle += sweep * phaseX
        }

        // A lone entry over 100 percent is shown as a ring whose end runs past its start: a
        // blurred shadow is drawn first, then a rounded tip on top of it.
        if (totalPercentage > 100f && entryCount == 1) {
            // Colour and mask filter are saved and restored because mRenderPaint is shared with
            // slice drawing. The saved colour is whatever the loop set last, which is the entry's
            // own colour when it was drawn.
            val colorStorage = mRenderPaint.color
            val shadowStorage = mRenderPaint.maskFilter
            mRenderPaint.color = chart.shadowColor
            mRenderPaint.maskFilter = BlurMaskFilter(
                4f.dpToPx().toFloat(),
                BlurMaskFilter.Blur.NORMAL
            )
            path.reset()
            // Cap centre a third of the cap radius outside the midline: radius 200 and
            // cornerRadius 20 give 180 + 6.67 = 186.67.
            val ringWidth = (radius - cornerRadius) + (cornerRadius / 3)
            // The shadow's cap is placed 4 degrees forward of the rotation angle.
            val startAngle = angle + 4
            var shadowX = center.x + ringWidth * cos(startAngle * Utils.FDEG2RAD)
            var shadowY = center.y + ringWidth * sin(startAngle * Utils.FDEG2RAD)
            ringBox.set(
                shadowX - cornerRadius,
                shadowY - cornerRadius,
                shadowX + cornerRadius,
                shadowY + cornerRadius
            )
            // Shadow outline: part of the cap circle, then one degree back along the outer edge,
            // then back to the cap centre before closing.
            path.arcTo(ringBox, angle + 180, -120f)
            path.arcTo(circleBox, angle, -1f)
            path.lineTo(shadowX, shadowY)
            path.close()
            mBitmapCanvas.drawPath(path, mRenderPaint)
            mRenderPaint.color = colorStorage
            mRenderPaint.maskFilter = shadowStorage
            // Tip: a cap of cornerRadius centred on the midline at the rotation angle. Sweeping
            // -180 from the inner edge passes its forward side, so it bulges over the slice start
            // in the restored colour.
            path.reset()
            val ringWidth1 = (radius - cornerRadius)
            shadowX = center.x + (ringWidth1 * cos(angle * Utils.FDEG2RAD))
            shadowY = center.y + (ringWidth1 * sin(angle * Utils.FDEG2RAD))
            ringBox.set(
                shadowX - cornerRadius,
                shadowY - cornerRadius,
                shadowX + cornerRadius,
                shadowY + cornerRadius
            )
            path.arcTo(ringBox, angle + 180, -180f)
            path.close()
            mBitmapCanvas.drawPath(path, mRenderPaint)
        }
        // Returns the pooled center point once, after all drawing is done.
        MPPointF.recycleInstance(center)
    }
}
