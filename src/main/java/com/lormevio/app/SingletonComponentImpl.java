package com.lormevio.app;

import builders.ActivityScopeBuilder;

import caching.CachingProviders;

import providers.ValueProvider;

import retained.RetainedLifecycle;

public final class SingletonComponentImpl extends FragmentBase {
    public final SingletonComponentImpl selfComponent = this;
    public final ServiceModule singletonComponent;
    public ValueProvider activityRetainedProvider;

    public SingletonComponentImpl(ServiceModule serviceModule) {
        this.singletonComponent = serviceModule;
        // b() casts every value from this provider to RetainedLifecycle, so the provided d_2 must
        // implement it or b() throws ClassCastException.
        this.activityRetainedProvider = CachingProviders.wrap(new ActivityRetainedProvider<>());
    }

    @Override
    public final ActivityScopeBuilder a() {
        // Passes itself as the parent, so every activity builder shares this component.
        return new ActivityComponentBuilder(singletonComponent, selfComponent);
    }

    @Override
    public final RetainedLifecycle b() {
        return (RetainedLifecycle) this.activityRetainedProvider.get();
    }

    public static final class ActivityRetainedProvider<T> implements ValueProvider<T> {
        @Override
        public final T get() {
            // Each call creates a new d_2.
            return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
        }
    }
}
