package com.lormevio.app;

import androidx.lifecycle.h0_2;

import builders.ViewModelScopeBuilder;

/**
 * Holds only two parents and no activity component. savedStateHandle stays null until assigned.
 */
public final class ViewModelComponentBuilder implements ViewModelScopeBuilder {
    public final SingletonComponentImpl activityRetainedComponent;
    public final ServiceModule singletonComponent;
    public h0_2 savedStateHandle;

    public ViewModelComponentBuilder(ServiceModule serviceModule,
                                     SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
    }
}
