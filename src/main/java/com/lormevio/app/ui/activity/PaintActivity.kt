/*
 * Sets up a drawing screen whose paint view is sized to the screen and drawn over a background
 * image loaded from the "image_link" extra. Glide loads the image without caching into
 * BitmapLoadCallback, which scales it on the IO dispatcher and passes it to the paint view on the
 * main thread. The bottom menu and toolbar listeners switch draw type, painting, zoom and the
 * colour list's state through the shared binding. releaseResources cancels the activity's
 * coroutine scope before tearing down the view, and nulls the binding so later callbacks that use
 * binding? do nothing.
 */
package com.lormevio.app.ui.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.base.BaseActivity
import app.ui.callbacks.FileNameValidator
import app.ui.callbacks.PatternSelectionHandler
import app.ui.callbacks.StickerSelectionHandler
import com.bumptech.glide.Glide
import com.lormevio.app.libs.dialog.DialogBuilder
import com.lormevio.app.libs.paint.DrawTypeEnum
import com.lormevio.app.libs.toast.FancyToast
import com.lormevio.app.ui.widget.PaintBottomMenuView.Tool
import kotlinx.coroutines.Job
import app.ui.binding.PaintBinding as ActivityPaintBinding
import app.dialogs.BitmapTarget
import app.dialogs.scaleBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import screen.ScreenUtils
import app.util2.ViewHelper
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.coroutines.CoroutineContext

class PaintActivity : BaseActivity(), CoroutineScope {
    /**
     * Set in onCreate and cleared in releaseResources, so listeners read it through safe calls.
     */
    var binding: ActivityPaintBinding? = null

    companion object {
        const val DEFAULT_MENU_INDEX = 0
    }

    /**
     * The Job parents every coroutine launched from this activity, so cancelling it in
     * releaseResources also stops a background scale that is still pending.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + Job()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaintBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Gives an empty string when the key is absent, and null when the intent carries no
        // extras.
        val imageUrl: String? = intent?.extras?.getString("image_link", "")
        val canvasWidth = ScreenUtils.getScreenWidth()
        val canvasHeight = ScreenUtils.getScreenHeight()
        binding?.paintView?.apply {
            val params = layoutParams
            params?.width = canvasWidth
            params?.height = canvasHeight
            // Reassigning layoutParams makes the view apply the new width and height.
            layoutParams = params
            // Both widths start equal, and the size listener below keeps them equal.
            setPaintWidth(5f)
            setRushPaintWidth(5f)
        }
        binding?.apply {
            penSizeView.setSizeChangeListener { size ->
                paintView.setPaintWidth(size.toFloat())
                paintView.setRushPaintWidth(size.toFloat())
            }
            // Each tool turns zoom off and enables painting, undoing the toolbar's zoom action,
            // which does the reverse.
            bottomMenuView.setClickListener { menuItem ->
                when (menuItem) {
                    Tool.PEN -> {
                        setDefaultPen()
                    }
                    Tool.ERASER -> {
                        binding?.apply {
                            paintView.setDrawType(DrawTypeEnum.ERASER)
                            paintView.setPaintEnable(true)
                            // Clears any pattern left by the PATTERN tool so the eraser draws
                            // without it, and the colour list is left as it was.
                            paintView.disablePattern()
                            zoomLayout.setZoomEnable(false)
                        }
                    }
                    Tool.PATTERN -> {
                        binding?.apply {
                            // Patterns draw with the PEN type plus a pattern resource, and the
                            // colour list switches to a pattern chooser driven by the binding.
                            paintView.setDrawType(DrawTypeEnum.PEN)
                            paintView.setPaintEnable(true)
                            paintView.setPattern(2131689492)
                            zoomLayout.setZoomEnable(false)
                            colorRecyclerView.setPatternState(PatternSelectionHandler(this))
                        }
                    }
                    Tool.STICKER -> {
                        binding?.apply {
                            // The colour list becomes a sticker chooser, and the paint view starts
                            // with a preset sticker.
                            paintView.setDrawType(DrawTypeEnum.STICKER)
                            paintView.setPaintEnable(true)
                            paintView.setCurrentSticker(2131689511)
                            zoomLayout.setZoomEnable(false)
                            colorRecyclerView.setStickerState(StickerSelectionHandler(this))
                        }
                    }
                }
            }
            // Stays visible until BitmapLoadCallback has set the background.
            loadingView.show()

            val target: BitmapTarget = BitmapLoadCallback(this)

            // With memory and disk caches skipped, every launch fetches and decodes the image
            // again.
            Glide.with(root)
                .asBitmap()
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(target)

            // Zoom starts off so that touches reach the paint view.
            zoomLayout.setZoomEnable(false)
            toolbarView.setItemClickListener { item ->
                when (item) {
                    "back" -> {
                        finish()
                    }
                    "zoom" -> {
                        binding?.apply {
                            zoomLayout.setZoomEnable(true)
                            paintView.setPaintEnable(false)
                        }
                    }
                    "undo" -> {
                        paintView.undo()
                    }
                    "clear" -> {
                        // Clearing only happens if the user confirms, and ClearPaintAction
                        // receives both the binding and the activity.
                        DialogBuilder.showQuestionDialog(
                            this@PaintActivity,
                            "پاک کردن صفحه",
                            "تایید",
                            ClearPaintAction(this, this@PaintActivity)
                        )
                    }
                    "save" -> {
                        binding?.apply {
                            // Saving is refused with a warning while the paint view reports no
                            // edits.
                            if (!paintView.isEdit) {
                                FancyToast.showToast(
                                    this@PaintActivity,
                                    "\u0634\u0645\u0627 \u0646\u0642\u0627\u0634\u06cc \u0646\u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f",
                                    FancyToast.WARNING
                                )
                                return@setItemClickListener
                            }
                            // Storage permission is only needed below Android Q
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                                ContextCompat.checkSelfPermission(
                                    this@PaintActivity,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                // Below Android Q without the storage permission, the request
                                // (code 1) is made and no dialog opens this time.
                                ActivityCompat.requestPermissions(
                                    this@PaintActivity,
                                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                    1
                                )
                                return@setItemClickListener
                            }
                            // FileNameValidator receives the activity and checks the name typed
                            // into the dialog.
                            DialogBuilder.showSaveDialog(
                                this@PaintActivity,
                                "نام نقاشی...",
                                "ذخیره نقاشی",
                                "تایید",
                                "لطفا نام نقاشی را وارد کنید",
                                FileNameValidator(this@PaintActivity)
                            )
                        }
                    }
                }
            }
            // Called last so the pen is the starting tool and its icon is shown selected.
            setDefaultPen()
        }
    }

    override fun releaseResources() {
        // Cancelling first keeps a running scale job from calling setPaintViewBg after the paint
        // view has been destroyed.
        coroutineContext.cancel()
        binding?.paintView?.destroy()
        binding = null
    }

    /**
     * Declared inner so it can launch on the activity's coroutine scope, and it holds the binding
     * that existed when onCreate ran.
     */
    private inner class BitmapLoadCallback(
        private val binding: ActivityPaintBinding
    ) : BitmapTarget() {
        override fun resourceReady(resource: Bitmap) {
            binding.let {
                // Runs on the main dispatcher, the scope's context, so only the scaling inside
                // withContext leaves the main thread.
                this@PaintActivity.launch {
                    val scaledBitmap = withContext(Dispatchers.IO) {
                        // The target width is the frame width minus ViewHelper.toDp(10), and the
                        // height is the full frame height.
                        resource?.let { r -> scaleBitmap(r,
                            it.frameView.width - ViewHelper.toDp(10),
                            it.frameView.height
                        ) }
                    }
                    // Back on the main thread, the view gets the scaled bitmap together with the
                    // full frame size, so it receives both the reduced image width and the frame
                    // width.
                    it.apply {
                        paintView.setPaintViewBg(
                            scaledBitmap,
                            frameView.width,
                            frameView.height
                        )
                        loadingView.hide()
                    }
                }
            }

        }
    }

    /**
     * Resets to a black pen with no pattern and zoom off, and turns the colour list back into
     * plain colour slots. This is shared by the PEN menu item and the end of onCreate.
     */
    fun setDefaultPen() {
        binding?.apply {
            paintView.setDrawType(DrawTypeEnum.PEN)
            paintView.setPaintEnable(true)
            paintView.disablePattern()
            paintView.setPaintColor(Color.BLACK)
            zoomLayout.setZoomEnable(false)
            // Each slot's value is cast to Int as the colour, so a slot holding anything else
            // throws ClassCastException.
            colorRecyclerView.setColorState { slot ->
                paintView.setPaintColor(slot.value as Int)
            }
            bottomMenuView.animateSelection(bottomMenuView.penIcon)
        }
    }
}
