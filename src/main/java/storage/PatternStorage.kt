package storage

import android.content.Context
import app.codec.StringCodec
import com.lormevio.app.App
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** The unlock pattern's SHA-1, kept encoded in ptt.dat (the format DispatchRunnable writes). */
object PatternStorage {

    private const val FILE = "ptt.dat"

    /** Replaces the stored pattern; a failed write is printed and leaves no signal. */
    @JvmStatic
    fun savePattern(context: Context?, pattern: String?) {
        try {
            ObjectOutputStream(context!!.openFileOutput(FILE, Context.MODE_PRIVATE)).use {
                it.writeObject(StringCodec.encode(pattern!!))
                it.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getPatternHash(): String? =
        try {
            ObjectInputStream(App.context.get()!!.openFileInput(FILE)).use {
                StringCodec.decode(it.readObject() as String)
            }
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun isPatternSet(): Boolean = !getPatternHash().isNullOrEmpty()
}
