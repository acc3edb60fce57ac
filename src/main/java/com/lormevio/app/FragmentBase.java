/*
 * Abstract base for the activity-retained component. It combines Hilt's ActivityRetainedComponent
 * with the entry points for the activity component builder and the retained lifecycle;
 * SingletonComponentImpl extends it.
 */
package com.lormevio.app;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.components.ActivityRetainedComponent;

public abstract class FragmentBase implements ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public FragmentBase() {
    }
}
