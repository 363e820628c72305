/*
 * Sealed base for response components. Each subclass turns itself into a ComponentBase through
 * toComponent.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

import app.model.ComponentBase

@Keep
sealed class ComponentApiModel{
    abstract fun toComponent(): ComponentBase
}
