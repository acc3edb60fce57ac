/*
 * Every request goes through a ContentApi created per access from the shared Retrofit client.
 * Replies are parsed from the JSON body into TextPair, IntentLauncher, FlagInfo or title-text
 * results. The object keeps two pieces of state: one colour-logo listener that loadDefaults uses
 * only after listen has set it, and a list of update observers that refresh notifies through
 * fetchAppSettings. Callers must register with listen or observeOnCompletion before the matching
 * load for their listener to be called.
 */
package app.api.callbacks

import app.data2.FlagInfo
import app.data2.IntentLauncher
import app.data2.TextPair
import app.data2.ValueEncoder
import app.dialogs.AudioPlayer
import app.dialogs.PlayCurrentCoroutine
import app.dialogs.parseJsonObject
import app.net.callback.ApiCallback
import app.net.callback.ArchiveCallback
import app.net.callback.ContentApi
import client.ApiClientFactory
import com.google.gson.JsonObject
import com.lormevio.app.App
import okhttp3.ResponseBody
import org.json.JSONObject
import requests.Callback
import retrofit2.Retrofit
import transport.ApiResult

/**
 * Content pages and actions: static pages, comments, likes, favourites, slider images, and the
 * app's settings (toolbar colour and logo, update check).
 */
object ServiceRepository {

    val instance: ServiceRepository get() = this

    val retrofit: Retrofit get() = ApiClientFactory.get()

    private val api: ContentApi get() = retrofit.create(ContentApi::class.java)

    /**
     * Observers are only ever added, and each refresh calls all of them in the order they
     * registered.
     */
    private val updateObservers = ArrayList<(FlagInfo) -> Unit>()

    /** The callback gets the page's title and text. */
    fun fetchByQuery(staticId: String?, callback: ArchiveCallback) =
        api.getStaticPage(staticId).enqueue(PageReply(callback))

    /**
     * Shares PageReply with fetchByQuery, so the archive arrives in the same title-text form.
     */
    fun fetchArchive(callback: ArchiveCallback) = api.getArchive().enqueue(PageReply(callback))

    fun addComment(id: String?, text: String?, listener: (Boolean, String) -> Unit) =
        api.addComment(JsonObject().apply {
            addProperty("uniqid", id)
            addProperty("comment_text", text)
        }).enqueue(SuccessMessageCallback(listener))

    fun addWish(id: String?, listener: (Boolean) -> Unit) = api.addLike(id).enqueue(SignalCallback(listener))

    fun removeWish(id: String?, listener: (Boolean) -> Unit) = api.removeLike(id).enqueue(SignalCallback(listener))

    fun addFavorite(id: String?, listener: (Boolean) -> Unit) = api.addFavorite(id).enqueue(SignalCallback(listener))

    /** Removes the item from the favourites. */
    fun checkSubscribed(id: String?, listener: (Boolean) -> Unit) =
        api.removeFavorite(id).enqueue(SignalCallback(listener))

    /** The callback gets the page's image URLs as payload and the page count as target. */
    fun loadSliderImages(id: String?, page: Int, callback: ApiCallback) =
        api.getSliderImages(id, page).enqueue(object : Callback<ResponseBody>() {
            override fun onSuccess(response: ApiResult<ResponseBody>?) {
                val data = parseJsonObject(response?.body?.string())?.optJSONObject("data")
                if (data == null) {
                    callback.onResult(false, null)
                    return
                }
                val urls = ArrayList<String>()
                val images = data.optJSONArray("images")
                // Missing images give an empty list that still counts as success; the loop then
                // runs zero times, so images!! is evaluated only when the array exists. A missing
                // pages value reads as 0.
                for (i in 0 until (images?.length() ?: 0)) urls.add(images!!.optString(i))
                callback.onResult(true, IntentLauncher().apply {
                    payload = urls
                    target = data.optInt("pages")
                })
            }

            override fun onFailure(error: String?) {
                callback.onResult(false, null)
            }
        })

    /** Loads the toolbar colour and logo that MainActivity listens to, and plays the background music. */
    fun loadDefaults() {
        // Skipped when no listener was registered, so a direct call before listen only starts the
        // music.
        colorLogoListener?.let { api.getColorLogo().enqueue(ColorLogoCallback(it)) }
        api.getMusic().enqueue(object : Callback<ResponseBody>() {
            override fun onSuccess(response: ApiResult<ResponseBody>?) {
                // No data array means nothing plays, and failures are ignored below as well.
                val urls = parseJsonObject(response?.body?.string())?.optJSONArray("data") ?: return
                val player = AudioPlayer.getInstance()
                val playlist = ArrayList((0 until urls.length()).map { urls.optString(it) })
                player.playlist = playlist
                // The playlist is set on the player before playback starts, and polling is
                // scheduled only after that.
                PlayCurrentCoroutine(player, playlist).playCurrent()
                player.schedulePolling()
            }

            override fun onFailure(error: String?) {}
        })
    }

    /**
     * Holds one listener; a later listen call replaces the previous one.
     */
    private var colorLogoListener: ((TextPair) -> Unit)? = null

    fun <T : app.net.callback.ColorLogo> listen(listener: (TextPair) -> Unit) {
        // Stored before loadDefaults runs, since loadDefaults reads it; each listen call also
        // requests the music again.
        colorLogoListener = listener
        loadDefaults()
    }

    /**
     * Checks for an update; observers get enabled = false and the download link when one is out,
     * and enabled = false without a link when the check failed.
     */
    fun refresh() = fetchAppSettings { info -> updateObservers.forEach { it(info) } }

    fun observeOnCompletion(observer: (FlagInfo) -> Unit) {
        updateObservers.add(observer)
    }

    fun fetchAppSettings(listener: (FlagInfo) -> Unit) {
        val context = App.context.get()
        // A missing context leaves the version null, and the check is still sent.
        val version = context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
        api.checkUpdate(version).enqueue(object : Callback<ResponseBody>() {
            override fun onSuccess(response: ApiResult<ResponseBody>?) {
                val data = parseJsonObject(response?.body?.string())?.optJSONObject("data")
                listener(FlagInfo().apply {
                    // "update": true gives enabled = false; "update": false, or no data object at
                    // all, gives true, because null != true.
                    enabled = data?.optBoolean("update") != true
                    // Null when there is no data object, and an empty string when data has no
                    // link.
                    value = data?.optString("link")
                })
            }

            override fun onFailure(error: String?) {
                // A failure sends a FlagInfo with its default values.
                listener(FlagInfo())
            }
        })
    }

    private class PageReply(private val callback: ArchiveCallback) : Callback<ResponseBody>() {
        override fun onSuccess(response: ApiResult<ResponseBody>?) {
            val data: JSONObject? = parseJsonObject(response?.body?.string())?.optJSONObject("data")
            // Success is the presence of data; the parsed page also carries the link value, empty
            // when absent, as its fallbackEncoder.
            callback.onResult(data != null, data?.let { ValueEncoder.parseTitleText(it).apply { fallbackEncoder = it.optString("link") } })
        }

        override fun onFailure(error: String?) {
            callback.onResult(false, null)
        }
    }
}
