package events

/** Posted on EventBus when the payment return link reports a completed purchase. */
class PurchaseEvent
