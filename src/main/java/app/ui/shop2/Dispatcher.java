/*
 * Each static instance carries a fixed kind from 0 to 7, and only kinds 3 and 4 change what the
 * switches do: kind 3 makes fromBundle rebuild a PercentRating, kind 4 makes createExtractors
 * supply a TypedExtractor, and every other kind takes the default branches. score and apply behave
 * the same for every kind.
 */
package app.ui.shop2;

import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import app.coroutines.LibraryInfo;
import app.coroutines.TrackExtractor;
import app.coroutines.TrackExtractorFactory;

import basic.DefaultExtractor;

import codec.CodecInfo;
import codec.ListParser;

import errors.LockTimeoutException;

import functions.Mapper;

import app.data.Item;
import items.ItemList;

import logging.Logger;

import media.BundleSerializable;
import media.PercentRating;

import store.CallbackHolder;

import typed.TypedExtractor;

import util.BundleLists;
import util.Checks;

// Shared implementation of several single-method callbacks; the kind selects the behaviour.
public final class Dispatcher implements Mapper, CallbackHolder.Callback,
        BundleSerializable.Creator, TrackExtractorFactory, ListParser.Scorer {

    public static final Dispatcher ZERO = new Dispatcher(0);
    public static final Dispatcher ONE = new Dispatcher(1);
    public static final Dispatcher TWO = new Dispatcher(2);
    public static final Dispatcher THREE = new Dispatcher(3);
    public static final Dispatcher FOUR = new Dispatcher(4);
    public static final Dispatcher FIVE = new Dispatcher(5);
    public static final Dispatcher SIX = new Dispatcher(6);
    public static final Dispatcher SEVEN = new Dispatcher(7);

    /**
     * Fixed at construction; read only by fromBundle and createExtractors.
     */
    public final int kind;

    public Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final int score(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = ListParser.pattern;
        // Ranks codecs by name prefix, so for example OMX.google.aac.decoder scores 1 and a name
        // with any other prefix scores 0.
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    @Override
    public final Object apply(Object o) {
        Throwable cause = (Throwable) o;
        Logger logger = CallbackHolder.logger;
        // Never returns: the input must be a Throwable, which becomes the cause of the thrown
        // LockTimeoutException.
        throw new LockTimeoutException("Timed out while trying to acquire the lock.", cause);
    }

    @Override
    public final BundleSerializable fromBundle(Bundle bundle) {
        switch (this.kind) {
            case 3:
                Dispatcher creator = PercentRating.CREATOR;
                // Keys are base-36 strings of small integers, here "0" and "1"; the bundle must
                // hold 1 under "0", and a missing key reads as -1.
                Checks.check(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float rating = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // -1.0f marks an absent rating and gives an unrated PercentRating; any other
                // stored float goes to the rating constructor.
                return rating == -1.0f ? new PercentRating() : new PercentRating(rating);


            default:
                ItemList itemList = ItemList.EMPTY;
                ArrayList<Item> parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A bundle without a list under key "0" gives a new empty ItemList rather than an
                // error.
                if (parcelableArrayList == null) {
                    return new ItemList();
                }
                else {
                    // Each bundled entry is turned back into an Item through Item.CREATOR and then
                    // copied into an array in list order.
                    return new ItemList(
                            (Item[]) BundleLists.fromList(Item.CREATOR, parcelableArrayList).toArray(new Item[0]));
                }

        }
    }


    public final TrackExtractor[] createExtractors() {

        // Kind 4 gets a one-element array holding a TypedExtractor built with 0; every other kind
        // gets a one-element array holding a DefaultExtractor.
        switch (this.kind) {
            case 4:
                return new TrackExtractor[]
                        {new TypedExtractor(0)};
            default:
                return new TrackExtractor[]
                        {new DefaultExtractor()};

        }
    }

    @Override
    public final TrackExtractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Returns what the no-argument overload builds for this kind, whatever the uri and
        // response headers.
        switch (this.kind) {
            default:
                int version = LibraryInfo.VERSION;
                return createExtractors();
        }
    }
}
