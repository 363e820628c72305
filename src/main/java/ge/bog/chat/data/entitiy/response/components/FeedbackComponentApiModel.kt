/*
 * Reads a single message and wraps it unchanged in a ButtonComponent.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import app.model.ButtonComponent

@Keep
data class FeedbackComponentApiModel(val message: String) : ComponentApiModel() {
    override fun toComponent() = ButtonComponent(message)
}
