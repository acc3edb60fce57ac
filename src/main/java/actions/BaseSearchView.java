/*
 * Gives SearchView its Hilt injection: the constructor calls inject, which fetches the view
 * component through generatedComponent and casts it to SearchInjectable to inject this view.
 */
package actions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lormevio.app.ui.widget.SearchView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import widgets.SearchInjectable;

/**
 * Hilt base of SearchView: the view component of the hosting activity injects it once, on construction.
 */
public abstract class BaseSearchView extends FrameLayout implements GeneratedComponentManager<Object> {
    private ViewComponentManager componentManager;
    private boolean injected;

    public BaseSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Created on first use, which is the constructor's inject call, and reused after that.
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    /**
     * The flag makes this run once per instance, and the concrete class must be a SearchView for
     * the cast to succeed.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SearchInjectable) generatedComponent()).injectSearch((SearchView) this);
        }
    }
}
