package events

/** Posted on EventBus after a successful login. */
class LoginEvent
