package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import cb.c_2

/**
 * Kept intact; only the two description fields are renamed from snake_case keys in the response.
 */
@Keep
data class ProductTableBodyInfoApiModel(
    val title: String?,
    @c_2("description_start")
    val descriptionStart: String?,
    @c_2("description_end")
    val descriptionEnd: String?
)
