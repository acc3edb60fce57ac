/*
 * Lets the user crop an image whose URI comes from the "patch" extra. The top view loads the image
 * asynchronously, the bottom view rotates it 90 degrees, and the frame view starts a CompressTask
 * on the current crop. CompressTask shows the GlobalDialogManager dialog in onStart and builds
 * JPEG bytes in compute. It then passes those bytes, with itself, to sendCropResult on the main
 * dispatcher. The "title" extra goes into the task unchanged.
 */
package com.lormevio.app.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.core.graphics.scale
import androidx.fragment.app.FragmentActivity
import app.dialogs.AsyncTask
import app.ui.base.BaseActivity
import app.ui.binding.ListItemBinding
import app.util2.ViewHelper
import com.lormevio.app.libs.dialog.GlobalDialogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import kotlin.math.max

class ImageCropperActivity : BaseActivity() {
	var binding: ListItemBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = ListItemBinding.inflate(getLayoutInflater()).also { b ->
			setContentView(b.linearLayout)

			val patch = getIntent().getExtras()?.getString("patch")
			val title = getIntent().getExtras()?.getString("title")
			val uri = Uri.parse(patch)

			b.topView.setImageUriAsync(uri)

			ViewHelper.setDebouncedClickListener(b.bottomView) {
				binding?.topView?.rotateImage(90)
			}

			ViewHelper.setDebouncedClickListener(b.frameView) {
				// binding is read at click time, so a click after releaseResources passes a null
				// bitmap, which compute turns into a null result.
				CompressTask(
					this@ImageCropperActivity,
					binding?.topView?.getCroppedImage(),
					title
				).execute()
			}
		}
	}

	override fun releaseResources() {
		binding = null
	}

	/**
	 * In compute, flattens the cropped bitmap onto white and encodes it as JPEG at quality
	 * 40; publish hands the bytes to sendCropResult on the main dispatcher.
	 */
	class CompressTask(
		val activity: FragmentActivity,
		var bitmap: Bitmap?,
		var title: String?,
	): AsyncTask<Void?, ByteArray?>() {
		override fun compute(vararg params: Void?): ByteArray? {
			var bytes: ByteArray? = null
			// With a null bitmap this whole block is skipped and compute returns null.
			bitmap?.let { b ->
				val newBitmap = Bitmap.createBitmap(b.width, b.height, b.config)

				val canvas = Canvas(newBitmap).also { c ->
					c.drawColor(Color.WHITE)
					c.drawBitmap(b, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG))
				}

				val tmpStream = ByteArrayOutputStream()
				newBitmap.compress(Bitmap.CompressFormat.JPEG, 40, tmpStream)

				val resultStream = ByteArrayOutputStream()
				// Example: a 2560x1920 crop gives maxSize 2560 and ratio 2.0, so it is scaled to
				// 1280x960. A 1280x720 crop takes the else branch at its own size.
				if (b.width > 1280 || b.height > 1280) {
					// scale down so the longer side becomes 1280px
					val maxSize = max(b.width, b.height)
					val ratio = maxSize.toFloat() / 1280
					newBitmap.scale(
						(b.width / ratio).toInt(),
						(b.height / ratio).toInt(),
						true
					).apply {
						compress(Bitmap.CompressFormat.JPEG, 40, resultStream)
					}
				} else {
					newBitmap.compress(Bitmap.CompressFormat.JPEG, 40, resultStream)
				}
				bytes = resultStream.toByteArray()
			}
			return bytes
		}

		override fun publish(result: ByteArray?) {
			val bytes = result as ByteArray?
			CoroutineScope(Dispatchers.Main).launch {
				sendCropResult(bytes, this@CompressTask)
			}
		}

		override fun onStart() {
			GlobalDialogManager
				.getInstance()
				.show(activity.supportFragmentManager)
		}
	}
}
