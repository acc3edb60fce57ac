package com.lormevio.app;

import app.cache.actions.UserListFragment;

import factories.ViewModelFactories;

import app.api.ApiRepository;

/**
 * Fragment-level component. Only injectUserList sets a field, and every other inject method leaves
 * its screen untouched.
 */
public final class ApplicationComponentImpl extends AppComponentBase {
    public final ApplicationComponentImpl selfComponent = this;
    public final ServiceModule singletonComponent;
    public final SingletonComponentImpl activityRetainedComponent;
    public final ActivityRetainedComponentImpl activityComponent;

    @Override
    public final void injectUserList(UserListFragment fragment) {
        // Builds a new ApiRepository on each injection, from the ServiceModule's primaryProvider
        // value. UserViewModel gets its repository the same way.
        fragment.userRepository = new ApiRepository(singletonComponent.primaryProvider.get());
    }

    public ApplicationComponentImpl(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
        this.activityComponent = activityRetainedComponentImpl;
    }

    @Override
    public final void injectFestivalHome() {
    }

    @Override
    public final void injectFestivalList() {
    }

    @Override
    public final void injectFestivalDetail() {
    }

    @Override
    public final void injectFestivalInfo() {
    }

    @Override
    public final void injectFestivalMap() {
    }

    @Override
    public final void injectFestivalSchedule() {
    }

    @Override
    public final void injectFestivalTicket() {
    }

    @Override
    public final void injectFestivalGallery() {
    }

    @Override
    public final void injectFestivalSearch() {
    }

    @Override
    public final void injectFestivalComments() {
    }

    @Override
    public final void injectServiceList() {
    }

    @Override
    public final void injectServiceDetail() {
    }

    @Override
    public final void injectServiceForm() {
    }

    @Override
    public final void injectServiceHistory() {
    }

    @Override
    public final void injectCatalogHome() {
    }

    @Override
    public final void injectCatalogList() {
    }

    @Override
    public final void injectCatalogDetail() {
    }

    @Override
    public final void injectCatalogSearch() {
    }

    @Override
    public final void injectCatalogFilter() {
    }

    @Override
    public final void injectCatalogCategory() {
    }

    @Override
    public final ViewModelFactories.FactoryInputs viewModelMap() {
        // Delegates so that fragments see the same six view model keys as their activity. A new
        // result is built on each call.
        return activityComponent.viewModelMap();
    }

    @Override
    public final void injectCatalogGallery() {
    }

    @Override
    public final void injectCatalogReviews() {
    }

    @Override
    public final void injectCatalogInfo() {
    }

    @Override
    public final void injectShopHome() {
    }

    @Override
    public final void injectShopCart() {
    }

    @Override
    public final void injectShopAddress() {
    }

    @Override
    public final void injectShopProduct() {
    }

    @Override
    public final void injectCheckoutSummary() {
    }

    @Override
    public final void injectCheckoutPayment() {
    }

    @Override
    public final void injectOrderList() {
    }

    @Override
    public final void injectOrderHistory() {
    }

    @Override
    public final void injectOrderDetail() {
    }

    @Override
    public final void injectOrderItems() {
    }

    @Override
    public final void injectOrderTracking() {
    }

    @Override
    public final void injectDetailInfo() {
    }

    @Override
    public final void injectDetailGallery() {
    }

    @Override
    public final void injectDetailMap() {
    }

    @Override
    public final void injectDetailComments() {
    }

    @Override
    public final void injectDetailShare() {
    }

    @Override
    public final void injectDetailReport() {
    }

    @Override
    public final void injectDetailRelated() {
    }

    @Override
    public final void injectEditProfile() {
    }

    @Override
    public final void injectSettings() {
    }

    @Override
    public final void injectNotifications() {
    }

    @Override
    public final void injectAbout() {
    }
}
