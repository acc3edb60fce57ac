package com.lormevio.app;

import builders.FragmentScopeBuilder;
import builders.ViewScopeBuilder;

import collections.ConstantSet;

import factories.ViewModelFactories;

/**
 * Activity-level component. Each child builder gets the same ServiceModule and
 * SingletonComponentImpl, plus this component.
 */
public final class ActivityRetainedComponentImpl extends ActivityBase {
    public final ActivityRetainedComponentImpl selfComponent = this;
    public final ServiceModule singletonComponent;
    public final SingletonComponentImpl activityRetainedComponent;

    @Override
    public final ViewModelFactories.FactoryInputs viewModelMap() {
        String[] strArr = new String[0];
        int cutoff = ConstantSet.CUTOFF;
        // These six names must match the keys in ViewModelFactory.providerMap. The count passed to
        // construct must equal the number of entries filled.
        Object[] keys = {"com.lormevio.app.ui.viewmodel.festival.FestivalViewModel",
                "com.lormevio.app.ui.viewmodel.service.MainServiceViewModel",
                "com.lormevio.app.ui.viewmodel.shop.ShopViewModel",
                "com.lormevio.app.ui.viewmodel.topic.TopicViewModel",
                "com.lormevio.app.ui.viewmodel.service.UserServiceViewModel",
                "com.lormevio.app.ui.viewmodel.user.UserViewModel"};
        // Copies zero elements from an empty array, so keys stays as written above.
        System.arraycopy(strArr, 0, keys, 6, 0);
        ConstantSet<String> keySet = ConstantSet.construct(6, keys);
        ViewModelComponentBuilder builder = new ViewModelComponentBuilder(singletonComponent, activityRetainedComponent);
        return new ViewModelFactories.FactoryInputs(keySet, builder);
    }

    public ActivityRetainedComponentImpl(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
    }

    /**
     * The body is empty, so nothing is injected into the launcher activity here.
     */
    @Override
    public final void injectLauncherActivity() {
    }

    @Override
    public final ViewScopeBuilder c() {
        return new ViewComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }

    @Override
    public final void injectHostActivity() {
    }

    @Override
    public final FragmentScopeBuilder e() {
        return new FragmentComponentBuilder(singletonComponent, activityRetainedComponent, selfComponent);
    }
}
