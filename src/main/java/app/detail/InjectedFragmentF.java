/*
 * Lazily creates a Hilt fragment component, injects through AttachInjector on the first attach
 * only, and hands out a context wrapper linked to the component. Because the wrapper is built in
 * onAttach from the host context, attach must come before getContext or inflation. Those calls
 * then return the wrapper rather than the host context.
 */
package app.detail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseBindingFragment;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.Preconditions;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class InjectedFragmentF<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {
    /**
     * Built once inside injectLock; volatile makes the completed manager visible to the unlocked
     * read below.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object injectLock = new Object();
    /**
     * Set first, so any later call to either onAttach overload bypasses injection.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking once the manager exists, and the inner check prevents
        // duplicate construction under a race.
        if (this.componentManager == null) {
            synchronized (this.injectLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean useContextCompat;

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // On re-attach, the activity resolved from the existing wrapper must be the same object as
        // the new one; a different one fails the check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == context, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            AttachInjector injector = (AttachInjector)this.generatedComponent();
            // Casting here requires the instance to be a TopicFragment3; other subclasses throw.
            TopicFragment3 fragment = (TopicFragment3)this;
            injector.injectAttach();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // Reads super.getContext() so that it does not re-enter this method through the
            // overridden getContext.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.useContextCompat = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            AttachInjector injector = (AttachInjector)this.generatedComponent();
            TopicFragment3 fragment = (TopicFragment3)this;
            injector.injectAttach();
        }
    }

    @Override
    public final Context getContext() {
        // Detached with useContextCompat false returns null; with it true, the wrapper made at the
        // last attach is returned.
        if (super.getContext() == null && !this.useContextCompat) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory through Hilt, so Hilt ViewModels can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
