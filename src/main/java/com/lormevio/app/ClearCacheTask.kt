/*
 * Clears Glide's disk cache and deletes the app cache directory on Dispatchers.IO, then clears
 * Glide's memory cache back on the calling dispatcher. App launches block on Main. Each step
 * catches its own exceptions, so a failure is only logged.
 */
package com.lormevio.app

import com.bumptech.glide.Glide
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.io.deleteRecursively
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope

object ClearCacheTask {



    object PurgeCacheAction {
        fun run() = try {
            // If the weak context has been collected, !! throws and the catch logs it, which skips
            // both deletions.
            val context = App.context.get()!!

            Glide.get(context)
                .clearDiskCache()

            App.context.get()?.cacheDir?.deleteRecursively()

        }catch (ex:Exception) {
            ex.printStackTrace()
        }
    }

    private val purgeBlock: suspend CoroutineScope.() -> Any? = { PurgeCacheAction.run() }

    // Purges the disk caches on Dispatchers.IO, then clears Glide's memory cache on the launching dispatcher
    val block: suspend CoroutineScope.() -> Unit = {
        withContext(Dispatchers.IO) {
            purgeBlock()
        }


        try {

            // Glide needs clearMemory on the main thread, which holds because App launches this
            // block on Dispatchers.Main.
            val context = App.context.get()!!

            Glide.get(context)
                .clearMemory()
        }catch (ex:Exception) {
            ex.printStackTrace()
        }
    }


}
