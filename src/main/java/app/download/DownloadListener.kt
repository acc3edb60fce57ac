package app.download

/**
 * Events of a DownloadTask, delivered on the main thread.
 */
interface DownloadListener {
    fun onComplete(source: OfflineSource?)
    fun onProgress(source: OfflineSource?, progress: Int)
    fun onError(source: OfflineSource?)
}
