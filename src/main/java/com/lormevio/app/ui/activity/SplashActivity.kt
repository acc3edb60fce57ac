/*
 * Acts as the launch screen. A duplicate launcher instance is dropped; otherwise the screen sizes
 * and loads the logo. On first run (the `isappfirst` flag still unset) it shows the intro
 * fragment. Otherwise, after a two-second coroutine delay, it opens the register fragment when not
 * logged in, or `SetPatternActivity` (with `from_login`) when no pattern is stored, or else
 * `MainActivity`. `launchJob` and `navigationPending` are shared by `onResume`, `onPause` and
 * `startLaunchJob`, so an interrupted delay restarts on return.
 */
package com.lormevio.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import androidx.lifecycle.lifecycleScope
import auth.RegisterFragment
import app.ui.base.BaseActivity
import app.ui.binding.SplashBinding
import com.bumptech.glide.Glide
import com.lormevio.app.R
import app.intro.IntroPagerFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coroutines.MiscUtils
import prefs.AppPreferences
import screen.ScreenUtils
import storage.PatternStorage
import app.util2.ViewHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    private var binding: SplashBinding? = null
    private var launchJob: Job? = null
    /**
     * True from scheduling until the delay ends, so `onResume` knows whether a cancelled wait must
     * restart.
     */
    private var navigationPending = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A launcher `MAIN` intent on an activity that is not the task root means the app's task
        // already exists; finishing returns the user to it.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && intent.action != null && intent.action.equals(Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }

        binding = SplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding?.logoView?.layoutParams?.let {
            // The logo is half the screen width, with a height 50 larger via
            // `ViewHelper.toDp(50)`; a 1080-pixel width gives 540.
            val width = (ScreenUtils.getScreenWidth() * 0.5).toInt()

            it.width = width
            it.height = width + ViewHelper.toDp(50)
        }

        if (MiscUtils.isTabletScreen())
            binding?.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
        else
            binding?.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)

        binding?.logoView?.let {
            Glide
                .with(this@SplashActivity)
                .load(R.drawable.gif_splash)
                .into(it)
        }

        val prefs: SharedPreferences =
            getSharedPreferences("app_config_preference", MODE_PRIVATE)
        // The default is true when the key is absent, so an install without the key shows the
        // intro; this activity never writes the key.
        val isappfrist: Boolean = prefs.getBoolean("isappfirst", true)

        if (isappfrist) {
            // No launch job is started on this path.
            supportFragmentManager.beginTransaction()
                .replace(R.id.contentLayout, IntroPagerFragment())
                .commit()
        } else {
            binding?.contentLayout?.let { ViewHelper.show(it) }
            navigationPending = true
            startLaunchJob()
        }
    }

    /**
     * Cancelling first keeps at most one delayed navigation alive; `lifecycleScope` also cancels
     * it when the activity is destroyed.
     */
    private fun startLaunchJob() {
        cancelJob()
        launchJob = lifecycleScope.launch {
            MiscUtils.delay(2000)
            // Cleared once the delay has run, so a later `onResume` does not schedule navigation
            // again.
            navigationPending = false

            // Without a login, the register fragment replaces the content and this activity stays
            // open.
            if (!AppPreferences.getInstance().getBoolean("is_login")) {
                cancelJob()

                supportFragmentManager.beginTransaction()
                    .replace(R.id.contentLayout, RegisterFragment())
                    .commit()
            } else {
                // The `from_login` extra makes `SetPatternActivity` open `MainActivity` after
                // saving.
                if (!PatternStorage.isPatternSet()) {
                    cancelJob()

                    startActivity(
                        Intent(
                            this@SplashActivity,
                            SetPatternActivity::class.java
                        ).putExtra("from_login", true)
                    )
                } else {
                    startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                }

                // Both logged-in branches fade to the next screen and close the splash.
                overridePendingTransition(R.anim.fade_in, R.anim.hold)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // `onPause` nulls `launchJob`, so this restarts the full two-second wait only while
        // navigation is still pending.
        if (navigationPending && launchJob == null) startLaunchJob()
    }

    /**
     * Nulls the job after cancelling it, which `onResume` relies on to detect that the wait must
     * restart.
     */
    fun cancelJob() {
        try {
            launchJob?.cancel()
            launchJob = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pausing cancels the delayed navigation, so leaving the splash before the two seconds pass
     * starts no next screen; resuming starts the delay again.
     */
    override fun onPause() {
        cancelJob()
        super.onPause()
    }

    override fun releaseResources() {
        binding = null
    }
}
