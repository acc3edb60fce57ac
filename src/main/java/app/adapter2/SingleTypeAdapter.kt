package app.adapter2

/**
 * A [MultiTypeAdapter] with the one [binder]; a click passes the item on as a [T], the binder's
 * model type.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MultiTypeAdapter(binder: ViewBinder<*, *>, onItemClick: (T?) -> Unit): MultiTypeAdapter =
    MultiTypeAdapter(mapOf<Class<*>, ViewBinder<*, *>>(binder.modelClass to binder)) { onItemClick(it as T?) }
