/*
 * Holds one question and answer pair, read from JSON keys matching the property names.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep

@Keep
data class FAQItemApiModel(
        val question: String,
        val answer: String
)
