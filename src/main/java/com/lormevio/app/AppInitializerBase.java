/*
 * Abstract base for the application-level singleton component. It joins AppInitializer with Hilt's
 * entry points for the fragment context fix, the activity-retained component builder and the
 * service component builder.
 */
package com.lormevio.app;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class AppInitializerBase implements AppInitializer, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, dagger.hilt.components.SingletonComponent {
    public AppInitializerBase() {
    }
}
