package com.lormevio.app;

import android.app.Activity;

import builders.ActivityScopeBuilder;

/**
 * The activity field is never set by the constructor, so it stays null until assigned.
 * singletonComponent holds the ServiceModule.
 */
public final class ActivityComponentBuilder implements ActivityScopeBuilder {
    public Activity activity;
    public final SingletonComponentImpl activityRetainedComponent;
    public final ServiceModule singletonComponent;

    public ActivityComponentBuilder(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
    }
}
