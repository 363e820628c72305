/*
 * Lists three session events: started, ended and closed.
 */
package app.chat4

enum class SessionEvent {
    SESSION_STARTED,
    SESSION_ENDED,
    CLOSED
}
