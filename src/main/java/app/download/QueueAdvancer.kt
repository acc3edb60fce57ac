package app.download

/**
 * Starts the next queued item once the current one was stopped.
 */
class QueueAdvancer(private val manager: DownloadManager) : () -> Unit {
    override fun invoke() {
        manager.advanceQueue()
    }
}
