/*
 * Precomputed EventBus subscriber index: a static map from subscriber class to the methods
 * EventBus should call for each event type. It is filled once, when the class loads. When a class
 * is registered, EventBus asks getSubscriberInfo and gets the answer from this map instead of
 * scanning the class. Every entry here delivers on the main thread and has its superclass checked
 * as well.
 */
package com.lormevio.app;

import app.cache.actions.EditProfileFragment;

import app.ui.shop2.ShopFragment4;

import app.shop.checkout.CheckoutFragment;

import com.lormevio.app.ui.activity.MainActivity;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import events.AddressConfirmedEvent;
import events.CropData;
import events.FilterEvent;
import events.ProfileUpdatedEvent;
import events.PurchaseEvent;

import festival.FestivalFragment2;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

import app.ui.service.ListingFormFragment;
import app.ui.service.PostAdFragment;
import app.ui.service.PurchaseConfirmFragment;


public final class SubscriberIndex implements SubscriberInfoIndex {
    /**
     * Raw map keyed by Class and shared by all instances; entries added later through
     * addSubscriberInfo are seen by later lookups.
     */
    public static final HashMap SUBSCRIBER_INDEX = new HashMap<>();

    static {
        // Each SubscriberMethodInfo names a method and its single event parameter type, and the
        // class must declare a method with both. The true flag tells EventBus to look at the
        // superclass for subscriber info too.
        addSubscriberInfo(new SimpleSubscriberInfo(CheckoutFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onAddressConfirmed", AddressConfirmedEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(FestivalFragment2.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onImageCropped", CropData.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onProfileUpdated", ProfileUpdatedEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(PurchaseConfirmFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onPurchaseEvent", PurchaseEvent.class, ThreadMode.MAIN)}));
        // This CheckoutFragment is a different class from the one in the first entry, so it has
        // its own key and both entries stay.
        addSubscriberInfo(new SimpleSubscriberInfo(app.shop.CheckoutFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onAddressConfirmed", AddressConfirmedEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(ShopFragment4.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onFilterApply", FilterEvent.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(PostAdFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onImageCropped", CropData.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(EditProfileFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onImageCropped", CropData.class, ThreadMode.MAIN)}));
        addSubscriberInfo(new SimpleSubscriberInfo(ListingFormFragment.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo("onImageCropped", CropData.class, ThreadMode.MAIN)}));
    }

    /**
     * Entries are keyed by the exact class, so a second entry for the same class replaces the
     * first.
     */
    public static void addSubscriberInfo(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public final SubscriberInfo getSubscriberInfo(Class<?> cls) {
        // A class with no entry gets null, meaning this index holds no info for it.
        SubscriberInfo info = (SubscriberInfo) SUBSCRIBER_INDEX.get(cls);
        if (info != null) {
            return info;
        }
        return null;
    }
}
