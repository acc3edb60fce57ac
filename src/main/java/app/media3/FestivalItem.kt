package app.media3

/** One file that the user sent to a festival. */
class FestivalItem {
    var uniqueId: String? = null
    var fileName: String? = null
}
