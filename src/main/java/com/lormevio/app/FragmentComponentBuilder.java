package com.lormevio.app;

import androidx.fragment.app.Fragment;

import builders.FragmentScopeBuilder;

/**
 * Every parent is fixed at construction. The fragment field stays null until assigned.
 */
public final class FragmentComponentBuilder implements FragmentScopeBuilder {
    public final ActivityRetainedComponentImpl activityComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public Fragment fragment;
    public final ServiceModule singletonComponent;

    public FragmentComponentBuilder(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
        this.activityComponent = activityRetainedComponentImpl;
    }
}
