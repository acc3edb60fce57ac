package com.lormevio.app;

import components.InjectionComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import factories.ViewModelFactories;

import host.HostActivityInjector;

import launcher.LauncherActivityInjector;

/**
 * Groups the activity-level injector and factory interfaces. ActivityRetainedComponentImpl extends
 * this class and implements their methods.
 */
public abstract class ActivityBase implements LauncherActivityInjector, HostActivityInjector, ViewModelFactories.ActivityFactoryEntry,
        dagger.hilt.android.internal.managers.f_2.a_2, ViewComponentManager.a_2, InjectionComponent {
    public ActivityBase() {
    }
}
