/*
 * Status values the hub carries: Idle, or a message whose body may be null.
 */
package communication

sealed class CommunicationStatus {

    object Idle : CommunicationStatus()

    class MessageStatus(val messageBody: String?) : CommunicationStatus()
}
