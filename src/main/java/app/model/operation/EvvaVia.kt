/*
 * Holds one entry with an optional operation result, date, title, subtitle, detail list, a list of
 * untyped texts and a single text, each defaulting to null so any subset can be passed by name.
 * Equality, hashing and printing cover all seven fields, private ones included.
 */
package app.model.operation

import java.util.Date

class EvvaVia(
    private val operationResult: OperationResult? = null,
    val date: Date? = null,
    val title: String? = null,
    val subtitle: String? = null,
    private val evvaViaDetails: List<EvvaViaDetail>? = null,
    private val evvaViaTexts: List<Any>? = null,
    val evvaViaText: String? = null
) {

    /**
     * Lists compare element by element through their elements' equals, so two entries holding
     * separate but equal detail lists are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvvaVia) return false
        if (operationResult != other.operationResult) return false
        if (date != other.date) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (evvaViaDetails != other.evvaViaDetails) return false
        if (evvaViaTexts != other.evvaViaTexts) return false
        if (evvaViaText != other.evvaViaText) return false
        return true
    }

    /**
     * Combines the same seven fields as equals with multiplier 31, null counting as 0, so equal
     * entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = operationResult?.hashCode() ?: 0
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (evvaViaDetails?.hashCode() ?: 0)
        result = 31 * result + (evvaViaTexts?.hashCode() ?: 0)
        result = 31 * result + (evvaViaText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EvvaVia(operationResult=$operationResult, date=$date, title=$title, subtitle=$subtitle, evvaViaDetails=$evvaViaDetails, evvaViaTexts=$evvaViaTexts, evvaViaText=$evvaViaText)"
    }
}
