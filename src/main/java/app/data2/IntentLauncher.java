/*
 * Holds a target and a payload; when a context becomes available, onContextAvailable launches the
 * payload Intent through the target ActivityResultLauncher.
 */
package app.data2;

import android.content.Intent;

import app.ui.base.BaseActivity;
import androidx.activity.result.ActivityResultLauncher;
import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class IntentLauncher implements OnContextAvailableListener {
    // What these hold depends on the constructor used.
    public Object target;
    public Object payload;

    public IntentLauncher() {
        this.target = 0;
    }

    public IntentLauncher(BaseActivity activity, String target) {
        this.payload = activity;
        this.target = target;
    }

    public IntentLauncher(ActivityResultLauncher<Intent> target, Intent payload) {
        this.target = target;
        this.payload = payload;
    }

    /**
     * target is cast to ActivityResultLauncher and payload to Intent, so only the
     * launcher-and-intent constructor supplies values these casts accept. An instance built with
     * either other constructor throws ClassCastException here.
     */
    @Override
    public final void onContextAvailable(Context runContext) {
        ((ActivityResultLauncher<Intent>) this.target).launch((Intent) this.payload);
    }
}
