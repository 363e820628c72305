/*
 * Describes a form holding an order's client, recipient, phone, order id and comment, with static
 * helpers that read nested values from it or clear it. The getters reach through clientInfo or
 * getRecipient() with safe calls, so each returns null whenever that holder is null.
 */
package app.order

import java.math.BigDecimal

interface ClientForm {

    fun setRecipientInfo(name: OrderType?)

    fun getRecipient(): OrderType?

    var clientInfo: ClientInfo?

    fun setPhone(phone: String?)

    fun setOrderId(id: Long?)

    fun setComment(comment: String?)

    object ClientFormHelper {

        @JvmStatic
        fun ClientForm.getClientCisId(): BigDecimal? {
            return clientInfo?.cisId
        }

        @JvmStatic
        fun ClientForm.getClientName(): String? {
            return clientInfo?.clientName
        }

        // clears every field of the given form
        @JvmStatic
        fun ClientForm.reset(form: ClientForm) {
            form.clientInfo = null
            form.setRecipientInfo(null)
            form.setOrderId(null)
            form.setPhone(null)
            form.setComment(null)
        }

        @JvmStatic
        fun ClientForm.getRecipientName(): String? {
            return getRecipient()?.type
        }

        @JvmStatic
        fun ClientForm.getRecipientPhone(): String? {
            // Returns the recipient's typeDescription, read from the same object whose type backs
            // getRecipientName().
            return getRecipient()?.typeDescription
        }

        @JvmStatic
        fun ClientForm.getClientResKey(): Long? {
            return clientInfo?.resClientKey
        }
    }

}
