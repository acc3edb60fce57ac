package com.lormevio.app

import com.bumptech.glide.b_2
import com.google.gson.internal.c_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.io.deleteRecursively
import zd.h0_2
import zd.y_2

object ClearCacheTask {



    object PurgeCacheAction {
        fun run() = try {
            // The !! throws if the reference has been cleared. The catch then logs it and skips
            // both Glide's purge and the cacheDir deletion.
            val context = App.context.get()!!

            b_2.d(context)
                .b()

            App.context.get()?.cacheDir?.deleteRecursively()

        }catch (ex:Exception) {
            ex.printStackTrace()
        }
    }

    private val purgeBlock: suspend y_2.() -> Any? = { PurgeCacheAction.run() }

    // Purges the disk caches on h0_2.b, then clears Glide's memory cache on the launching dispatcher
    val block: suspend y_2.() -> Unit = {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            c_2.R(h0_2.b, purgeBlock as Function2<y_2, Continuation<Any?>, Any?>, continuation)
        }


        try {

            // This is on the launching dispatcher. A cleared context is only logged here as well.
            val context = App.context.get()!!

            b_2.d(context)
                .c()
        }catch (ex:Exception) {
            ex.printStackTrace()
        }
    }


}
