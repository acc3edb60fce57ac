package com.lormevio.app;

import components.InjectionComponent;

import factories.KeyedViewModelFactory;

/**
 * ViewModelFactory extends this class and supplies the providerMap, keyed by class name.
 */
public abstract class SessionViewHolder implements KeyedViewModelFactory.ProviderMapSource, InjectionComponent {
    public SessionViewHolder() {
    }
}
