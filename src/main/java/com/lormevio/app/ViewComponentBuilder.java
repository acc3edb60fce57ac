package com.lormevio.app;

import android.view.View;

import builders.ViewScopeBuilder;

/**
 * Carries the three parent components into view scope. The view field stays null until assigned.
 */
public final class ViewComponentBuilder implements ViewScopeBuilder {
    public final ActivityRetainedComponentImpl activityComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public final ServiceModule singletonComponent;
    public View view;

    public ViewComponentBuilder(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
        this.activityComponent = activityRetainedComponentImpl;
    }
}
