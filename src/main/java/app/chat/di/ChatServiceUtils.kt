/*
 * Reports whether the chat service is available, along with its language and URL.
 */
package app.chat.di

interface ChatServiceUtils {
    val isServiceAvailable: Boolean
    val serviceLanguage: String
    val serviceUrl: String
}
