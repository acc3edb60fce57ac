package app.lifecycle.extras

class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    /**
     * Copies the entries, so later writes here leave initialExtras unchanged.
     */
    init {
        this.map.putAll(initialExtras.map)
    }

    /**
     * Creates an empty [MutableCreationExtras].
     */
    constructor() : this(Empty)

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * Associates the given [value] with the given [key].
     *
     * @param [key] The key with which the given [value] is to be associated.
     * @param [value] The value to be associated with the given [key].
     */
    fun <T> b(key: Key<T>, value: T) {
        // Overwrites any earlier value stored under the same key.
        map[key] = value
    }
}
