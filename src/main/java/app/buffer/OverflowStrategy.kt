package app.buffer

/** Defines behaviour when an element is offered to a full buffer. */
public enum class OverflowStrategy {
    /** Suspend the producer until space is available. */
    SUSPEND,
    /** Drop the oldest element in the buffer to make room for the new one. */
    DROP_OLDEST,
    /** Drop the new element (do not add it to the buffer). */
    DROP_LATEST
}
