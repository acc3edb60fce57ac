package com.lormevio.app;

import components.InjectionComponent;

import entrypoints.AppEntryPoints;

/**
 * Joins AppInitializer with the singleton entry point interfaces. A concrete subclass supplies
 * initialize().
 */
public abstract class AppInitializerBase implements AppInitializer, AppEntryPoints.SingletonEntry,
        dagger.hilt.android.internal.managers.c_2.a_2, InjectionComponent {
    public AppInitializerBase() {
    }
}
