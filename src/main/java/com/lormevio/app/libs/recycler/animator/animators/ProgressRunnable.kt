package com.lormevio.app.libs.recycler.animator.animators

import app.media.ProgressUriRequestBody
import kotlin.jvm.internal.Ref

/**
 * Posted to the main thread after each chunk an upload body writes. Kind 1 adds the chunk's
 * length, read when the runnable runs, to the bytes uploaded so far and tells the body's
 * listener.
 */
class ProgressRunnable(
    private val body: ProgressUriRequestBody,
    private val length: Ref.IntRef,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> {
                body.uploadManager.uploaded += length.element
                body.uploadListener()
            }
        }
    }
}
