/*
 * Mutable season record: id, name and an untyped item list.
 */
package app.data2

data class SessionModel(
    var session_id: String? = null,
    var session_name: String? = null,
    var session_items: ArrayList<Any?>? = null
)
