/*
 * Activity-retained component that creates activity component builders tied to itself. It hands
 * out one retained lifecycle object for as long as it lives.
 */
package com.lormevio.app;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class SingletonComponentImpl extends FragmentBase {
    public final SingletonComponentImpl selfComponent = this;
    public final ServiceModule singletonComponent;
    public Provider activityRetainedProvider;

    public SingletonComponentImpl(ServiceModule serviceModule) {
        this.singletonComponent = serviceModule;
        // DoubleCheck makes the provider create the RetainedLifecycleImpl on the first get() and
        // return that same object on every later call, from any thread.
        this.activityRetainedProvider = DoubleCheck.provider(new ActivityRetainedProvider<>());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder on each call; each one carries this component, so the activity components
        // it builds share this lifecycle holder.
        return new ActivityComponentBuilder(singletonComponent, selfComponent);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.activityRetainedProvider.get();
    }

    public static final class ActivityRetainedProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Creates a new object on every call; the DoubleCheck wrapper in the constructor is
            // what keeps it to a single instance.
            return (T) new RetainedLifecycleImpl();
        }
    }
}
