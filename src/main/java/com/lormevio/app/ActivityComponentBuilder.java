/*
 * Builder that Hilt's activity component manager uses to create an activity component.
 * activity(...) records the activity and returns the builder for chaining. build() creates an
 * ActivityRetainedComponentImpl that shares the ServiceModule and SingletonComponentImpl given to
 * the constructor.
 */
package com.lormevio.app;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public Activity activity;
    public final SingletonComponentImpl activityRetainedComponent;
    public final ServiceModule singletonComponent;

    public ActivityComponentBuilder(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    @Override
    public final ActivityComponent build() {
        // Each call creates a new component; the two shared objects are passed on as they are.
        return new ActivityRetainedComponentImpl(singletonComponent, activityRetainedComponent);
    }
}
