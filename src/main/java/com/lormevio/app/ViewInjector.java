/*
 * View-level component that fills the shopRepository field of toolbar and search views. Each time
 * it uses a new ApiClient wrapping the value from the ServiceModule's secondary provider, the same
 * source ShopViewModel draws on.
 */
package com.lormevio.app;

import com.lormevio.app.ui.widget.SearchView;
import com.lormevio.app.ui.widget.ToolbarView;

import app.cards.ApiClient;

public final class ViewInjector extends ToolbarInjectorBase {
    public final ServiceModule singletonComponent;

    @Override
    public final void injectToolbar(ToolbarView view) {
        view.shopRepository = new ApiClient(singletonComponent.secondaryProvider.get());
    }

    @Override
    public final void injectSearch(SearchView view) {
        view.shopRepository = new ApiClient(singletonComponent.secondaryProvider.get());
    }

    public ViewInjector(ServiceModule serviceModule) {
        this.singletonComponent = serviceModule;
    }
}
