/*
 * Builder used to create a ViewModelFactory. It takes the saved-state handle and the lifecycle
 * through chained calls, then builds the factory from the shared ServiceModule and
 * SingletonComponentImpl.
 */
package com.lormevio.app;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    public final SingletonComponentImpl activityRetainedComponent;
    public final ServiceModule singletonComponent;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilder(ServiceModule serviceModule,
                                     SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
    }

    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
        // Returns the same builder so the chained calls can continue.
        return this;
    }

    @Override
    public final ViewModelFactory build() {
        // A new ViewModelFactory on each build, so each one gets its own set of six providers.
        return new ViewModelFactory(singletonComponent, activityRetainedComponent);
    }
}
