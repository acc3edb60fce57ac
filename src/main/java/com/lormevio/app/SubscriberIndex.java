package com.lormevio.app;

import app.cache.actions.EditProfileFragment;

import catalog.CatalogFragment;

import checkout.CheckoutFragment;

import com.lormevio.app.ui.activity.MainActivity;

import eventindex.IndexedSubscriberInfo;
import eventindex.SubscriberDescriptor;
import eventindex.SubscriberLookup;
import eventindex.SubscriberMethodEntry;

import events.AddressConfirmedEvent;
import events.CropData;
import events.FilterEvent;
import events.ProfileUpdatedEvent;
import events.PurchaseEvent;

import festival.FestivalImageFragment;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.service.ListingFormFragment;
import app.ui.service.PostAdFragment;
import app.ui.service.PurchaseConfirmFragment;

import shop.ShopCheckoutFragment;

/**
 * Maps each subscriber class to its event methods. The map is filled once, when the class loads.
 */
public final class SubscriberIndex implements SubscriberLookup {
    public static final HashMap SUBSCRIBER_INDEX = new HashMap<>();

    static {
        // Each entry gives a method name, an event type and the MAIN thread mode. The name must
        // match a method on that class that takes that event type.
        addSubscriberInfo(new IndexedSubscriberInfo(CheckoutFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onAddressConfirmed", AddressConfirmedEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(FestivalImageFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onImageCropped", CropData.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(MainActivity.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onProfileUpdated", ProfileUpdatedEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(PurchaseConfirmFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onPurchaseEvent", PurchaseEvent.class, ThreadMode.MAIN)}));
        // ShopCheckoutFragment and CheckoutFragment both receive AddressConfirmedEvent. Four
        // classes receive CropData.
        addSubscriberInfo(new IndexedSubscriberInfo(ShopCheckoutFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onAddressConfirmed", AddressConfirmedEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(CatalogFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onFilterApply", FilterEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(PostAdFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onImageCropped", CropData.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(EditProfileFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onImageCropped", CropData.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new IndexedSubscriberInfo(ListingFormFragment.class, new SubscriberMethodEntry[]{new SubscriberMethodEntry("onImageCropped", CropData.class, ThreadMode.MAIN)}));
    }

    /**
     * Entries are keyed by the exact class, so a second entry for the same class replaces the
     * first. The info must be an IndexedSubscriberInfo or the cast fails.
     */
    public static void addSubscriberInfo(SubscriberDescriptor info) {
        SUBSCRIBER_INDEX.put(((IndexedSubscriberInfo) info).subscriberClass, info);
    }

    @Override
    public final SubscriberDescriptor findSubscriberInfo(Class<?> cls) {
        // The lookup uses the exact class, so a subclass of an indexed class gets null.
        SubscriberDescriptor info = (SubscriberDescriptor) SUBSCRIBER_INDEX.get(cls);
        if (info != null) {
            return info;
        }
        return null;
    }
}
