/*
 * Binding fragment base tied into Hilt; on its first attach it calls initialize on the component
 * cast to Initializable. generatedComponent lazily creates one FragmentComponentManager per
 * instance under a lock. initContextWrapper swaps the host Context for a Hilt fragment context
 * wrapper. Inflation, getContext and the view model factory all route through Hilt. The
 * contextWrapper field is typed as a plain ContextWrapper, but initContextWrapper stores a
 * FragmentContextWrapper in it.
 */
package app.cache.actions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class HiltInjectFragmentInit<VBinding extends androidx.viewbinding.ViewBinding> extends BaseBindingFragment<VBinding> implements dagger.hilt.internal.GeneratedComponentManager
{
    /**
     * Volatile works with the lock so that a manager built by one thread is seen fully built by
     * other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object lock = new Object();

    public ContextWrapper contextWrapper;

    public boolean hasDefaultContext;
    public boolean injected = false;

    @Override public final Object generatedComponent()
    {
        if (componentManager == null)
        {
            synchronized (lock)
            {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }

        return componentManager.generatedComponent();
    }

    //////////////////////////////////////////////

    @Override public final void onAttach(Activity activity)
    {
        super.onAttach(activity);

        final ContextWrapper contextWrapper = this.contextWrapper;

        // This is checked before initContextWrapper, so the comparison uses the wrapper from an
        // earlier attach if there was one. A different activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContextWrapper();
        // Dependencies are injected only on the first attach
        if (!injected) {injected = true; ((Initializable)generatedComponent()).initialize();}
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

        // Each call clones the superclass inflater into a fresh wrapper context, so the clone, not
        // the original, carries the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper()
    {
        if (contextWrapper == null)
        {
            Context context = super.getContext();

            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            hasDefaultContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {injected = true; ((Initializable)generatedComponent()).initialize();}
    }

    @Override public final Context getContext()
    {
        // A null host context with hasDefaultContext false yields null, as for a detached
        // fragment. Otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !hasDefaultContext) return null;

        initContextWrapper();

        return contextWrapper;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
