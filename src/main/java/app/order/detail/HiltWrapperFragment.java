/*
 * Hilt base for view-binding fragments whose component implements DialogInjector.
 * generatedComponent builds the FragmentComponentManager once. onAttach calls initContext to store
 * a fragment-scoped context wrapper, then injects through injectShopOrderFragment only on the
 * first attach. getContext and onGetLayoutInflater expose that wrapper, and
 * getDefaultViewModelProviderFactory defers to Hilt.
 */
package app.order.detail;

import dagger.hilt.internal.Preconditions;
import app.ui.base.BaseBindingFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltWrapperFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {


    public volatile FragmentComponentManager componentManager;
    /**
     * Declared as a plain ContextWrapper, but initContext always stores a FragmentContextWrapper
     * created by FragmentComponentManager.
     */
    public ContextWrapper fragmentContext;
    public boolean injectedFromParent;

    public final Object componentLock = new Object();
    /**
     * Stays true for the life of the instance, so reattaching never injects again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check is repeated inside the lock because another thread may have created
                // the manager while this one waited.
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
        ContextWrapper wrapper = fragmentContext;
        // Fails when an earlier wrapper points to a different activity, meaning a fragment kept
        // across an activity change.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Fails fast when this is not the expected fragment subclass.
            ShopOrderFragment fragment = (ShopOrderFragment) this;
            injector.injectShopOrderFragment();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // The clone keeps the inflater's settings but swaps in a wrapper that knows this fragment.
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final void initContext() {
        // Creates the wrapper from the host context on first use. Both getContext and onAttach
        // call it, so whichever runs first builds it.
        if (fragmentContext == null) {
            fragmentContext =
                    (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectedFromParent = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Also reached when the framework calls the Context overload. The injected flag keeps the
     * injection from running twice.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        if (!injected) {
            injected = true;
            DialogInjector injector = (DialogInjector) generatedComponent();
            // Fails fast when this is not the expected fragment subclass.
            ShopOrderFragment fragment = (ShopOrderFragment) this;
            injector.injectShopOrderFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Gives null after detach when injectedFromParent is false. Otherwise it falls through and
        // returns the cached wrapper.
        if (super.getContext() == null && !injectedFromParent) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    /**
     * Hilt's factory wraps the default one, so non-Hilt ViewModels still resolve.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
