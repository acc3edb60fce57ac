/*
 * Abstract base that lists, in one type, every fragment-level injector interface of the app,
 * together with Hilt's FragmentComponent, the fragment view-model entry point and
 * GeneratedComponent. Because one class implements all of them, a single fragment component object
 * can be cast to whichever injector a given fragment, dialog or screen asks for. The interfaces
 * are grouped by feature area: festival, service, catalog, shop, checkout, order, detail and user
 * actions. These are followed by lifecycle-style interfaces from the cache, service and shop UI
 * packages. ApplicationComponentImpl supplies every method.
 */
package com.lormevio.app;

import actions.AboutInjector;
import actions.EditProfileInjector;
import actions.NotificationsInjector;
import actions.SettingsInjector;
import actions.UserListInjector;

import catalog.CatalogCategoryInjector;
import catalog.CatalogDetailInjector;
import catalog.CatalogFilterInjector;
import catalog.CatalogGalleryInjector;
import catalog.CatalogHomeInjector;
import catalog.CatalogInfoInjector;
import catalog.CatalogListInjector;
import catalog.CatalogReviewsInjector;
import catalog.CatalogSearchInjector;

import checkout.CheckoutPaymentInjector;
import checkout.CheckoutSummaryInjector;

import dagger.hilt.internal.GeneratedComponent;

import detail.DetailCommentsInjector;
import detail.DetailGalleryInjector;
import detail.DetailInfoInjector;
import detail.DetailMapInjector;
import detail.DetailRelatedInjector;
import detail.DetailReportInjector;
import detail.DetailShareInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import festival.FestivalCommentsInjector;
import festival.FestivalDetailInjector;
import festival.FestivalGalleryInjector;
import festival.FestivalHomeInjector;
import festival.FestivalInfoInjector;
import festival.FestivalListInjector;
import festival.FestivalMapInjector;
import festival.FestivalScheduleInjector;
import festival.FestivalSearchInjector;
import festival.FestivalTicketInjector;

import order.OrderHistoryInjector;
import order.OrderListInjector;

import orderdetail.OrderDetailInjector;
import orderdetail.OrderItemsInjector;
import orderdetail.OrderTrackingInjector;

import service.ServiceDetailInjector;
import service.ServiceFormInjector;
import service.ServiceHistoryInjector;
import service.ServiceListInjector;

import shop.ShopAddressInjector;
import shop.ShopCartInjector;
import shop.ShopHomeInjector;
import shop.ShopProductInjector;

/**
 * A new injectable fragment needs its injector interface added here and its method implemented in
 * ApplicationComponentImpl. Otherwise the cast to that injector fails at run time with
 * ClassCastException. Because all these interfaces merge into one class, any two that declare the
 * same method signature share a single implementation.
 */
public abstract class AppComponentBase implements FestivalHomeInjector, FestivalListInjector, FestivalDetailInjector,
        FestivalInfoInjector, FestivalMapInjector, FestivalScheduleInjector, FestivalTicketInjector, FestivalGalleryInjector,
        FestivalSearchInjector, FestivalCommentsInjector, ServiceListInjector, ServiceDetailInjector, ServiceFormInjector,
        ServiceHistoryInjector, CatalogHomeInjector, CatalogListInjector, CatalogDetailInjector, CatalogSearchInjector,
        CatalogFilterInjector, CatalogCategoryInjector, CatalogGalleryInjector, CatalogReviewsInjector, CatalogInfoInjector,
        ShopHomeInjector, ShopCartInjector, ShopAddressInjector, ShopProductInjector, CheckoutSummaryInjector,
        CheckoutPaymentInjector, OrderListInjector, OrderHistoryInjector, OrderDetailInjector, OrderItemsInjector,
        OrderTrackingInjector, DetailInfoInjector, DetailGalleryInjector, DetailMapInjector, DetailCommentsInjector,
        DetailShareInjector, DetailReportInjector, DetailRelatedInjector, UserListInjector, EditProfileInjector,
        SettingsInjector, NotificationsInjector, AboutInjector, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, dagger.hilt.android.components.FragmentComponent,
        festival.FestivalFragmentInjector, festival.FestivalFragment2Injector, festival.FestivalFragment3Injector,
        festival.FestivalFragment4Injector, festival.FestivalListFragmentInjector, festival.EntryPointFragmentInjector,
        festival.ExamAnswersFragmentInjector, festival.RegistrationFragmentInjector, festival.RegistrationFragment2Injector,
        festival.SurveyResultFragmentInjector, app.detail.FragmentInjector, app.detail.CallbackInjector,
        app.detail.AttachSetupInjector, app.detail.ViewInjector, app.detail.CallbackSetupInjector,
        app.detail.AttachInjector, app.detail.ActionInjector, app.order.detail.ScreenInjector,
        app.order.detail.GeneratedInjector, app.order.detail.DialogInjector, app.cache.actions.ComponentInjector,
        app.cache.actions.EditProfileFragmentInjector, app.cache.actions.FragmentInjector, app.cache.actions.Initializable,
        app.cache.actions.FragmentInjectable, app.ui.service.Loadable, app.ui.service.Startable,
        app.ui.service.ReadyListener, app.ui.service.InjectionTarget, app.ui.shop2.Startable,
        app.ui.shop2.Loadable, app.ui.shop2.Resettable, app.ui.shop2.LoadListener,
        app.ui.shop2.Injectable, app.ui.shop2.CacheCleaner, app.ui.shop2.ListInjector {
    // Holds no state; the concrete subclass receives its components through its own constructor.
    public AppComponentBase() {
    }
}
