/*
 * Connects a binding fragment to Hilt: one FragmentComponentManager is created on demand per
 * instance, the host context is wrapped so getContext and inflation use the Hilt context, and the
 * first attach casts the component to Loadable and calls load. The two onAttach overloads go
 * through initContextWrapper and a shared injected flag, so the wrapper is created once and load
 * runs once per instance, whichever overload the framework calls first. ViewModel creation goes
 * through Hilt's default fragment factory.
 */
package app.ui.shop2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Attach-time setup for subclasses; the instance must be a ShopFragment2 or the attach cast
 * throws.
 */
public abstract class SheetFragment<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {

    /**
     * Created on the first attach or getContext, then reused; the Activity overload verifies it
     * maps to the activity being attached.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is created; decides getContext's answer
     * while the framework context is null.
     */
    public boolean hasParentContext;
    /**
     * Volatile so the unlocked first check in generatedComponent sees a holder completely built by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponentHolder;
    /**
     * Monitor that serialises creating the component holder.
     */
    public final Object lock = new Object();
    /**
     * Becomes true before load is called, so repeated attaches skip the load step.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation; the inner check stops a racing thread
        // from making a second holder.
        if (generatedComponentHolder == null) {
            synchronized (lock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = contextWrapper;
        // Reattaching with a wrapper tied to another activity fails here instead of keeping a
        // stale context.
        Preconditions.checkState(
                fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement Loadable or this cast throws.
            Loadable loadable = (Loadable) generatedComponent();
            ShopFragment2 fragment = (ShopFragment2) this;
            loadable.load();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with the wrapper context gives views inflated by this fragment the Hilt context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is created on the first call and kept afterwards.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guarded by the same flag as the Activity overload, so load runs once per instance.
        if (!injected) {
            injected = true;
            Loadable loadable = (Loadable) generatedComponent();
            ShopFragment2 fragment = (ShopFragment2) this;
            loadable.load();
        }
    }

    @Override
    public final Context getContext() {
        // With no framework context, null is returned unless hasParentContext is true; otherwise
        // the wrapper is returned, created if needed.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }

        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed to Hilt's fragment factory, which falls back to it for
        // ViewModels Hilt does not supply.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }



}
