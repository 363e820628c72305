/*
 * Basic personal and account details of a user, every field nullable.
 */
package ge.bog.shared.data.model

import java.util.Date

data class UserDetails(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val pin: String?,
    val birthDate: Date?,
    val userId: Long?,
    val clientKey: Long?
) {
    val fullName: String
        get() = "$firstName $lastName"
}
