package com.lormevio.app.libs.paint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.lormevio.app.libs.paint.bean.DrawBgData
import com.lormevio.app.libs.paint.bean.DrawPathData
import com.lormevio.app.libs.paint.bean.DrawPhotoData
import com.lormevio.app.libs.paint.bean.DrawShapeData
import com.lormevio.app.libs.paint.touchmanager.TouchManagerForPath
import com.lormevio.app.libs.paint.touchmanager.TouchManagerForSticker

/**
 * A drawing surface over a background image: pen strokes (plain or with a pattern), an eraser and
 * stickers, drawn off screen into paintCanvas, with undo step by step.
 */
class PaintView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnIndexChangedListener {
        fun onIndexChanged(index: Int, count: Int)
    }

    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = Color.BLACK
    }
    var paintCanvas: Canvas? = null
        private set
    var onIndexChangedListener: OnIndexChangedListener = OnIndexChangedListener { _, _ -> }

    /** True while at least one drawing step stands. */
    val isEdit: Boolean
        get() = dataContainer.curIndex >= 0

    private val dataContainer = DrawDataContainer()
    private val stepController = StepController(dataContainer)
    private val pathManager = TouchManagerForPath()
    private val stickerManager = TouchManagerForSticker()
    private var paintBitmap: Bitmap? = null
    private var bgData: DrawBgData? = null
    private var drawType = DrawTypeEnum.PEN
    private var paintEnable = true
    private var penColor = Color.BLACK
    private var penWidth = 5f
    private var eraserWidth = 5f
    private var patternShader: Shader? = null
    private var stickerRes: Int? = null
    private var stickerBitmap: Bitmap? = null

    init {
        for (manager in listOf(pathManager, stickerManager)) {
            manager.mPaintView = this
            manager.mDataContainer = dataContainer
            manager.mStepController = stepController
        }
    }

    fun setDrawType(type: DrawTypeEnum) {
        drawType = type
    }

    fun setPaintEnable(enable: Boolean) {
        paintEnable = enable
    }

    fun setPaintColor(color: Int) {
        penColor = color
    }

    fun setPaintWidth(width: Float) {
        penWidth = width
    }

    /** The eraser's width. */
    fun setRushPaintWidth(width: Float) {
        eraserWidth = width
    }

    /** Pen strokes are filled with the tiled image [resId]; null draws plain strokes again. */
    fun setPattern(resId: Int?) {
        patternShader = resId?.let { BitmapFactory.decodeResource(resources, it) }?.let {
            BitmapShader(it, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        }
    }

    fun disablePattern() {
        patternShader = null
    }

    /** The image that a touch places in sticker mode. */
    fun setCurrentSticker(resId: Int?) {
        if (resId != stickerRes) {
            stickerRes = resId
            stickerBitmap = resId?.let { BitmapFactory.decodeResource(resources, it) }
        }
    }

    /** Places the current sticker with its top left corner at ([x], [y]) as one drawing step. */
    fun addPhotoByBitmap(x: Float, y: Float) {
        val bitmap = stickerBitmap ?: return
        val data = DrawPhotoData()
        data.bitmap = bitmap
        data.mMatrix.setTranslate(x, y)
        paintCanvas?.drawBitmap(bitmap, data.mMatrix, null)
        dataContainer.mDrawPathList?.add(data)
        stepController.addMemento(data.createDrawDataMemento(1, stickerManager))
        stepController.removeMementoListItemsAfterCurIndex()
        notifyIndexChanged()
    }

    /** Shows [bitmap] centred in the top left [width] x [height] area, under the drawing. */
    fun setPaintViewBg(bitmap: Bitmap?, width: Int, height: Int) {
        bgData = DrawBgData().also {
            it.bitmap = bitmap
            it.width = width
            it.height = height
        }
        invalidate()
    }

    /** Takes back the last drawing step. */
    fun undo() {
        if (dataContainer.curIndex < 0) return
        dataContainer.curIndex--
        redraw()
        notifyIndexChanged()
    }

    fun clear() {
        dataContainer.mDrawPathList?.clear()
        dataContainer.mMementoList?.clear()
        dataContainer.mTempPath?.reset()
        dataContainer.curIndex = -1
        redraw()
        notifyIndexChanged()
    }

    fun destroy() {
        clear()
        paintCanvas = null
        paintBitmap?.recycle()
        paintBitmap = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        paintBitmap?.recycle()
        paintBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { paintCanvas = Canvas(it) }
        redraw()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bgData?.let { bg ->
            bg.bitmap?.let {
                canvas.drawBitmap(it, (bg.width - it.width) / 2f, (bg.height - it.height) / 2f, null)
            }
        }
        paintBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!paintEnable || paintCanvas == null) return false
        val manager = if (drawType == DrawTypeEnum.STICKER) stickerManager else pathManager
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                setUpPaint()
                manager.onTouchDown(event)
            }
            MotionEvent.ACTION_MOVE -> manager.onTouchMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> manager.onTouchUp(event)
        }
        invalidate()
        return true
    }

    private fun setUpPaint() {
        if (drawType == DrawTypeEnum.ERASER) {
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            paint.shader = null
            paint.strokeWidth = eraserWidth
        } else {
            paint.xfermode = null
            paint.shader = patternShader
            paint.color = penColor
            paint.strokeWidth = penWidth
        }
    }

    /** Draws the steps up to the current one again from nothing. */
    private fun redraw() {
        paintBitmap?.eraseColor(Color.TRANSPARENT)
        val canvas = paintCanvas
        val mementos = dataContainer.mMementoList
        if (canvas != null && mementos != null) {
            for (i in 0..minOf(dataContainer.curIndex, mementos.size - 1)) {
                when (val data = mementos[i].drawData) {
                    is DrawPathData -> canvas.drawPath(data.mPath, data.mPaint)
                    is DrawPhotoData -> data.bitmap?.let { canvas.drawBitmap(it, data.mMatrix, null) }
                    is DrawShapeData -> {
                        val path = data.drawPath ?: data.srcPath
                        val shapePaint = data.paint
                        if (path != null && shapePaint != null) canvas.drawPath(path, shapePaint)
                    }
                }
            }
        }
        invalidate()
    }

    private fun notifyIndexChanged() {
        onIndexChangedListener.onIndexChanged(dataContainer.curIndex, dataContainer.mMementoList?.size ?: 0)
    }
}
