/*
 * Base for view-binding fragments that take their dependencies from a Hilt fragment component. The
 * component manager is built lazily and can be reached from any thread. On the first attach, the
 * fragment builds a context wrapper, fetches the component once and calls its onLoad hook.
 * getContext and the layout inflater then hand out that wrapper, and ViewModels are created
 * through Hilt's fragment factory.
 */
package app.ui.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.base.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class ActionBindingFragment<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {
    /**
     * Built lazily under componentLock. It is volatile so a thread that skips the lock still sees
     * a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. When true, getContext keeps returning the wrapper even
     * after the fragment has lost its host context.
     */
    public boolean hasBaseContext;
    public final Object componentLock = new Object();

    /**
     * Makes the injection step run at most once per instance, whichever onAttach overload runs
     * first.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Throws when a wrapper from an earlier attach exists but belongs to a different activity,
        // so this instance cannot be moved to another host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if(!injected) {
            injected = true;
            Object object = generatedComponent();
            // The component itself is cast to Loadable, and onLoad is called on it rather than on
            // the fragment.
            Loadable loadable = (Loadable)object;
            // the component only injects the concrete fragment type
            ServiceListFragment fragment = (ServiceListFragment) this;
            loadable.onLoad();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a Hilt wrapper, so views this fragment inflates get the
        // component-aware context instead of the bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        // The wrapper is created only on first use and keeps the first context it saw.
        // hasBaseContext is read from that same base context.
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Makes sure the wrapper exists before the one-time injection step below.
        ensureContextWrapper();
        if(!injected) {
            injected = true;
            Object object = generatedComponent();
            Loadable loadable = (Loadable)object;
            // the component only injects the concrete fragment type
            ServiceListFragment fragment = (ServiceListFragment) this;
            loadable.onLoad();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and hasBaseContext is false. Otherwise
        // it returns the cached wrapper, creating it if needed.
        if(super.getContext() == null && !hasBaseContext) { return null; }
        ensureContextWrapper();
        return contextWrapper;
    }
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the default factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
