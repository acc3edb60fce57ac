/*
 * Builder Hilt uses to create a fragment component. fragment(...) records the fragment and returns
 * the builder for chaining. build() creates an ApplicationComponentImpl from the three components
 * received at construction, so each fragment component reaches the shared ServiceModule and the
 * activity component that made this builder.
 */
package com.lormevio.app;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

public final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final ActivityRetainedComponentImpl activityComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public Fragment fragment;
    public final ServiceModule singletonComponent;

    public FragmentComponentBuilder(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
        this.activityComponent = activityRetainedComponentImpl;
    }

    @Override
    public final FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        // A new component on every call; nothing is cached here.
        return new ApplicationComponentImpl(singletonComponent, activityRetainedComponent, activityComponent);
    }
}
