package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

/**
 * title and payload are copied as they are into a EvvaViaButton.
 */
@Keep
data class EvvaViaButtonApiModel(val title: String, val payload: String)
