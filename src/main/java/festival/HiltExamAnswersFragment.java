/*
 * Abstract view-binding fragment base that hooks Hilt injection into the lifecycle of
 * ExamAnswersFragment. Whichever onAttach runs first creates the context wrapper. Through a lazily
 * built FragmentComponentManager it casts the generated component to ExamAnswersFragmentInjector
 * and calls injectExamAnswersFragment. Afterwards getContext, the layout inflater and the view
 * model factory all route through Hilt's wrappers.
 */
package festival;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.ui.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltExamAnswersFragment<VBinding extends ViewBinding> extends BaseBindingFragment<VBinding> implements GeneratedComponentManager {
  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean hasContext;

  public boolean injected = false;

  @Override
  public final void onAttach(final Activity activity) {
    super.onAttach(activity);
    final ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The local copy holds any wrapper from an earlier attach; if this attach is to a different
    // activity, the check throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      // The flag flips before injecting, so a throwing injector is never retried on a later
      // attach.
      injected = true;
      ExamAnswersFragmentInjector injector = (ExamAnswersFragmentInjector) this.generatedComponent();
      // fails fast if this is not the fragment being injected
      ExamAnswersFragment fragment = (ExamAnswersFragment) this;
      injector.injectExamAnswersFragment();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a Hilt context wrapping this fragment, which views inflated with it will
    // see.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Double-checked locking on lock with the volatile componentManager field, so concurrent first
   * calls still build only one manager.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * No same-activity check here; injected, shared with the other overload, stops double injection.
   */
  @Override
  public final void onAttach(final Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ExamAnswersFragmentInjector injector = (ExamAnswersFragmentInjector) this.generatedComponent();
      // fails fast if this is not the fragment being injected
      ExamAnswersFragment fragment = (ExamAnswersFragment) this;
      injector.injectExamAnswersFragment();
    }
  }

  @Override
  public final Context getContext() {
    // Example: once detached, super.getContext() is null. With hasContext false the result is
    // null; otherwise it is the previously built wrapper, since hasContext is set only together
    // with it.
    if (super.getContext() == null && !hasContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one so Hilt view models can be created for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
