/*
 * Downloads one OfflineSource over HTTP into a local file on an IO coroutine and posts progress,
 * completion or error to the listener on the main thread. startDownload launches download, which
 * streams 1 KB chunks into filePath. It updates the ProgressNotifier about every 150 KB, but no
 * more often than every 1.5 s, and checks isActive on each chunk so that cancelJob or reset can
 * stop it. isDownloading is true from the start of the read loop until just before a callback is
 * posted, and DownloadManager reads it to decide whether to queue.
 */
package app.download

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.coroutines.MiscUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

class DownloadTask(val listener: DownloadListener?) {

    var job: Job? = null
    /**
     * Checked once per chunk; when cancelJob clears it, the loop disconnects and reports an error.
     */
    var isActive: Boolean = false
    /**
     * Time in ms of the last progress actually published, used for the 1.5 s throttle.
     */
    var mLastProgress: Long = 0
    var isDownloading = false

    fun cancelJob() {
        try {
            isActive = false
            job?.cancel()
            job = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startDownload(downloadModel: OfflineSource) {
        // Each call uses a new scope; download catches its own Exceptions and reports them through
        // onError.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                download(downloadModel)
            } catch (e: Throwable) {
                // Ignored.
            }
        }
    }

    fun reset() {
        // Cancelling first clears isActive, so a running loop stops at its next chunk.
        cancelJob()
        isDownloading = false
        ProgressNotifier.getInstance().cancel()
    }

    fun download(downloadModel: OfflineSource) {

        //Get path
        downloadModel.filePath = MiscUtils.getDownloadFilePath(downloadModel.url)

        var fileOutput: FileOutputStream? = null
        var inputStream: BufferedInputStream? = null
        try {
            var count: Int
            fileOutput = FileOutputStream(File(downloadModel.filePath))
            val connection = URL(downloadModel.url).openConnection() as HttpURLConnection
            // HttpURLConnection gives -1 when the length is unknown, and the check below then
            // skips every progress update.
            val lenghtOfFile: Int = connection.contentLength
            val byteData = ByteArray(1024)
            inputStream = BufferedInputStream(connection.inputStream)
            var total: Int = 0

            if (!TextUtils.isEmpty(downloadModel.title)) {
                ProgressNotifier.getInstance().setTitle(downloadModel.title)
            }

            isDownloading = true
            isActive = true
            var progCounter: Int = 0
            while (inputStream.read(byteData).also { count = it } > 0) {
                // The partly written file stays in place, and the stop is reported as an error.
                if (!isActive) {
                    connection.disconnect()
                    fileOutput.close()
                    notifyError(downloadModel)
                    isDownloading = false
                    return
                }
                fileOutput.write(byteData, 0, count)
                total += count
                progCounter += count
                // Progress is considered only after more than 153600 bytes since the last check.
                if (progCounter > 1024 * 150) {
                    if (lenghtOfFile > 0) {
                        // Example: 307200 of 1024000 bytes gives 30.0, truncated to 30, plus 1,
                        // which is 31.
                        publishProgress(downloadModel, ((total.toDouble() / lenghtOfFile) * 100).toInt() + 1)
                    }
                    progCounter = 0
                }
            }
            connection.disconnect()
            fileOutput.close()
            ProgressNotifier.getInstance().cancel()
            isDownloading = false
            // The completion post below uses its own scope, so cancelling this job does not stop
            // it.
            cancelJob()

            runOnMain {
                listener?.onComplete(downloadModel)
            }

        } catch (ex: Exception) {
            // Covers failures in opening the file, connecting and reading.
            isDownloading = false
            notifyError(downloadModel)
        } finally {
            // A second close after a normal finish is harmless, and runCatching absorbs any error
            // from it.
            runCatching { fileOutput?.close() }
            runCatching { inputStream?.close() }
        }

    }

    fun notifyError(downloadModel: OfflineSource) {
        ProgressNotifier.getInstance().cancel()
        isDownloading = false
        cancelJob()
        runOnMain {
            listener?.onError(downloadModel)
        }
    }

    fun publishProgress(downloadModel: OfflineSource, progress: Int) {
        // Example: last published at 10000 ms and now 11000 ms gives 1000, which is under 1500, so
        // it is dropped.
        if (System.currentTimeMillis() - mLastProgress < 1500) {
            return
        }
        runOnMain {
            listener?.onProgress(downloadModel, progress)
        }

        ProgressNotifier.getInstance().showContentProgress(progress)

        mLastProgress = System.currentTimeMillis()
    }

    /**
     * Posts with no delay, unlike DownloadManager's version.
     */
    fun runOnMain(function: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            function()
        }
    }
}
