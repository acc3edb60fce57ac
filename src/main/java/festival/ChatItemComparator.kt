package festival

import app.media3.ChatItem

/** Orders winners by rank, first place first. */
class ChatItemComparator : Comparator<ChatItem> {
    override fun compare(a: ChatItem, b: ChatItem): Int = a.rank.compareTo(b.rank)
}
