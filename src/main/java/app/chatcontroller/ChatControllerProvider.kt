/*
 * Exposes a ChatController to code that holds only this interface.
 */
package app.chatcontroller

interface ChatControllerProvider {
    val chatController: ChatController
}
