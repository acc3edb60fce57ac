// Stand-in: the app reads these values from its native library, which is not part of this tree.
// Without that library each value is empty; the ad/attribution stand-in (io.adtrace.sdk) takes it as it is.
package com.lormevio.app.data

object NativeValues {
    fun ad(): String = ""
}
