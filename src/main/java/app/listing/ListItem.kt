package app.listing

/**
 * A promotion plan of an ad: type is what reserveService is asked for ("special" needs a date
 * check first).
 */
data class ListItem(
    var title: String? = null,
    var description: String? = null,
    var type: String? = null
)
