package enums

/** Values stored as 1 + position, with 0 for none: ordinal gives the position (-1 for none). */
object EnumUtils {

    @JvmStatic
    fun ordinal(value: Int): Int = value - 1
}
