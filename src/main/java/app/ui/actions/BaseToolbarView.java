/*
 * Gives ToolbarView its Hilt injection. The hosting view component is created lazily on first use,
 * and injection runs once, from the constructor, through the ToolbarInjectable entry point.
 */
package app.ui.actions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lormevio.app.ui.widget.ToolbarView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import widgets.ToolbarInjectable;

/**
 * Hilt base of ToolbarView: the view component of the hosting activity injects it once, on construction.
 */
public abstract class BaseToolbarView extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    /**
     * Injection runs during construction, so injected fields are set before the subclass
     * constructor body runs.
     */
    public BaseToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // The manager is built on first request and reused afterwards.
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    protected void inject() {
        // The flag makes repeated inject calls no-ops, so fields are injected only once.
        if (!injected) {
            // The cast to ToolbarView means only that subclass can use this base; any other
            // subclass throws ClassCastException.
            injected = true;
            ((ToolbarInjectable) generatedComponent()).injectToolbar((ToolbarView) this);
        }
    }
}
