package events

/** Posted on EventBus with the chosen shop filters as JSON. */
class FilterEvent {
    var json: String? = null
}
