/*
 * Declares checking and granting chat access per customer ID, and both methods accept a null ID.
 */
package chat.usecases

interface CustomerChatAccess {
    fun hasAccess(customerId: Long?): Boolean
    fun grantAccess(customerId: Long?)
}
