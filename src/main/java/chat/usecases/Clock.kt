/*
 * Supplies the current time in milliseconds as a Long through one method.
 */
package chat.usecases

interface Clock {
    fun getTimeMillis(): Long
}
