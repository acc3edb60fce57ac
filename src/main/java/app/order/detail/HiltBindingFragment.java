/*
 * Base fragment that connects a view-binding fragment to a Hilt component. generatedComponent
 * lazily creates one FragmentComponentManager. On attach, initContext wraps the host context, and
 * then the component is cast to ScreenInjector to inject exactly once. getContext and
 * onGetLayoutInflater hand out the wrapped context, so anything resolved through them reaches the
 * fragment's component.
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

public abstract class HiltBindingFragment<VBinding extends ViewBinding>
        extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {


    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * that another thread published.
     */
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper fragmentContext;
    public boolean injectedFromParent;

    public final Object componentLock = new Object();
    /**
     * Guards injection. Both onAttach overloads can run during one attach, because the androidx
     * Fragment.onAttach(Context) calls onAttach(Activity).
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both passed the outer
                // check from creating two managers.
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
        ViewComponentManager.FragmentContextWrapper wrapper = fragmentContext;
        // Fails if an earlier attach left a wrapper bound to a different activity, meaning the
        // same instance was reattached elsewhere.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContext();
        if (!injected) {
            injected = true;
            ScreenInjector injector = (ScreenInjector) generatedComponent();
            // Fails fast when this is not the expected fragment subclass.
            OrderDetailFragment fragment = (OrderDetailFragment) this;
            injector.injectOrderDetailFragment();
        }
    }

    /**
     * Clones the inflater into a context wrapper, so views inflated for this fragment can find its
     * component.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater result = super.onGetLayoutInflater(bundle);
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    /**
     * Builds the wrapper only once, on the first call. It also records whether the get-context fix
     * flag is disabled, because getContext reads that flag.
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
            ScreenInjector injector = (ScreenInjector) generatedComponent();
            // Fails fast when this is not the expected fragment subclass.
            OrderDetailFragment fragment = (OrderDetailFragment) this;
            injector.injectOrderDetailFragment();
        }
    }

    @Override
    public final Context getContext() {
        // Once the fragment is detached, super.getContext() is null and this returns null. When
        // injectedFromParent is set, it keeps returning the cached wrapper instead.
        if (super.getContext() == null && !injectedFromParent) {
            return null;
        }
        initContext();
        return fragmentContext;
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so ViewModels requested with the
     * default provider can be built by Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
