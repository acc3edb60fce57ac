/*
 * Mutable holder for a notification's title, body, background and link, with equality and hashing
 * over all four fields, so two configs with the same values compare equal.
 */
package app.notification

class NotificationConfig(
    var title: String? = null,
    var body: String? = null,
    var background: String? = null,
    var link: String? = null
) {
    override fun toString(): String {
        // The output labels the background field as backGround.
        return "NotificationConfig(title=$title, body=$body, backGround=$background, link=$link)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationConfig) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (background != other.background) return false
        if (link != other.link) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, and each step multiplies by 31, so equal configs always give
        // equal hashes.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (background?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        return result
    }
}
