/*
 * Runs a two-step pattern enrollment: the user draws a pattern, then draws it again to confirm it.
 * The `Stage` enum drives the screen. `setStage` reads the stage's subtitle, button modes and
 * input flag and applies them to the views. `PatternView` callbacks end in `onPatternDetected`,
 * which picks the next stage, while the two footer buttons move between stages or cancel. A
 * confirmed match goes to `onPatternSaved`, which stores a SHA-1 string of the pattern off the
 * main thread, broadcasts, and finishes. `stage` and `pattern` are written to the saved instance
 * state, so recreation resumes at the same step.
 */
package com.lormevio.app.ui.activity

import app.ui.actions.AppComponentRegistrar
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import app.ui.base.BaseActivity
import app.ui.binding.PatternLockBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import buttons.LeftButtonStates
import com.bumptech.glide.Glide
import com.lormevio.app.App
import com.lormevio.app.R
import me.zhanghai.android.patternlock.PatternUtils
import me.zhanghai.android.patternlock.PatternView
import me.zhanghai.android.patternlock.PatternView.Cell
import com.lormevio.app.libs.patternlockview.ViewAccessibilityCompat
import com.lormevio.app.libs.toast.FancyToast
import enums.EnumUtils
import storage.PatternStorage
import app.util2.ViewHelper

class SetPatternActivity : BaseActivity(), PatternView.OnPatternListener {
    /**
     * Nullable so `releaseResources` can drop it; every later view access goes through safe calls
     * and becomes a no-op after release.
     */
    private var binding: PatternLockBinding? = null

    private var stage: Stage? = null
    private var fromLogin: Boolean = false

    private var minPatternSize: Int = 0
    /**
     * Holds the first drawing until the confirmation is compared against it; it is set only when
     * the drawing has at least `minPatternSize` cells.
     */
    private var pattern: List<Cell>? = null

    /**
     * The same instance is posted and removed, so `removeCallbacks` in `cancelPendingClear` can
     * cancel a pending clear.
     */
    private var clearPatternRunnable: Runnable? = Runnable { binding?.patternView?.clearPattern() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `SplashActivity` sets this extra to true when a logged-in user has no stored pattern.
        fromLogin = intent.getBooleanExtra("from_login", false)

        binding = PatternLockBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // With a minimum of 4, a drawing of 3 cells gives `DrawTooShort` and a drawing of 5 gives
        // `DrawValid`.
        minPatternSize = 4
        binding?.patternView?.setOnPatternListener(this)

        binding?.actionButton?.let { button ->
            ViewHelper.setDebouncedClickListener(button) {
                val leftMode = stage?.leftButtonMode ?: 0
                // ordinal of the left button state, -1 when the stage has none
                when (if (leftMode == 0) -1 else EnumUtils.ordinal(leftMode)) {
                    // Discards the first drawing and restarts enrollment at `Draw`.
                    1 -> {
                        pattern = null
                        setStage(Stage.Draw)
                    }

                    // Leaves enrollment with `RESULT_CANCELED`, and nothing is saved.
                    0 -> {
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }

                    else -> {
                        Log.e("ptt", "left footer button pressed, but stage of $stage doesn't make sense")
                    }
                }
            }
        }

        binding?.secondButton?.let { button ->
            ViewHelper.setDebouncedClickListener(button) {
                // In the enum, mode 1 belongs to `DrawValid` and mode 3 to `ConfirmCorrect`; modes
                // 2 and 4 match no branch, so a click then does nothing.
                when (stage?.rightButtonMode) {
                    1 -> {
                        if (stage != Stage.DrawValid)
                            Log.e("ptt", "expected ui stage ${Stage.DrawValid} when button is ${AppComponentRegistrar.buttonStateName(1)}")
                        // The stage mismatch is only logged; the move to `Confirm` happens
                        // regardless.
                        setStage(Stage.Confirm)
                    }

                    3 -> {
                        if (stage != Stage.ConfirmCorrect)
                            Log.e(
                                "ptt",
                                "expected ui stage ${Stage.ConfirmCorrect} when button is ${AppComponentRegistrar.buttonStateName(3)}"
                            )
                        onPatternSaved()
                    }
                }
            }
        }

        // restore the saved pattern and stage
        val initialStage = savedInstanceState?.run {
            getString(KEY_PATTERN)?.let {
                // Decoding the saved string restores the first drawing, so a confirmation that was
                // in progress can still be compared after recreation.
                pattern = PatternUtils.stringToPattern(it)
            }
            // The stage comes back by ordinal, for example `ConfirmWrong` saved as 4 becomes
            // `values()[4]`. A bundle without the key gives 0, which is `Draw`.
            Stage.values()[getInt(KEY_PATTERN_STAGE)]
        } ?: Stage.Draw

        setStage(initialStage)

        // Clear subtitle template
        binding?.subtitleView?.text = ""
        binding?.imageView?.let {
            Glide
                .with(this)
                .load(R.drawable.img_img)
                .into(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as an ordinal, so the order of the `Stage` entries must stay stable for restored
        // state to match.
        stage?.let { outState.putInt(KEY_PATTERN_STAGE, it.ordinal) }
        pattern?.let { outState.putString(KEY_PATTERN, PatternUtils.patternToString(it)) }
    }

    /**
     * Drops every held reference; pending callbacks and listeners then find null and do nothing.
     */
    override fun releaseResources() {
        binding = null
        pattern = null
        clearPatternRunnable = null
        stage = null
    }

    /**
     * Removes a delayed clear still queued from an error stage, so it cannot wipe a drawing that
     * has just begun.
     */
    private fun cancelPendingClear() {
        binding?.patternView?.removeCallbacks(clearPatternRunnable)
    }

    override fun onPatternStart() {
        cancelPendingClear()
        // The subtitle is hidden while drawing; `setStage` makes it visible again.
        findViewById<View>(R.id.subtitle_view).visibility = View.INVISIBLE
        binding?.subtitleView?.setText(R.string.ptl_pattern_recorded)
        // Resets the view from the `Wrong` display an error stage may have left.
        binding?.patternView?.setDisplayMode(PatternView.DisplayMode.Correct)
        // Both buttons stay disabled until `setStage` decides their state for the next stage.
        binding?.actionButton?.isEnabled = false
        binding?.secondButton?.isEnabled = false
    }

    override fun onPatternCleared() {
        cancelPendingClear()
    }

    override fun onPatternCellAdded(pattern: List<Cell>) {}

    /**
     * The next stage is computed first and applied by one `setStage` call at the end; branches
     * that `return` skip that call.
     */
    override fun onPatternDetected(newPattern: List<Cell>) {
        val nextStage = when (stage) {
            Stage.Draw,
            Stage.DrawTooShort -> {
                if (newPattern.size < minPatternSize) {
                    Stage.DrawTooShort
                } else {
                    // A copy is kept, so later changes to the view's list do not affect the stored
                    // pattern.
                    pattern = newPattern.toMutableList()
                    Stage.DrawValid
                }
            }

            Stage.Confirm,
            Stage.ConfirmWrong -> {
                // List equality compares the cells in order, so the same cells drawn in another
                // order count as wrong.
                if (newPattern == pattern) {
                    setStage(Stage.ConfirmCorrect)
                    // A match saves at once without waiting for the right button; the `return`
                    // keeps `ConfirmWrong` from being applied afterwards.
                    onPatternSaved()
                    return
                }
                Stage.ConfirmWrong
            }

            else -> {
                // `DrawValid` and `ConfirmCorrect` disable input, so a detection is not expected
                // there.
                Log.e("ptt", "Unexpected stage $stage when entering the pattern.")
                return
            }
        }

        setStage(nextStage)
    }

    fun onPatternSaved() {
        setResult(Activity.RESULT_OK)
        val patternStr = PatternUtils.patternToSha1String(pattern)
        val context = App.context.get()
        // Storage runs on a new thread; `finish()` below does not wait for it.
        Thread { PatternStorage.savePattern(context, patternStr) }.start()
        FancyToast.showToast(this, "الگو با موفقیت ثبت شد", FancyToast.SUCCESS)
        // Receivers registered with the app's `LocalBroadcastManager` learn that the pattern step
        // is done.
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("com.lormevio.app.actions.ACTION_UNLOCKED"))
        finish()
        // When started from the splash, that activity has already finished, so `MainActivity` is
        // opened here.
        if (fromLogin) {
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.hold)
        }
    }

    /**
     * Applies every per-stage UI rule; the button handlers and `onPatternDetected` both call it,
     * and so does `onCreate`.
     */
    fun setStage(newStage: Stage?) {
        val previousStage = stage
        stage = newStage
        binding?.subtitleView?.visibility = View.VISIBLE

        if (newStage == Stage.DrawTooShort) {
            // The too-short text is formatted with the minimum, for example 4.
            binding?.subtitleView?.text = newStage?.let { getString(it.stringRes, minPatternSize) }
        } else if (newStage != null) {
            binding?.subtitleView?.setText(newStage.stringRes)
        }

        // A mode of 0 keeps whatever label the button already had.
        stage?.let { cStage ->
            if (cStage.leftButtonMode != 0) {
                binding?.actionButton?.setText(LeftButtonStates.textRes(cStage.leftButtonMode))
            }
        }
        // The left button is disabled for mode 0 or a null stage and enabled for any other mode.
        binding?.actionButton?.isEnabled = when (stage?.leftButtonMode) {
            0, null -> false
            else -> {
                LeftButtonStates.isEnabled(stage!!.leftButtonMode)
                true
            }
        }

        stage?.let { cStage ->
            if (cStage.rightButtonMode != 0) {
                binding?.secondButton?.setText(AppComponentRegistrar.buttonTextRes(cStage.rightButtonMode))
            }
        }
        // For a nonzero mode, `AppComponentRegistrar.isButtonEnabled` decides whether the right
        // button is enabled.
        binding?.secondButton?.isEnabled = when (stage?.rightButtonMode) {
            0, null -> false
            else -> {
                AppComponentRegistrar.isButtonEnabled(stage!!.rightButtonMode)
            }
        }

        // `DrawValid` and `ConfirmCorrect` turn input off, so the next step must come from a
        // button.
        stage?.let { binding?.patternView?.setInputEnabled(it.inputEnabled) }

        when (stage) {
            Stage.Draw,
            Stage.Confirm ->
                binding?.patternView?.clearPattern()

            // Error stages show the drawing in red and clear it after 2000 ms; cancelling first
            // leaves only one clear queued.
            Stage.DrawTooShort,
            Stage.ConfirmWrong -> {
                binding?.patternView?.setDisplayMode(PatternView.DisplayMode.Wrong)

                cancelPendingClear()
                binding?.patternView?.postDelayed(clearPatternRunnable, CLEAR_PATTERN_DELAY_MS)
            }

            else -> {
                // Do nothing
            }
        }

        // Re-entering the same stage, such as a second too-short drawing, is not announced again.
        if (previousStage != stage) {
            ViewAccessibilityCompat.announceForAccessibility(
                binding?.subtitleView,
                binding?.subtitleView?.text
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The left modes use 1 and 2, and the right modes use 1 to 4; the ordinals are persisted, as
     * noted in `onSaveInstanceState`.
     */
    enum class Stage(
        @StringRes val stringRes: Int,
        val leftButtonMode: Int,
        val rightButtonMode: Int,
        val inputEnabled: Boolean
    ) {
        // drawing the new pattern
        Draw(R.string.ptl_registration_instructions, 1, 2, true),
        DrawTooShort(R.string.ptl_error_pattern_too_short, 2, 2, true),
        DrawValid(R.string.ptl_pattern_recorded_again_to_confirm, 2, 1, false),

        // confirming the drawn pattern
        Confirm(R.string.ptl_confirm_pattern, 1, 4, true),
        ConfirmWrong(R.string.ptl_pattern_wrong, 1, 4, true),
        ConfirmCorrect(R.string.ptl_pattern_correct, 1, 3, false)
    }

    companion object {
        private const val CLEAR_PATTERN_DELAY_MS = 2000L
        private const val KEY_PATTERN_STAGE = "stage"
        private const val KEY_PATTERN = "pattern"
    }
}
