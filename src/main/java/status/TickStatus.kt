package status

/** A step's tick: still to be done, or done. */
enum class TickStatus { PENDING, SUCCESS }
