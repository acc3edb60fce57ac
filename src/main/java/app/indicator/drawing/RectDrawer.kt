/*
 * Lays out a row of rectangular indicator elements and animates the selected one. Before each
 * drawRect call it writes that element's bounds into the shared rect. Nothing is painted here:
 * drawRect forwards to the empty drawContent, so overrides decide how rect is rendered with the
 * current paint colour. With equal radii and a non-zero animationType, draw paints every slot
 * unselected and then overlays the selected element for types 2, 3 and 5. Otherwise, type 4
 * resizes neighbouring elements by progress and any other type gives a static row.
 */
package app.indicator.drawing

import android.graphics.Canvas
import android.graphics.RectF
import options.IndicatorOptions

open class RectDrawer(indicator: IndicatorOptions) : BaseDrawer(indicator) {
    /**
     * Overwritten before every drawRect call, so overrides must read it during that call.
     */
    var rect: RectF = RectF()
    final override fun draw(canvas: Canvas) {
        val count = indicator.count
        var offset = 0f
        if (count <= 1) {
            return
        }

        // With equal sizes the selected element is animated over the unselected ones.
        val sameRadiusDraw = indicator.radius == indicator.selectedRadius

        if (sameRadiusDraw && indicator.animationType != 0) {
            for (i in 0 until count) {
                paint.color = indicator.unselectedColor
                // Calculate sides of rectangle
                var x = i * maxSize + i * indicator.spacing
                // In this branch maxSize equals minSize, since computeSize derives both from the
                // equal radii. The shift is therefore 0, and slots sit maxSize + spacing apart.
                x += (maxSize - minSize)
                var y = 0f
                var width = x + minSize
                var height = y + indicator.getHeight()

                // Set calculated sides
                rect.set(x, y, width, height)

                // Draw actual rectangle
                drawRect(canvas, indicator.getHeight(), indicator.getHeight())
            }

            // After drawing the unselected elements, the selected element is drawn by the animation.
            paint.color = indicator.selectedColor

            when (indicator.animationType) {
                2 -> {
                    val selectedPosition: Int = indicator.selectedPosition
                    val spacing = indicator.spacing
                    val height = indicator.getHeight()
                    // Type 2 moves the selected element one slot per unit of progress. With
                    // spacing 10, maxSize 20, selectedPosition 1 and progress 0.5, x = 30 * 0.5 +
                    // 30 = 45, so it spans 45 to 65.
                    val x = (spacing + maxSize) * indicator.progress +
                            (selectedPosition * spacing + selectedPosition * maxSize)
                    rect.set(x, 0f, maxSize + x, height)
                    drawRect(canvas, height, height)
                }
                3 -> {
                    val height = indicator.getHeight()
                    val progress = indicator.progress
                    val selectedPosition: Int = indicator.selectedPosition
                    val baseX = (indicator.spacing + indicator.radius)
                    val centerX = selectedPosition * baseX + maxSize / 2
                    // Type 3 stretches a bar: the right edge advances up to one slot at twice the
                    // progress rate, and the left edge starts following only after progress 0.5.
                    val x = ((progress - 0.5f) * baseX * 2).coerceAtLeast(0.0f) + centerX - indicator.radius / 2
                    val width = indicator.radius / 2 + ((progress * baseX * 2).coerceAtMost(baseX) + centerX)
                    rect.set(x, 0f, width, height)
                    drawRect(canvas, height, height)
                }
                5 -> {
                    val selectedPosition = indicator.selectedPosition
                    val progress = indicator.progress
                    val x = selectedPosition * indicator.spacing + minSize * selectedPosition
                    // The current element fades by progress and is skipped from 0.99 on. The next
                    // element gets the 1 - progress blend, wrapping to x = 0 from the last slot.
                    if (progress < 0.99) {
                        paint.color = argbEvaluator?.evaluate(
                            progress, indicator.selectedColor,
                            indicator.unselectedColor
                        ) as Int
                        rect.set(x, 0f, minSize + x, indicator.getHeight())
                        drawRect(canvas, indicator.getHeight(), indicator.getHeight())
                    }
                    var nextX = x + indicator.spacing + indicator.radius
                    if (selectedPosition == indicator.count - 1) {
                        nextX = 0f
                    }
                    paint.color = argbEvaluator?.evaluate(
                        1 - progress, indicator.selectedColor,
                        indicator.unselectedColor
                    ) as Int
                    rect.set(nextX, 0f, minSize + nextX, indicator.getHeight())
                    drawRect(canvas, indicator.getHeight(), indicator.getHeight())
                }
                else -> {

                }
            }
        } else {
            // Reached when the radii differ or animationType is 0.
            if (indicator.animationType == 4) {
                //画出所有站位，通过进度来决定颜色变化
                for (i in 0 until count) {
                    val selectedColor = indicator.selectedColor
                    val spacing = indicator.spacing.toFloat()
                    val height = indicator.getHeight()
                    val selectedPosition = indicator.selectedPosition
                    var x: Float
                    var y: Float
                    var width: Float
                    var height1: Float
                    val radius = indicator.radius
                    val selectedRadius = indicator.selectedRadius
                    if (i < selectedPosition) {
                        //当i < selected时，只需要绘制unselected颜色即可
                        paint.color = indicator.unselectedColor
                        if (selectedPosition == indicator.count - 1) {
                            // From the last slot, element 0 grows at the left edge, so every
                            // earlier element is pushed right by (selectedRadius - radius) *
                            // progress.
                            offset = (selectedRadius
                                    - radius) * indicator.progress
                        }
                        x = (i * radius + i * spacing + offset)
                        y = 0f
                        width = x + radius
                        height1 = y + height
                        //执行移动动作和绘制动作
                        rect.set(x, 0.0f, width, height1)
                        drawRect(canvas, height, height)

                    } else if (i == selectedPosition) {
                        //当i==selected position时，则动画元素生效，因为unselected的元素已经填充
                        paint.color = selectedColor
                        val progress = indicator.progress
                        if (selectedPosition == indicator.count - 1) {
                            paint.color = argbEvaluator?.evaluate(
                                progress, selectedColor,
                                indicator.unselectedColor
                            ) as Int
                            // The last element keeps its right edge at the row's end. Its left
                            // edge moves from width - selectedRadius to width - radius as progress
                            // goes from 0 to 1.
                            width = (indicator.spacing + radius) * (indicator.count - 1) + selectedRadius
                            x = (selectedRadius - radius) * progress + width - selectedRadius
                            rect.set(x, 0.0f, width, height)
                            drawRect(canvas, height, height)

                        } else {
                            if (progress < 1) {
                                paint.color = argbEvaluator?.evaluate(
                                    progress, selectedColor,
                                    indicator.unselectedColor
                                ) as Int

                                x = i * spacing + i * radius
                                // The selected element shrinks from selectedRadius to radius,
                                // anchored at its left edge.
                                width = (1f - progress) * (selectedRadius - radius) + x + radius
                                rect.set(x, 0.0f, width, height)
                                drawRect(canvas, height, height)
                            }
                        }

                        //画填充的动画
                        if (selectedPosition == indicator.count - 1) {
                            if (progress > 0) {
                                paint.color = argbEvaluator?.evaluate(
                                    1 - progress, selectedColor,
                                    indicator.unselectedColor
                                ) as Int

                                width = (selectedRadius - radius) * progress + radius + 0.0f
                                rect.set(0.0f, 0.0f, width, height)
                                drawRect(canvas, height, height)

                            }
                        } else {
                            if (progress > 0) {
                                paint.color = argbEvaluator?.evaluate(
                                    1 - progress, selectedColor,
                                    indicator.unselectedColor
                                ) as Int

                                // The next element grows leftwards from a fixed right edge. With
                                // radius 10, selectedRadius 30, spacing 5, i = 1 and progress 0.5,
                                // the shrinking element spans 15 to 35 and this one 40 to 60, so
                                // their widths add to radius + selectedRadius.
                                width = spacing + selectedRadius + (i * spacing + i * radius + radius)
                                x = width - radius - (selectedRadius - radius) * progress
                                rect.set(x, 0.0f, width, height)
                                drawRect(canvas, height, height)

                            }
                        }
                    } else {
                        //当selected position还没有到i时 就是unselected
                        if (selectedPosition + 1 == i && indicator.progress != 0f) {
                            // While progress is non-zero, this slot is already covered by the
                            // growing fill above.
                            continue
                        }
                        paint.color = indicator.unselectedColor
                        // Later elements shift right by the selected element's extra width. With
                        // selectedRadius 30, minSize 10 and spacing 5, i = 2 starts at 20 + 30 =
                        // 50.
                        x = selectedRadius - minSize + (i * spacing + i * minSize)
                        width = minSize + x
                        rect.set(x, 0.0f, width, height)
                        drawRect(canvas, height, height)
                    }
                }
            } else {
                // offset accumulates each element's width plus spacing. With minSize 10, maxSize
                // 30, spacing 5 and selectedPosition 1, the elements start at 0, 15 and 50.
                for (i in 0 until count) {
                    val selectedPosition = indicator.selectedPosition
                    val x: Float
                    val y: Float
                    val width: Float
                    val height: Float
                    x = offset
                    y = 0f
                    var rectWidth = minSize

                    // The selected element is drawn with the larger size
                    if (i == selectedPosition) {
                        rectWidth = maxSize
                    }

                    // Define rectangle color
                    paint.color = if (i == selectedPosition) indicator.selectedColor else indicator.unselectedColor

                    // Calculate right and bottom axis ( top always be 0f )
                    width = x + rectWidth
                    height = indicator.getHeight()

                    // Set calculated sides
                    rect.set(x, y, width, height)

                    // Draw actual rectangle
                    drawRect(canvas, height, height)

                    // add offset for next position according spacing between elements
                    offset += rectWidth + indicator.spacing
                }
            }
        }
    }

    /**
     * Empty here; drawRect calls it once per element.
     */
    open fun drawContent(canvas: Canvas) {}

    open fun drawRect(
        canvas: Canvas, width: Float,
        height: Float,
    ) {
        // This base version ignores width and height; draw passes getHeight() for both.
        drawContent(canvas)
    }
}
