package com.lormevio.app;

import appbase.BaseApplication;

import components.ComponentHolder;

public abstract class ApplicationBase extends BaseApplication implements ComponentHolder {
    public boolean injected;
    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.e_2() {
    });

    public ApplicationBase() {
        this.injected = false;
    }

    @Override
    public final Object component() {
        return this.componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag stops initialize from running again if onCreate is called twice. It is set
        // first, so a throw inside initialize is not retried.
        if (!this.injected) {
            this.injected = true;
            AppInitializer initializer = (AppInitializer) component();
            // Only an App subclass passes this cast.
            App app = (App) this;
            initializer.initialize();
        }
        // The superclass onCreate runs only after injection has finished.
        super.onCreate();
    }
}
