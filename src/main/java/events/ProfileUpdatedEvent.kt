package events

/** Posted on EventBus after the user's profile changed or was deleted. */
class ProfileUpdatedEvent
