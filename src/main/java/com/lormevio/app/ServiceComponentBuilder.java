/*
 * Builder for the service-level component; it holds the ServiceModule, and each build() returns a
 * new ServiceComponent with no members.
 */
package com.lormevio.app;

import android.app.Service;

public final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    public final ServiceModule singletonComponent;

    public ServiceComponentBuilder(ServiceModule serviceModule) {
        this.singletonComponent = serviceModule;
    }

    /**
     * Returns the same builder so calls can be chained.
     */
    @Override
    public final ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public final dagger.hilt.android.components.ServiceComponent build() {
        // No service takes injection, so the service component carries nothing.
        return new dagger.hilt.android.components.ServiceComponent() {
        };
    }
}
