/*
 * Kinds of message an ElementView can show through showMessage.
 */
package app.form.item

enum class MessageType {
    INFO, ERROR, FEEDBACK
}
