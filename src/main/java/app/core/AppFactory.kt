/*
 * Bundles several unrelated single-method callbacks into one class whose integer variant selects
 * the behaviour of fromBundle and createExtractors; every other override ignores the variant.
 * Callers take a preset instance from the companion and pass it wherever that interface is
 * expected: a task listener that saves a token, a database function listing transport contexts
 * that have events, bundle creators for media types, extractor factories, and a device-type
 * extractor. The only state is the immutable variant, so one instance can be shared by many
 * callers.
 */
package app.core

import a8.j_2
import ac.f0_2
import com.google.firebase.platforminfo.LibraryVersionComponent
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.os.Bundle
import app.coroutines.DefaultExtractorsFactory
import app.coroutines.Extractor
import app.coroutines.ExtractorsFactory
import prefs.AppPreferences
import l9.DefaultTrackSelector
import o9.BundleableUtil
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import s7.SQLiteEventStore
import s7.o_2
import w7.Bundleable
import w7.MediaItem
import w7.Player
import w7.Tracks
import java.lang.reflect.Constructor

// One class standing in for several small callbacks; the variant picks which behaviour applies.
class AppFactory(val variant: Int) : OnCompleteListener<String>, SQLiteEventStore.Function<SQLiteDatabase, Any?>,
    Bundleable.Creator<Bundleable>, ListenerSet.IterationFinishedEvent<Any?>, o9.f_2<Any?>,
    DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, ExtractorsFactory,
    LibraryVersionComponent.VersionExtractor<Context> {

    /**
     * Shared preset instances; since each holds only its immutable variant, one can serve many
     * callers at once.
     */
    companion object {
        @JvmField val VARIANT_0 = AppFactory(0)
        @JvmField val VARIANT_2 = AppFactory(2)
        @JvmField val LIVE_CONFIGURATION_CREATOR = AppFactory(3)
        @JvmField val POSITION_INFO_CREATOR = AppFactory(4)
        @JvmField val VARIANT_6 = AppFactory(6)
        @JvmField val VARIANT_7 = AppFactory(7)
        @JvmField val VARIANT_8 = AppFactory(8)
        @JvmField val VARIANT_9 = AppFactory(9)
        @JvmField val VARIANT_10 = AppFactory(10)
        @JvmField val VARIANT_12 = AppFactory(12)
    }

    /**
     * Writes the token only on success; a failed task leaves any earlier saved token in place, and
     * apply() commits the edit asynchronously.
     */
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful()) {
            AppPreferences.getInstance().prefs.edit().putString("fcm_token", task.getResult()).apply()
        }
    }

    /**
     * The variant picks the type rebuilt: 3 gives LiveConfiguration, 4 PositionInfo, 5 Tracks, and
     * any other value DefaultTrackSelector parameters.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        return when (variant) {
            // Missing long fields default to -9223372036854775807 (Long.MIN_VALUE + 1) and missing
            // floats to -3.4028235E38 (the negative of Float.MAX_VALUE).
            3 -> MediaItem.LiveConfiguration(
                bundle.getLong(MediaItem.LiveConfiguration.keyForField(0), -9223372036854775807L),
                bundle.getLong(MediaItem.LiveConfiguration.keyForField(1), -9223372036854775807L),
                bundle.getLong(MediaItem.LiveConfiguration.keyForField(2), -9223372036854775807L),
                bundle.getFloat(MediaItem.LiveConfiguration.keyForField(3), -3.4028235E38f),
                bundle.getFloat(MediaItem.LiveConfiguration.keyForField(4), -3.4028235E38f)
            )
            4 -> {
                val windowIndex = bundle.getInt(Player.PositionInfo.keyForField(0), -1)
                val mediaItemBundle = bundle.getBundle(Player.PositionInfo.keyForField(1))
                // The nested media item is optional: with no bundle under field 1 the position
                // carries a null item.
                val mediaItem = if (mediaItemBundle == null) null else MediaItem.CREATOR.fromBundle(mediaItemBundle)
                val periodIndex = bundle.getInt(Player.PositionInfo.keyForField(2), -1)
                val positionMs = bundle.getLong(Player.PositionInfo.keyForField(3), -9223372036854775807L)
                val contentPositionMs = bundle.getLong(Player.PositionInfo.keyForField(4), -9223372036854775807L)
                val adGroupIndex = bundle.getInt(Player.PositionInfo.keyForField(5), -1)
                val adIndexInAdGroup = bundle.getInt(Player.PositionInfo.keyForField(6), -1)
                // The first and fourth arguments are not read from the bundle and are passed as
                // null.
                Player.PositionInfo(null, windowIndex, mediaItem, null, periodIndex, positionMs, contentPositionMs, adGroupIndex, adIndexInAdGroup)
            }
            5 -> {
                // The key is 0 written in base 36, which is the string "0"; a missing list falls
                // back to f0_2.w rather than null.
                val groupBundles = bundle.getParcelableArrayList<Bundle>(Integer.toString(0, 36))
                val groups = if (groupBundles == null) {
                    f0_2.w
                } else {
                    BundleableUtil.fromBundleList(Tracks.Group.CREATOR, groupBundles)
                }
                Tracks(groups)
            }
            else -> DefaultTrackSelector.Parameters(DefaultTrackSelector.Parameters.Builder(bundle))
        }
    }

    /**
     * Each call returns a new single-element array with a fresh extractor: variant 9 gets f8.b_2,
     * every other variant l8.w_2.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (variant) {
            9 -> arrayOf<Extractor>(f8.b_2())
            else -> arrayOf<Extractor>(l8.w_2())
        }
    }

    /**
     * Loaded by name through reflection; throws ClassNotFoundException when the class is absent,
     * NoSuchMethodException without a public no-arg constructor, and ClassCastException from
     * asSubclass if it is not an Extractor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getConstructor(): Constructor<out Extractor> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java)
            .getConstructor()
    }

    /**
     * The join with events plus DISTINCT yields each transport context that has at least one event
     * exactly once; the query has no placeholders, hence the empty argument array, and the cursor
     * goes with o_2.t to tryWithCursor.
     */
    override fun apply(database: SQLiteDatabase): Any? {
        return SQLiteEventStore.tryWithCursor(
            database.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>()
            ),
            o_2.t
        )
    }

    /**
     * Throws if dispatcher is null or not a j_2.a_2.
     */
    override fun b(dispatcher: Any?) {
        (dispatcher as j_2.a_2).c()
    }

    /**
     * Checks run in a fixed order, so a device reporting both television and watch features yields
     * "tv"; automotive is only checked from API 23 and embedded from API 26, and with no match the
     * result is an empty string.
     */
    override fun extract(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
            "tv"
        } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
            "watch"
        } else if (sdkInt >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
            "auto"
        } else if (sdkInt >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
            "embedded"
        } else {
            ""
        }
    }

    /**
     * Ignores the URI and response headers, so the choice depends only on the variant, exactly as
     * in the no-arg overload.
     */
    override fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> {
        return createExtractors()
    }

    // Nothing to do once an iteration over the listeners finishes.
    override fun invoke(listener: Any, flags: FlagSet) {
    }
}
