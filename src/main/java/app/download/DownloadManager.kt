/*
 * Keeps a queue of offline sources keyed by unique_id and runs them one at a time through a single
 * DownloadTask. enqueue starts a download at once when the task is idle and busy is clear, and
 * otherwise only records the item. When a listener is set, the task's callbacks pass completion or
 * error on to it, and completion also loads currentModel's image through Glide into an
 * OfflineImageTarget. After a one-second main-thread delay, advanceQueue drops the finished entry
 * and enqueues the next one. With no listener set, the callbacks stop there and the queue does not
 * advance.
 */
package app.download

import android.content.Context
import com.bumptech.glide.Glide
import com.lormevio.app.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class DownloadManager() {

    /**
     * Set only when a download starts; advanceQueue uses it to drop the finished entry, and
     * completion loads its image rather than the callback's argument.
     */
    var currentModel: OfflineSource?=null
    /**
     * Keyed by unique_id, so enqueuing an id already present keeps the existing entry; the running
     * item stays here until advanceQueue removes it.
     */
    val items =ConcurrentHashMap<String,OfflineSource>()
    var listener: DownloadListener?=null
    /**
     * Covers the gap between a callback and advanceQueue, when the task has already set
     * isDownloading to false.
     */
    @Volatile
    private var busy = false
    val downloader = DownloadTask(object : DownloadListener {
        override fun onComplete(downloadModel: OfflineSource?) {
            // Stays true through the one-second delay so enqueue calls in between only queue; with
            // no listener it becomes false.
            busy = listener != null
            if(listener!=null){
                val context = App.context.get() as Context
                val requestManager = Glide.with(context)
                    .asBitmap()
                    .load(currentModel?.image)
                requestManager.into(
                    OfflineImageTarget(
                        context,
                        currentModel
                    )
                )
                listener?.onComplete(downloadModel)
                runOnMain {
                    advanceQueue()
                }
            }
        }
        override fun onProgress(downloadModel: OfflineSource?, progress: Int) {
            listener?.onProgress(downloadModel, progress)
        }

        override fun onError(downloadModel: OfflineSource?) {
            busy = listener != null
            if (listener != null) {
                listener?.onError(downloadModel)
                runOnMain {
                    advanceQueue()
                }
            }
        }
    })
    fun enqueue(downloadModel: OfflineSource) {
        if (downloader.isDownloading || busy) {
            if (!items.containsKey(downloadModel.unique_id)) {
                items[downloadModel.unique_id] = downloadModel
            }
        } else {
            if (!items.containsKey(downloadModel.unique_id)) {
                items[downloadModel.unique_id] = downloadModel
            }
            busy = true
            currentModel=downloadModel
            downloader.startDownload(downloadModel)
        }
    }
    fun advanceQueue() {
        busy = false
        try {
            // A null currentModel makes ConcurrentHashMap.remove throw, which the catch below
            // absorbs.
            items.remove(currentModel?.unique_id)
            if (items.size > 0) {
                // Takes whichever entry the map's iterator yields first, which need not be the
                // oldest; busy was just cleared, so enqueue starts it unless the task still
                // reports downloading.
                val nextModel: OfflineSource = items.entries.iterator().next().value
                enqueue(nextModel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Runs the function on the main thread after one second.
    fun runOnMain(function: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            function()
        }
    }
    /**
     * Not assigned anywhere in this class.
     */
    companion object {
        @JvmField
        var instance: DownloadManager?=null
    }
}
