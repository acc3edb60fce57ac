package app.api.callbacks

import app.upload.TotalSizeHolder

/** Called after each uploaded chunk: hands the listener the percent sent of all files. */
class ProgressPercentCallback(
    private val listener: (Int) -> Unit,
    private val total: TotalSizeHolder
) : () -> Unit {
    override fun invoke() {
        listener.invoke((total.uploaded * 100f / total.size).toInt().coerceAtMost(100))
    }
}
