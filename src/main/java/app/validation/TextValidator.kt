package app.validation

import app.iban.IbanParser

/**
 * Checks free text typed or copied by the user.
 */
object TextValidator {

    /**
     * True when the whole text, ignoring spaces and punctuation, is one account number (an IBAN in
     * one of the known country formats, optionally followed by its currency).
     */
    fun isAccountNumber(text: String): Boolean {
        val normalized = text.filter(Char::isLetterOrDigit).uppercase()
        return IbanParser.findIban(text) == normalized
    }
}
