/*
 * Shows a PDF whose file path comes from the launching intent's extras. onCreate pauses the shared
 * audio player and shows a loading view. After a one-second delay in the lifecycle scope, it
 * starts LoadPdfTask and attaches render, page, click and swipe listeners to the viewer. A
 * debounced toggle switches the requested orientation. releaseResources closes the viewer's
 * renderer, may resume audio, and clears the binding.
 */
package com.lormevio.app.ui.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.ui.callbacks.ClickActionListener
import app.ui.callbacks.PageSwipeListener
import app.ui.callbacks.PdfClickListener
import app.ui.callbacks.PdfLoadListener
import app.ui.callbacks.PdfPageListener
import com.lormevio.app.App
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import app.ui.binding.PdfViewerBinding
import app.dialogs.AudioPlayer
import app.ui.actions.LoadPdfTask
import app.util2.ViewHelper

@SuppressLint("SourceLockedOrientationActivity")
class PdfViewerActivity : BaseActivity() {

	@JvmField
	var binding: PdfViewerBinding? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		binding = PdfViewerBinding.inflate(layoutInflater)
		setContentView(binding?.root)

		// Background audio pauses while the document is open
		AudioPlayer.getInstance().pause()

		// Show loading action
		binding?.loadingView?.show()

		// Without a "path" extra no coroutine is launched, so nothing loads and no viewer
		// listeners are attached.
		val path = if (intent != null && intent.extras != null) intent.extras?.getString("path") else null

		if (path != null)
			lifecycleScope.launch {
				delay(1000L)

				// If releaseResources has already cleared binding when the delay ends, this block
				// does nothing.
				binding?.apply {
					viewer?.apply {
						renderListener = PdfLoadListener(this@PdfViewerActivity)

						// Exceptions thrown while starting the task are printed and swallowed, and
						// the listeners below are still attached.
						try {
							LoadPdfTask(this, path).execute()
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}

					viewer?.setOnPageChangeListener(PdfPageListener(this@PdfViewerActivity))

					leftAction?.setOnClickListener(ClickActionListener(this@PdfViewerActivity, 0))
					rightAction?.setOnClickListener(PdfClickListener(this@PdfViewerActivity))
					viewer?.setOnPageSwipedListener(PageSwipeListener(this@PdfViewerActivity))
				}
			}

		binding?.orientationToggle?.let { ViewHelper.setDebouncedClickListener(it) {
			// Unspecified goes to landscape, then presses alternate between landscape and
			// portrait; any other mode is left unchanged.
			when (requestedOrientation) {
				ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				}
				ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				}
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
					requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				}
			}
		} }
	}

	override fun releaseResources() {
		binding?.apply {
			viewer?.let {
				try {
					// If close throws, the viewer's binding is not cleared, but the activity's
					// binding is still nulled below.
					it.renderer?.close()
					it.binding = null
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}

		// The player resumes only while App.isForeground is true; otherwise it stays paused.
		if (App.isForeground)
			AudioPlayer.getInstance().play()

		binding = null
	}

	companion object {
		const val defaultPage = 0
	}

}
