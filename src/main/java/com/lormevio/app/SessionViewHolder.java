/*
 * Abstract base for the view-model component, joining Hilt's ViewModelComponent with the entry
 * point that exposes the view-model provider map.
 */
package com.lormevio.app;

import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

public abstract class SessionViewHolder implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent, dagger.hilt.android.components.ViewModelComponent {
    public SessionViewHolder() {
    }
}
