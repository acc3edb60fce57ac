/*
 * Builder Hilt uses to create a view component. view(...) records the view and returns the builder
 * for chaining. build() returns a ViewInjector over the shared ServiceModule.
 */
package com.lormevio.app;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;

public final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
    public final ActivityRetainedComponentImpl activityComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public final ServiceModule singletonComponent;
    public View view;

    public ViewComponentBuilder(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
        this.activityComponent = activityRetainedComponentImpl;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        this.view = view;
        return this;
    }

    @Override
    public final ViewComponent build() {
        // Each call returns a new ViewInjector, which needs only the ServiceModule to build view
        // repositories.
        return new ViewInjector(singletonComponent);
    }
}
