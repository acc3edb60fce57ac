/*
 * Activity-level component that hands out the view-model factory, new fragment and view component
 * builders, and empty activity injections. Every builder it creates gets the same ServiceModule
 * and SingletonComponentImpl it holds, plus this object where an activity component is needed. As
 * a result, everything built below an activity reaches the same application-wide providers.
 */
package com.lormevio.app;

import com.google.common.collect.ImmutableSet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class ActivityRetainedComponentImpl extends ActivityBase {
    /**
     * Reference to this instance, given to the fragment and view builders as their activity
     * component.
     */
    public final ActivityRetainedComponentImpl selfComponent = this;
    public final ServiceModule singletonComponent;
    public final SingletonComponentImpl activityRetainedComponent;

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        String[] strArr = new String[0];
        // These six view-model class names must exactly match the keys of
        // ViewModelFactory.getHiltViewModelMap.
        Object[] keys = {"com.lormevio.app.ui.viewmodel.festival.FestivalViewModel",
                "com.lormevio.app.ui.viewmodel.service.MainServiceViewModel",
                "com.lormevio.app.ui.viewmodel.shop.ShopViewModel",
                "com.lormevio.app.ui.viewmodel.topic.TopicViewModel",
                "com.lormevio.app.ui.viewmodel.service.UserServiceViewModel",
                "com.lormevio.app.ui.viewmodel.user.UserViewModel"};
        System.arraycopy(strArr, 0, keys, 6, 0);
        // ImmutableSet.copyOf keeps insertion order and would drop a repeated key.
        Set<String> keySet = (Set) ImmutableSet.copyOf(keys);
        // A fresh builder and factory are made on every call, and all of them draw on the same
        // shared ServiceModule.
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keySet, builder);
    }

    public ActivityRetainedComponentImpl(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
    }

    /**
     * Empty body, so injecting a launcher or host activity sets no fields.
     */
    @Override
    public final void injectLauncherActivity() {
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }

    @Override
    public final void injectHostActivity() {
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }
}
