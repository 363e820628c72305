package ge.bog.notifications.presentation.details

/**
 * Fields are nullable because each extra may be absent: delete sets isDeleted, other exits set
 * isRead.
 */
data class NotificationDetailsResult(
    val notificationId: Long?,
    val isDeleted: Boolean?,
    val isRead: Boolean?
)
