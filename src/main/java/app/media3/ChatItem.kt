package app.media3

/** One winner of a festival, as the winners list shows it. */
class ChatItem {
    var title: String? = null
    var description: String? = null
    var filePath: String? = null
    var rank = 0
    var imageUrl: String? = null
    var videoPath: String? = null
    var isWinner = false
}
