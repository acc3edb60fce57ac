/*
 * Abstract base that gathers the interfaces an activity-level Hilt component must present: the
 * launcher and host activity injectors, the view-model factory entry point, the fragment and view
 * component builder entry points, and Hilt's ActivityComponent. ActivityRetainedComponentImpl
 * supplies the methods.
 */
package com.lormevio.app;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import host.HostActivityInjector;

import launcher.LauncherActivityInjector;

public abstract class ActivityBase implements LauncherActivityInjector, HostActivityInjector, DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.android.components.ActivityComponent {
    public ActivityBase() {
    }
}
