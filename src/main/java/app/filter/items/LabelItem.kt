package app.filter.items

import bd.b_2

/**
 * Both fields default to null, so the class can be built with no arguments.
 */
data class LabelItem(
    @b_2("name")
    var name: String? = null,
    
    @b_2("color")
    var color: String? = null
)
