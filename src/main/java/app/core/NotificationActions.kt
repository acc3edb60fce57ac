package app.core

/**
 * NOTIFY_ACTION is computed once, when this object is first accessed.
 */
object NotificationActions {
    // String form of the bound getName reference, followed by ".NOTIFY".
    val NOTIFY_ACTION: String = "${javaClass::getName}.NOTIFY"
}
