/*
 * Collects unrelated static helpers alongside an instance that acts as an ExoPlayer
 * ExtractorOutput and a Gson ObjectConstructor. The static side covers these areas: sniffing an
 * MP4 header through ExtractorInput peeks, offline download paths, APK install and app launch,
 * screen-size checks from display metrics, sRGB-aware color blending, ASCII case changes and
 * precondition checks. Most Android helpers get their Context from App.context on each call, so
 * they depend on that provider holding a live context. Some helpers build on others:
 * getDownloadFilePath uses getOfflineDir, isPackageDownloaded uses both, and blendColors uses
 * srgbToLinear and linearToSrgb. The instance methods do nothing with extractor output, and
 * construct returns a fresh empty TreeMap.
 */
package app.coroutines

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import com.lormevio.app.App
import com.google.gson.internal.ObjectConstructor
import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import kotlinx.coroutines.CoroutineScope
import com.google.android.exoplayer2.util.ParsableByteArray
import com.google.android.exoplayer2.util.Util
import app.database.OfflineDbHelper
import java.io.EOFException
import java.io.File
import java.io.InterruptedIOException
import java.io.Serializable
import java.util.TreeMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.ceil
import kotlin.math.hypot
import kotlin.math.pow
import kotlin.math.sqrt

class MiscUtils : ExtractorOutput, ObjectConstructor<Any>
{
    companion object
    {
        @JvmField
        var workerThread: Thread? = null

        // Compatible brands accepted by hasMp4VideoTrack
        @JvmField
        val mp4BoxTypes: IntArray =
            intArrayOf(
                1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793,
                1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122,
                862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417,
                1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686
            )

        // Two separate instances of the same stateless object; the instance methods read no
        // fields, so the two behave the same.
        @JvmField
        val primaryInstance = MiscUtils()

        @JvmField
        val secondaryInstance = MiscUtils()

        @JvmStatic
        @Throws(EOFException::class, InterruptedIOException::class)
        fun hasMp4VideoTrack(
            input: ExtractorInput,
            assertAvc: Boolean,
            acceptHevc: Boolean
        ): Boolean
        {
            // Peeks box headers without consuming input and reports whether an accepted brand was
            // found and whether fragment boxes are present as assertAvc requires; the peek
            // position is left advanced.
            val inputLength = input.getLength()
            // Caps the scan window: a known 1000-byte input scans 1000 bytes, while an unknown
            // length (-1) or a larger file scans 4096.
            val maxSearchLength = if (inputLength != -1L && inputLength <= 4096L) {
                inputLength
            } else {
                4096L
            }
            var maxSearchLengthInt = maxSearchLength.toInt()
            // The 64-byte buffer is reused for every header; reset(atomDataSize) later grows it
            // when an ftyp body is larger.
            val atomHeader = ParsableByteArray(64)
            // Despite its name, atomType counts the bytes peeked so far from the start and is
            // compared against the window.
            var atomType = 0
            var hasVideoTrack = false
            var foundVideoTrack = false
            while (atomType < maxSearchLengthInt)
            {
                atomHeader.reset(8)
                // With allowEndOfInput true, a clean end of input returns false instead of
                // throwing, which ends the scan.
                val success =
                    input.peekFully(atomHeader.data, 0, 8, true)
                if (!success)
                {
                    break
                }
                var atomSize = atomHeader.readUnsignedInt()
                val atomTypeInt = atomHeader.readInt()
                var headerSize = 16
                // A 32-bit size of 1 means a 64-bit size follows the type, so the header is 16
                // bytes; this second peek throws EOFException if the input ends.
                if (atomSize == 1L)
                {
                    input.peekFully(atomHeader.data, 8, 8)
                    atomHeader.setLimit(16)
                    atomSize = atomHeader.readLong()
                }
                else
                {
                    // A size of 0 means the box runs to the end of input. The peek position is
                    // already past the 8 header bytes, so 8 is added back to get the full box
                    // size.
                    if (atomSize == 0L)
                    {
                        val endPosition = input.getLength()
                        if (endPosition != -1L)
                        {
                            atomSize = endPosition - input.getPeekPosition() + 8
                        }
                    }
                    headerSize = 8
                }
                // A box smaller than its own header is malformed, so the input is rejected
                // outright.
                if (atomSize < headerSize)
                {
                    return false
                }
                atomType += headerSize
                // "moov": widen the search to cover the whole box
                if (atomTypeInt == 1836019574)
                {
                    // Only the header is counted, and the body is not skipped. The window grows by
                    // the box size so the children inside are scanned as if they were top-level
                    // boxes, but never past the input length.
                    maxSearchLengthInt += atomSize.toInt()
                    if (inputLength != -1L && maxSearchLengthInt > inputLength)
                    {
                        maxSearchLengthInt = inputLength.toInt()
                    }
                    continue
                }
                // "moof" or "mvex"
                if (atomTypeInt == 1836019558 || atomTypeInt == 1836475768)
                {
                    foundVideoTrack = true
                    break
                }
                // Stops when the box body would reach or pass the end of the window, leaving its
                // body unread.
                if (atomType + atomSize - headerSize >= maxSearchLengthInt)
                {
                    break
                }
                val atomDataSize = (atomSize - headerSize).toInt()
                atomType += atomDataSize
                // "ftyp": look for a compatible brand
                if (atomTypeInt == 1718909296)
                {
                    // The body must hold at least the major brand and the minor version, 4 bytes
                    // each.
                    if (atomDataSize < 8)
                    {
                        return false
                    }
                    atomHeader.reset(atomDataSize)
                    input.peekFully(atomHeader.data, 0, atomDataSize)
                    // Brands are read 4 bytes at a time: index 0 is the major brand, index 1 is
                    // skipped, and the rest are compatible brands. A 24-byte body gives 6 slots
                    // and so 5 brands checked.
                    val sampleEntryCount = atomDataSize / 4
                    for (i in 0 until sampleEntryCount)
                    {
                        if (i == 1)
                        {
                            // Skips the minor version.
                            atomHeader.skipBytes(4)
                            continue
                        }
                        val entryType = atomHeader.readInt()
                        // "3gp" prefix
                        val isVideo =
                            entryType ushr 8 == 3368816
                        // The first brand matching the prefix, the HEVC value when acceptHevc is
                        // set, or any entry of mp4BoxTypes ends the brand loop.
                        if (isVideo ||
                            (acceptHevc && entryType == 1751476579) ||
                            mp4BoxTypes.contains(entryType)
                        )
                        {
                            hasVideoTrack = true
                            break
                        }
                    }
                    // An ftyp with no accepted brand rejects the input at once, without scanning
                    // further boxes.
                    if (!hasVideoTrack)
                    {
                        return false
                    }
                }
                else if (atomDataSize != 0)
                {
                    // Other boxes are passed over by moving the peek position past their body.
                    input.advancePeekPosition(atomDataSize)
                }
            }

            // Both conditions must hold: a brand was accepted, and the presence of fragment boxes
            // equals assertAvc. With assertAvc false, finding moof gives false.
            return hasVideoTrack && assertAvc == foundVideoTrack
        }

        @JvmStatic
        fun <T> Iterator<T>.toList(): ArrayList<T>
        {
            // Drains the iterator, so it is exhausted afterwards; the order of next() is kept.
            val list = ArrayList<T>()
            while (hasNext())
            {
                list.add(next())
            }
            return list
        }

        @JvmStatic
        suspend fun delay(time: Long)
        {
            // Zero or negative times return without suspending at all.
            if (time <= 0L)
            {
                return

            }
            kotlinx.coroutines.delay(time)
        }

        @JvmStatic
        fun getDownloadFilePath(url: String?): String
        {
            val dirPath = getOfflineDir()
            // Keeps the text after the last '/', so "x/y/file.apk" gives "file.apk". With no '/',
            // lastIndexOf gives -1 and the whole string is used.
            val fileName = url?.substring(url.lastIndexOf('/') + 1)
            val outputPath = File(dirPath, fileName)
            return outputPath.absolutePath
        }

        @JvmStatic
        fun getOfflineDir(): String?
        {
            val context = App.context.get() as Context
            // Uses the first external files directory and creates an "offline" subfolder in it
            // when the folder is absent. The path is returned whatever the result of mkdir, and
            // null is returned only when no directories are reported.
            val dirs = ContextCompat.getExternalFilesDirs(context, null)
            if (dirs.isNotEmpty())
            {
                val root = File(dirs[0].absolutePath + File.separator + "offline")

                if (root.exists()) root.isDirectory
                else root.mkdir()

                return root.absolutePath
            }
            return null
        }

        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope
        {
            return viewModel.viewModelScope
        }

        // INSTALL!! Self Update -----------------------------------------------------------------------------------------

        @JvmStatic
        fun installApk(APk_Path: String?)
        {
            // Throws NullPointerException when the path is null, before any intent is built.
            val context = App.context.get() as Context
            val file = File(APk_Path!!)

            val intent: Intent
            val apkUri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
                apkUri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
            }
            else
            {
                intent = Intent(Intent.ACTION_VIEW)
                apkUri = Uri.fromFile(file)
            }

            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            // NEW_TASK lets the activity start from a non-activity context, and the read grant
            // lets the installer open the content URI. Any failure to start is printed and
            // swallowed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try
            {
                context.startActivity(intent)

            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun isPackageDownloaded(downloadUrl: String?, packageName: String?): Boolean
        {
            val context = App.context.get() as Context
            // The database is closed before the file checks. Both a database record and a
            // non-empty regular file at the download path are required.
            val dbSystem = OfflineDbHelper(context)
            val isRecorded = dbSystem.exists(packageName)
            dbSystem.close()
            if (isRecorded)
            {
                val filePath = getDownloadFilePath(downloadUrl)
                val file = File(filePath)
                if (file.exists() && !file.isDirectory && file.length() > 0)
                {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isLargeScreen(): Boolean
        {
            val context = App.context.get()

            var displayManager: DisplayManager? = null
            if (context != null)
            {
                val service = context.getSystemService("display")
                if (service is DisplayManager)
                {
                    displayManager = service
                }

            }

            // Physical size in inches is pixels divided by dpi on each axis, and the diagonal
            // follows from Pythagoras. For example, 1080x2340 at 420 dpi gives about 2.57 by 5.57
            // inches, a 6.14-inch diagonal, which is large but not a tablet.
            val displayMetrics = DisplayMetrics()
            displayManager?.getDisplay(0)?.getRealMetrics(displayMetrics)
            val yInches: Double =
                (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
            val xInches: Double = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
            val diagonalInches =
                sqrt(Math.pow(yInches, 2.0) + Math.pow(xInches, 2.0))

            // Uses the same 5.5 cutoff as isSmallScreen with the opposite comparison, so at
            // exactly 5.5 only isSmallScreen is true.
            return diagonalInches > 5.5
        }

        @JvmStatic
        fun isSmallScreen(): Boolean
        {
            val context = App.context.get()

            var displayManager: DisplayManager? = null
            if (context != null)
            {
                val service = context.getSystemService("display")
                if (service is DisplayManager)
                {
                    displayManager = service
                }

            }

            val displayMetrics = DisplayMetrics()
            displayManager?.getDisplay(0)?.getRealMetrics(displayMetrics)
            val yInches: Double =
                (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
            val xInches: Double = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
            val diagonalInches =
                sqrt(Math.pow(yInches, 2.0) + Math.pow(xInches, 2.0))

            return diagonalInches <= 5.5
        }

        // Automatic App Launch -----------------------------------------------------------------------------------------

        @JvmStatic
        fun isPackageInstalled(packageName: String?): Boolean
        {
            val context = App.context.get()
            val packageManager = context?.packageManager
            if (packageManager != null)
            {
                // Throws if packageName is null while a package manager is available. Returns true
                // only when a launch intent exists and resolves to at least one default activity.
                val intent = packageManager.getLaunchIntentForPackage(packageName!!)
                if (intent != null)
                {
                    val activities =
                        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    val isSearchable = activities.isNotEmpty()
                    return isSearchable
                }
            }
            return false
        }

        @JvmStatic
        fun isTabletScreen(): Boolean
        {
            val context = App.context.get()

            var displayManager: DisplayManager? = null
            if (context != null)
            {
                val service = context.getSystemService(Context.DISPLAY_SERVICE)
                if (service is DisplayManager)
                {
                    displayManager = service
                }

            }

            val displayMetrics = DisplayMetrics()
            displayManager?.getDisplay(0)?.getRealMetrics(displayMetrics)
            val yInches: Double =
                (displayMetrics.heightPixels / displayMetrics.ydpi).toDouble()
            val xInches: Double = (displayMetrics.widthPixels / displayMetrics.xdpi).toDouble()
            val diagonalInches =
                sqrt(Math.pow(yInches, 2.0) + Math.pow(xInches, 2.0))

            // A stricter cutoff than isLargeScreen, so every tablet-size screen is also large, but
            // a 6-inch screen is only large.
            return diagonalInches >= 6.99
        }

        @JvmStatic
        fun lerp(start: Float, stop: Float, amount: Float): Float
        {
            // An amount of 0 gives start and 1 gives stop, and values outside that range
            // extrapolate. For example, 10 to 20 at 0.25 gives 5 + 7.5 = 12.5.
            return amount * stop + (1.0f - amount) * start
        }

        @JvmStatic
        fun launchApp(packageName: String?)
        {
            val ctxProvider = App.context
            // The context is read again before starting the activity; if either read gives null,
            // nothing is launched and no error is raised.
            val context = ctxProvider.get()
            var launchIntent = context?.packageManager?.getLaunchIntentForPackage(packageName!!)
            if (launchIntent != null)
            {
                try
                {
                    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val context1 = ctxProvider.get()
                    context1?.startActivity(launchIntent)
                }
                catch (e: Exception)
                {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun colorToRgbaString(color: Int): String
        {
            // formatInvariant keeps a dot as the decimal separator whatever the device locale.
            // Alpha 0x80 with red 0xFF gives "rgba(255,0,0,0.502)".
            return Util.formatInvariant(
                "rgba(%d,%d,%d,%.3f)", Color.red(color), Color.green(color),
                Color.blue(color), Color.alpha(color) / 255.0
            )
        }

        @JvmStatic
        fun toLowerCaseLetters(s: String): String
        {
            // Only ASCII A to Z change. No copy is made until the first uppercase letter, so a
            // string with none is returned as the same instance.
            val length = s.length
            for (i in 0 until length)
            {
                val c = s[i]
                if (c in 'A'..'Z')
                {
                    val charArray = s.toCharArray()
                    // Starts at i because earlier characters are already known not to need
                    // changing. XOR with 32 flips the case bit, so 'A' (65) becomes 'a' (97).
                    for (j in i until length)
                    {
                        val c2 = charArray[j]
                        if (c2 in 'A'..'Z')
                        {
                            charArray[j] = ( c2.code xor 32).toChar()
                        }
                    }
                    return String(charArray)
                }
            }
            return s
        }

        @JvmStatic
        fun toUpperCaseLetters(s: String): String
        {
            // Mirrors toLowerCaseLetters for ASCII a to z: XOR with 32 turns 'a' (97) into 'A'
            // (65), and a string with no lowercase letter is returned unchanged.
            val length = s.length
            for (i in 0 until length)
            {
                val c = s[i]
                if (c in 'a'..'z')
                {
                    val charArray = s.toCharArray()
                    for (j in i until length)
                    {
                        val c2 = charArray[j]
                        if (c2 in 'a'..'z')
                        {
                            charArray[j] = ( c2.code xor 32).toChar()
                        }
                    }
                    return String(charArray)
                }
            }
            return s
        }

        @JvmStatic
        fun equalsSafe(a: Any?, b: Any?): Boolean
        {
            // Identity covers two nulls; otherwise a null a gives false before equals is called.
            return a === b || a != null && a == b
        }

        /**
         * Converts an sRGB color where component values in the range 0.0 to 1.0 into a linear color
         * where component values are in the range 0.0 to 1.0.
         */
        @JvmStatic
        fun srgbToLinear(srgbComponent: Float): Float
        {
            // Below the cutoff the curve is linear; above it uses the power 2.4. For example, 0.5
            // becomes (0.555 / 1.055)^2.4, about 0.214.
            return if (srgbComponent <= 0.04045f)
            {
                srgbComponent / 12.92f
            }
            else
            {
                ((srgbComponent + 0.055f) / 1.055f).toDouble()
                    .pow(2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun linearToSrgb(linearComponent: Float): Float
        {
            // The inverse of srgbToLinear: the exponent is 1/2.4 stored as a float, and 0.214 maps
            // back to about 0.5.
            return (if (linearComponent <= 0.0031308f)
            {
                linearComponent * 12.92f
            }
            else
            {
                (linearComponent.toDouble()
                    .pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
            })
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, errorMessage: Any?)
        {
            if (!expression)
            {
                // The message is turned into text with valueOf, so a null message becomes "null".
                throw IllegalArgumentException(java.lang.String.valueOf(errorMessage))
            }
        }

        @JvmStatic
        fun checkNonNegative(x: Int): Int
        {
            if (x < 0)
            {
                throw IllegalArgumentException()
            }
            return x
        }

        @JvmStatic
        fun checkNonNegative(x: Int, errorMessage: String?): Int
        {
            if (x < 0)
            {
                throw IllegalArgumentException(errorMessage)
            }
            return x
        }

        // Returns the same reference typed as non-null Any, so callers must cast it back.
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: Any?): Any
        {
            if (reference == null)
            {
                throw NullPointerException(java.lang.String.valueOf(errorMessage))
            }
            return reference
        }

        @JvmStatic
        fun checkState(expression: Boolean, errorMessage: String?)
        {
            if (!expression)
            {
                throw IllegalStateException(errorMessage)
            }
        }

        @JvmStatic
        fun selectorFor(name: String?): String
        {
            // A null name is rendered as "null" by the string template, giving ".null,.null *".
            return ".$name,.$name *"
        }

        @JvmStatic
        fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float
        {
            // Points (0,0) and (3,4) give 5.
            return hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        }

        /**
         * @param fraction How far between the two colors must be interpolated. The range of this
         * value must be between 0.0 and 1.0
         * @param startValue The first color to interpolate.
         * @param endValue The second color to interpolate.
         * @return The interpolated color with format [Alpha][Red][Green][Blue]
         */
        @JvmStatic
        fun blendColors(fraction: Float, startValue: Int, endValue: Int): Int
        {
            if (startValue == endValue) // Returned unchanged for no interpolation
            {
                return startValue
            }

            // Channels are unpacked from ARGB into the range 0 to 1. Only red, green and blue go
            // through linear space; alpha is blended directly.
            val startA = (startValue shr 24 and 0xff) / 255.0f
            var startR = (startValue shr 16 and 0xff) / 255.0f
            var startG = (startValue shr 8 and 0xff) / 255.0f
            var startB = (startValue shr 0 and 0xff) / 255.0f

            val endA = (endValue shr 24 and 0xff) / 255.0f
            var endR = (endValue shr 16 and 0xff) / 255.0f
            var endG = (endValue shr 8 and 0xff) / 255.0f
            var endB = (endValue shr 0 and 0xff) / 255.0f

            // Convert from sRGB to Linear
            startR = srgbToLinear(startR)
            startG = srgbToLinear(startG)
            startB = srgbToLinear(startB)

            endR = srgbToLinear(endR)
            endG = srgbToLinear(endG)
            endB = srgbToLinear(endB)

            // Black 0xFF000000 to white 0xFFFFFFFF at 0.5 gives linear 0.5, which is about 0.735
            // in sRGB, then 187.5 after scaling, which rounds to 188. The result is 0xFFBCBCBC.
            val a = startA + fraction * (endA - startA)
            var r = startR + fraction * (endR - startR)
            var g = startG + fraction * (endG - startG)
            var b = startB + fraction * (endB - startB)

            // Convert back to sRGB in the [0..255] range
            r = linearToSrgb(r) * 255.0f
            g = linearToSrgb(g) * 255.0f
            b = linearToSrgb(b) * 255.0f

            // Each channel is rounded and packed back into ARGB; an alpha of 255 shifted by 24
            // gives a negative Int, which is expected.
            return Math.round(a * 255.0f) shl 24 or
                (Math.round(r) shl 16) or
                (Math.round(g) shl 8) or
                Math.round(b)
        }

        @JvmStatic
        fun findApplication(context: Context): Application
        {
            if (context is Application)
            {
                return context
            }
            var current: Context? = context
            // Follows baseContext links until an Application appears. A wrapper chain ending in a
            // non-wrapper context that is not an Application throws.
            while (current is ContextWrapper)
            {
                current = current.baseContext
                if (current is Application)
                {
                    return current
                }
            }
            throw IllegalStateException(
                "Could not find an Application in the given context: $context"
            )
        }
    }

    /**
     * Extractor callbacks are ignored, so this instance keeps no tracks or seek information.
     */
    override fun endTracks()
    {

    }

    override fun seekMap(seekMap: SeekMap)
    {

    }

    override fun construct(): Any
    {
        // A new empty TreeMap on every call, so Gson fills a sorted map keyed by natural order.
        return TreeMap<Any, Any>()
    }

    override fun track(id: Int, type: Int): TrackOutput
    {
        // A new DummyTrackOutput on every call; any sample data written to it is discarded.
        return DummyTrackOutput()
    }
}
