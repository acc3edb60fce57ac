package com.lormevio.app;

import components.InjectionComponent;

import scopes.RetainedComponent;

/**
 * Groups the retained-scope interfaces. SingletonComponentImpl extends this class and implements
 * a() and b().
 */
public abstract class FragmentBase implements RetainedComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, InjectionComponent {
    public FragmentBase() {
    }
}
