/*
 * Draws a row of circular indicator dots on a Canvas. draw paints every dot in the unselected
 * colour first, then overlays the selected state chosen by indicator.animationType, reading
 * selectedPosition and progress from the options. Positions are measured from maxSize, which
 * IndicatorRenderer.computeSize assigns. Every circle goes through drawDot.
 */
package app.indicator.drawing

import android.graphics.Canvas
import android.graphics.RectF
import options.IndicatorOptions

class DotDrawer(indicator: IndicatorOptions) : BaseDrawer(indicator) {
    /**
     * Reused by animation type 3 to hold the rounded bar, so no RectF is allocated per frame.
     */
    val rect: RectF = RectF()
    fun drawDot(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        // every dot is drawn shifted by 3 on both axes
        val shadowOffset = 3
        canvas.drawCircle(
            (centerX + shadowOffset).toFloat(),
            (centerY + shadowOffset).toFloat(),
            radius,
            paint
        )
    }

    override fun getCoordinateSize(): Int {
        // 6 is twice the 3-unit shift that drawDot applies.
        return maxSize.toInt() + 6 // add a extra space for the indicator
    }

    public override fun draw(canvas: Canvas) {
        // With zero or one dot nothing is drawn, not even the single dot.
        if (indicator.count <= 1) {
            return
        }
        val radius = indicator.radius.toFloat()
        paint.color = indicator.unselectedColor
        // indicator.radius acts as a diameter here: each circle gets radius / 2, and neighbouring
        // centres sit radius + spacing apart. With maxSize 20, radius 20 and spacing 10, dot i = 2
        // is centred at x = 10 + 2 * 30 = 70.
        for (i in 0 until indicator.count) {
            drawDot(
                canvas,
                (maxSize / 2
                        + i * (indicator.radius + indicator.spacing)),
                maxSize / 2,
                radius / 2
            )
        }
        paint.color = indicator.selectedColor
        when (indicator.animationType) {
            5 -> {
                val selectedPosition = indicator.selectedPosition
                val selectingPosition = indicator.progress
                val unselectedX =
                    maxSize / 2 + selectedPosition * (indicator.radius + indicator.spacing)
                val selectingY: Float
                val selectedX: Float
                // On the last position the incoming dot wraps to index 0 at x = maxSize / 2;
                // otherwise it is the next slot to the right.
                selectedX = if (selectedPosition == indicator.count - 1) {
                    selectingY = maxSize / 2.toFloat()
                    maxSize / 2 + 0 * (indicator.radius + indicator.spacing)
                } else {
                    selectingY = maxSize / 2.toFloat()
                    unselectedX + indicator.spacing + indicator.radius
                }

                // Draw a transition dot between the current position and the next one.
                val color1 = argbEvaluator?.evaluate(
                    selectingPosition, indicator.selectedColor,
                    indicator.unselectedColor
                ) as Int
                // color1 is evaluated at progress and color2 at 1 - progress between the same two
                // colours, so the two dots swap blends as progress runs from 0 to 1.
                val color2 = argbEvaluator?.evaluate(
                    (1 - selectingPosition),
                    indicator.selectedColor,
                    indicator.unselectedColor
                ) as Int
                paint.color = color1
                drawDot(canvas, unselectedX, selectingY, indicator.radius / 2)
                paint.color = color2
                drawDot(canvas, selectedX, selectingY, indicator.selectedRadius / 2)
            }
            4 -> {
                val position = indicator.selectedPosition
                val progress = indicator.progress
                val selectedCenterX =
                    maxSize / 2 + position * (indicator.radius + indicator.spacing)

                // The current dot shrinks from selectedRadius / 2 towards radius / 2 and is
                // skipped once progress reaches 1. With selectedRadius 20, radius 10 and progress
                // 0.5 it gets 10 - 5 * 0.5 = 7.5.
                if (progress < 1) {
                    val selectedColor = argbEvaluator?.evaluate(
                        progress, indicator.selectedColor,
                        indicator.unselectedColor
                    ) as Int
                    paint.color = selectedColor
                    drawDot(
                        canvas,
                        selectedCenterX.toFloat(),
                        (maxSize / 2).toFloat(),
                        indicator.selectedRadius / 2 - (indicator.selectedRadius / 2 - indicator.radius / 2) * progress
                    )
                }
                val selectingColor: Int
                val selectingCenterX: Float
                val nextRadius: Float
                // The incoming dot grows while the current one shrinks; from the last position it
                // is dot 0, growing from minSize / 2 to maxSize / 2.
                if (position == indicator.count - 1) {
                    selectingColor = argbEvaluator?.evaluate(
                        progress,
                        indicator.unselectedColor,
                        indicator.selectedColor
                    ) as Int
                    paint.color = selectingColor
                    selectingCenterX = maxSize / 2.toFloat()
                    nextRadius = (maxSize / 2 - minSize / 2) * progress + minSize / 2
                } else {
                    if (progress > 0) {
                        selectingColor = argbEvaluator?.evaluate(
                            progress,
                            indicator.unselectedColor,
                            indicator.selectedColor
                        ) as Int
                        paint.color = selectingColor
                        selectingCenterX = (selectedCenterX
                                + indicator.spacing + indicator.radius).toFloat()
                        nextRadius = (indicator.selectedRadius.toFloat() / 2 - indicator.radius.toFloat() / 2) * progress +
                                indicator.radius.toFloat() / 2
                    } else {
                        // At progress 0 or below, away from the last position, only the shrinking
                        // dot is drawn.
                        return
                    }
                }
                drawDot(canvas, selectingCenterX, (maxSize / 2).toFloat(), nextRadius)
            }
            0, 2 -> {
                // The modulo wraps the target to dot 0, so from the last dot the selection slides
                // left across the row. With count 3, selectedPosition 2 and progress 0.5, cx =
                // maxSize / 2 + (radius + spacing).
                val nextPosition = (indicator.selectedPosition + 1) % indicator.count
                val selectedCx = maxSize / 2 + indicator.selectedPosition * (indicator.spacing + indicator.radius)
                val nextCx = maxSize / 2 + nextPosition * (indicator.spacing + indicator.radius)
                val cx = selectedCx + ((nextCx - selectedCx) * indicator.progress)
                drawDot(canvas, cx, (maxSize / 2).toFloat(), indicator.selectedRadius / 2)
            }
            3 -> {
                val radius = indicator.radius.toFloat()
                val progress = indicator.progress
                val selectingPosition = indicator.selectedPosition
                val baseCx = radius + indicator.spacing
                // cy holds a horizontal position, the centre of the selected slot.
                val cy = maxSize / 2 + selectingPosition * baseCx

                // The right edge grows by progress * 2 * baseCx, capped at one slot, so it reaches
                // the next slot at progress 0.5; the left edge holds until 0.5 and then follows.
                // With baseCx 30 and progress 0.75: left = 15 + cy - radius / 2 and right = radius
                // / 2 + 30 + cy + 3.
                val cxLeft = ((progress - 0.5f) * baseCx * 2).coerceAtLeast(0.0f) + cy - radius / 2
                val cxRight = radius / 2 + ((progress * baseCx * 2).coerceAtMost(baseCx) + cy) + 3

                // The +3 offsets match the shift drawDot gives the circles, and both corner radii
                // equal radius.
                rect.set( cxLeft +3, 3f, cxRight, radius + 3)
                canvas.drawRoundRect(rect,radius, radius ,paint)
            }
            else -> {
            }
        }
    }

}
