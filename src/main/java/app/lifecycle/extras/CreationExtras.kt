package app.lifecycle.extras

abstract class CreationExtras {
    /**
     * Subclasses read and copy this map directly, and insertion order is preserved.
     */
    val map: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    /**
     * Returns a value associated with the [key] or `null`.
     *
     * @param [key] the key whose associated value is to be returned.
     * @return the value associated with the key or `null` if [CreationExtras] doesn't contain the given [key].
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Key for a value stored in [CreationExtras].
     */
    interface Key<T>

    /**
     * The [CreationExtras] implementation that doesn't contain extras.
     */
    object Empty : CreationExtras() {
        // Ignores the map and answers null for every key.
        override fun <T> get(key: Key<T>): T? = null
    }
}
