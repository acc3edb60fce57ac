package com.lormevio.app;

import builders.ServiceScopeBuilder;

/**
 * Keeps only the ServiceModule. No parent component is passed in.
 */
public final class ServiceComponentBuilder implements ServiceScopeBuilder {
    public final ServiceModule singletonComponent;

    public ServiceComponentBuilder(ServiceModule serviceModule) {
        this.singletonComponent = serviceModule;
    }
}
