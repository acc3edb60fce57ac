/*
 * Hilt base for view-binding fragments whose component implements GeneratedInjector. The component
 * manager is created lazily under double-checked locking, and a context wrapper is built once in
 * initContext. On the first attach, injectShopFragment runs once. getContext, the layout inflater
 * and the ViewModel factory all route through the wrapper or through Hilt so that dependencies
 * resolve against this fragment.
 */
package app.order.detail;

import dagger.hilt.internal.Preconditions;
import app.ui.base.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {


    /**
     * Read outside the lock in generatedComponent; volatile ensures a published manager is seen
     * fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean injectedFromParent;

    public final Object componentLock = new Object();
    /**
     * Set before injecting, so the second onAttach overload reached during the same attach skips
     * injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked under componentLock so that concurrent first calls create only one
                // manager.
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
        Context context = fragmentContext;
        // Fails if the cached context was created for a different activity, which happens only
        // when the same fragment instance is attached again to a new activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        // Must run before generatedComponent so that the wrapper exists when injection happens.
        initContext();
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            // Fails fast when this is not the expected fragment subclass.
            ShopFragment fragment = (ShopFragment) this;
            injector.injectShopFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Idempotent: once fragmentContext is set, later calls do nothing, including after detach.
     */
    public final void initContext() {
        if (fragmentContext == null) {
            fragmentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            GeneratedInjector injector = (GeneratedInjector) generatedComponent();
            // Fails fast when this is not the expected fragment subclass.
            ShopFragment fragment = (ShopFragment) this;
            injector.injectShopFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null after detach unless the fix flag is disabled. In that case the wrapper
        // built earlier stays available.
        if (super.getContext() == null && !injectedFromParent) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    /**
     * Hilt's factory handles ViewModels it knows about and passes other requests to the default
     * factory given to it.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
