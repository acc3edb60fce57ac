/*
 * Application base that owns the Hilt application component and runs its initializer once, before
 * the platform's onCreate.
 */
package com.lormevio.app;

import android.app.Application;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ApplicationBase extends Application implements GeneratedComponentManager {
    public boolean injected;
    /**
     * The supplier returns a new ServiceModule. The manager creates it on the first
     * generatedComponent() call and returns that same object afterwards.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return new ServiceModule();
        }
    });

    public ApplicationBase() {
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate on the same instance from initializing again.
        if (!this.injected) {
            this.injected = true;
            // The component must implement AppInitializer and this object must be an App, or these
            // casts throw ClassCastException.
            AppInitializer initializer = (AppInitializer) generatedComponent();
            App app = (App) this;
            initializer.initialize();
        }
        super.onCreate();
    }
}
