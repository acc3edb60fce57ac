/*
 * Concrete fragment-level component that implements every injector and lifecycle interface
 * inherited from AppComponentBase; FragmentComponentBuilder creates one per build() call. Only the
 * user-list injection sets a field: it gives the fragment a new ApiRepository built from the
 * ServiceModule's primary provider. Every other inject or lifecycle method has an empty body.
 * View-model factory requests go up to the activity component this object was built with, so
 * fragments and their activity share one view-model key set.
 */
package com.lormevio.app;

import app.cache.actions.UserListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.api.ApiRepository;

public final class ApplicationComponentImpl extends AppComponentBase {
    public final ApplicationComponentImpl selfComponent = this;
    public final ServiceModule singletonComponent;
    /**
     * Holds the SingletonComponentImpl shared by every component the app builds.
     */
    public final SingletonComponentImpl activityRetainedComponent;
    /**
     * The activity component this fragment component was built under; it supplies the view-model
     * factory.
     */
    public final ActivityRetainedComponentImpl activityComponent;

    /**
     * Each call assigns a new ApiRepository wrapping the primary provider's current value,
     * replacing any repository the fragment already held.
     */
    @Override
    public final void injectUserList(UserListFragment fragment) {
        fragment.userRepository = new ApiRepository(singletonComponent.primaryProvider.get());
    }

    /**
     * All three components are stored as given and never reassigned.
     */
    public ApplicationComponentImpl(ServiceModule serviceModule, SingletonComponentImpl singletonComponentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl) {
        this.singletonComponent = serviceModule;
        this.activityRetainedComponent = singletonComponentImpl;
        this.activityComponent = activityRetainedComponentImpl;
    }

    /**
     * This class is final and concrete, so it must implement every abstract injector method. This
     * one and the other empty bodies change nothing on their target when called.
     */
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

    /**
     * Delegates, so the key set and ViewModelComponentBuilder come from the activity component.
     * Each call still gets a new factory object.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponent.getHiltInternalFactoryFactory();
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

    // The injectors the Hilt fragment bases cast their component to.
    @Override
    public final void injectFestivalFragment() {
    }

    @Override
    public final void injectFestivalFragment2() {
    }

    @Override
    public final void injectFestivalFragment3() {
    }

    @Override
    public final void injectFestivalFragment4() {
    }

    @Override
    public final void injectFestivalListFragment() {
    }

    @Override
    public final void injectEntryPointFragment() {
    }

    @Override
    public final void injectExamAnswersFragment() {
    }

    @Override
    public final void injectRegistrationFragment() {
    }

    @Override
    public final void injectRegistrationFragment2() {
    }

    @Override
    public final void injectSurveyResultFragment() {
    }

    @Override
    public final void injectFragment() {
    }

    @Override
    public final void injectCallback() {
    }

    @Override
    public final void injectOnAttach() {
    }

    @Override
    public final void injectView() {
    }

    @Override
    public final void injectSetup() {
    }

    @Override
    public final void injectAttach() {
    }

    @Override
    public final void injectAction() {
    }

    @Override
    public final void injectOrderDetailFragment() {
    }

    @Override
    public final void injectShopFragment() {
    }

    @Override
    public final void injectShopOrderFragment() {
    }

    /**
     * Interface entry point for the user list; it delegates to injectUserList, so both paths set
     * the same field.
     */
    @Override
    public final void inject(UserListFragment fragment) {
        injectUserList(fragment);
    }

    @Override
    public final void injectEditProfileFragment() {
    }

    @Override
    public final void inject() {
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void injectProfileFragment() {
    }

    /**
     * This and the lifecycle callbacks from the service and shop UI interfaces that follow are
     * empty, so calling them through this component has no effect.
     */
    @Override
    public final void onLoad() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final void onInjected() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void load() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void onLoaded() {
    }

    @Override
    public final void inject8() {
    }

    @Override
    public final void clearCache() {
    }
}
