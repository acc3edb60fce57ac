package app.activity

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import app.activity.a_2

class StartActivityContract() : a_2<Intent, ActivityResult>() {

    /**
     * The intent is passed through unchanged.
     */
    override fun a(context: Context, input: Intent): Intent {
        return input
    }

    /**
     * Wraps the result code and intent without inspecting them.
     */
    override fun c(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
