/*
 * Enum of product types as read from the server, mapped one-to-one onto the app's ProductType.
 */
package ge.bog.chat.data.entitiy.response.components

import androidx.annotation.Keep
import app.model.ProductType

@Keep
enum class ProductTypeApiModel {
    CALL,
    CHILD,
    ENLARG,
    ENLARGSOLO,
    EXPRESS,
    INVEST,
    PREMIUM,
    SAVING,
    TERM;

    /**
     * The when has no else branch, so a constant added here fails compilation until it is mapped.
     */
    fun toProductType(): ProductType =
        when (this) {
            CALL -> ProductType.CALL
            CHILD -> ProductType.CHILD
            ENLARG -> ProductType.ENLARG
            ENLARGSOLO -> ProductType.ENLARGSOLO
            EXPRESS -> ProductType.EXPRESS
            INVEST -> ProductType.INVEST
            PREMIUM -> ProductType.PREMIUM
            SAVING -> ProductType.SAVING
            TERM -> ProductType.TERM
        }
}
