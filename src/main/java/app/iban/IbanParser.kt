/*
 * Finds the first IBAN-shaped substring in free text. The input is reduced to uppercase letters
 * and digits, then matched against per-country regular expressions in list order, and the first
 * pattern that captures something wins. State persists across calls: each pattern caches its
 * Matcher, and a winning pattern is swapped to the front of the list. So when the text holds IBANs
 * from two countries, the one returned depends on earlier calls.
 */
package app.iban

import java.util.Collections
import java.util.regex.Matcher
import java.util.regex.Pattern

internal object IbanParser {
    /**
     * Each regex is wrapped in .* on both sides, so a match may sit anywhere in the text, and
     * group 1 captures the country code plus a fixed-length body. Because lengths are fixed, a
     * longer run still matches: DE followed by 21 digits yields DE plus the first 20. Only the GE
     * entry has a second, optional group for a currency code.
     */
    private val patterns = arrayListOf(
        IbanPattern(".*(GE[0-9]{2}[A-Z]{2}[0-9]{16})(GEL|USD|EUR|GBP)?.*"),
        IbanPattern(".*(AD[0-9]{10}[A-Z0-9]{12}).*"),
        IbanPattern(".*(AE[0-9]{21}).*"),
        IbanPattern(".*(AL[0-9]{10}[A-Z0-9]{16}).*"),
        IbanPattern(".*(AT[0-9]{18}).*"),
        IbanPattern(".*(AZ[0-9]{2}[A-Z]{4}[A-Z0-9]{20}).*"),
        IbanPattern(".*(BA[0-9]{18}).*"),
        IbanPattern(".*(BE[0-9]{14}).*"),
        IbanPattern(".*(BG[0-9]{2}[A-Z]{4}[0-9]{6}[A-Z0-9]{8}).*"),
        IbanPattern(".*(BH[0-9]{2}[A-Z]{4}[A-Z0-9]{14}).*"),
        IbanPattern(".*(BR[0-9]{25}[A-Z]{1}[A-Z0-9]{1}).*"),
        IbanPattern(".*(BY[0-9]{2}[A-Z0-9]{4}[0-9]{4}[A-Z0-9]{16}).*"),
        IbanPattern(".*(CH[0-9]{7}[A-Z0-9]{12}).*"),
        IbanPattern(".*(CR[0-9]{20}).*"),
        IbanPattern(".*(CY[0-9]{10}[A-Z0-9]{16}).*"),
        IbanPattern(".*(CZ[0-9]{22}).*"),
        IbanPattern(".*(DE[0-9]{20}).*"),
        IbanPattern(".*(DK[0-9]{16}).*"),
        IbanPattern(".*(DO[0-9]{2}[A-Z0-9]{4}[0-9]{20}).*"),
        IbanPattern(".*(EE[0-9]{18}).*"),
        IbanPattern(".*(EG[0-9]{27}).*"),
        IbanPattern(".*(ES[0-9]{22}).*"),
        IbanPattern(".*(FI[0-9]{16}).*"),
        IbanPattern(".*(FO[0-9]{16}).*"),
        IbanPattern(".*(FR[0-9]{12}[A-Z0-9]{11}[0-9]{2}).*"),
        IbanPattern(".*(GB[0-9]{2}[A-Z]{4}[0-9]{14}).*"),
        IbanPattern(".*(GI[0-9]{2}[A-Z]{4}[A-Z0-9]{15}).*"),
        IbanPattern(".*(GL[0-9]{16}).*"),
        IbanPattern(".*(GR[0-9]{9}[A-Z0-9]{16}).*"),
        IbanPattern(".*(GT[0-9]{2}[A-Z0-9]{24}).*"),
        IbanPattern(".*(HR[0-9]{19}).*"),
        IbanPattern(".*(HU[0-9]{26}).*"),
        IbanPattern(".*(IE[0-9]{2}[A-Z]{4}[0-9]{14}).*"),
        IbanPattern(".*(IL[0-9]{21}).*"),
        IbanPattern(".*(IQ[0-9]{2}[A-Z]{4}[0-9]{15}).*"),
        IbanPattern(".*(IS[0-9]{24}).*"),
        IbanPattern(".*(IT[0-9]{2}[A-Z]{1}[0-9]{10}[A-Z0-9]{12}).*"),
        IbanPattern(".*(JO[0-9]{2}[A-Z]{4}[0-9]{4}[A-Z0-9]{18}).*"),
        IbanPattern(".*(KW[0-9]{2}[A-Z]{4}[A-Z0-9]{22}).*"),
        IbanPattern(".*(KZ[0-9]{5}[A-Z0-9]{13}).*"),
        IbanPattern(".*(LB[0-9]{6}[A-Z0-9]{20}).*"),
        IbanPattern(".*(LC[0-9]{2}[A-Z]{4}[A-Z0-9]{24}).*"),
        IbanPattern(".*(LI[0-9]{7}[A-Z0-9]{12}).*"),
        IbanPattern(".*(LT[0-9]{18}).*"),
        IbanPattern(".*(LU[0-9]{5}[A-Z0-9]{13}).*"),
        IbanPattern(".*(LV[0-9]{2}[A-Z]{4}[A-Z0-9]{13}).*"),
        IbanPattern(".*(LY[0-9]{23}).*"),
        IbanPattern(".*(MC[0-9]{12}[A-Z0-9]{11}[0-9]{2}).*"),
        IbanPattern(".*(MD[0-9]{2}[A-Z0-9]{20}).*"),
        IbanPattern(".*(ME[0-9]{20}).*"),
        IbanPattern(".*(MK[0-9]{5}[A-Z0-9]{10}[0-9]{2}).*"),
        IbanPattern(".*(MR[0-9]{25}).*"),
        IbanPattern(".*(MT[0-9]{2}[A-Z]{4}[0-9]{5}[A-Z0-9]{18}).*"),
        IbanPattern(".*(MU[0-9]{2}[A-Z]{4}[0-9]{19}[A-Z]{3}).*"),
        IbanPattern(".*(NL[0-9]{2}[A-Z]{4}[0-9]{10}).*"),
        IbanPattern(".*(NO[0-9]{13}).*"),
        IbanPattern(".*(PK[0-9]{2}[A-Z]{4}[A-Z0-9]{16}).*"),
        IbanPattern(".*(PL[0-9]{26}).*"),
        IbanPattern(".*(PS[0-9]{2}[A-Z]{4}[A-Z0-9]{21}).*"),
        IbanPattern(".*(PT[0-9]{23}).*"),
        IbanPattern(".*(QA[0-9]{2}[A-Z]{4}[A-Z0-9]{21}).*"),
        IbanPattern(".*(RO[0-9]{2}[A-Z]{4}[A-Z0-9]{16}).*"),
        IbanPattern(".*(RS[0-9]{20}).*"),
        IbanPattern(".*(SA[0-9]{4}[A-Z0-9]{18}).*"),
        IbanPattern(".*(SC[0-9]{2}[A-Z]{4}[0-9]{20}[A-Z]{3}).*"),
        IbanPattern(".*(SD[0-9]{16}).*"),
        IbanPattern(".*(SE[0-9]{22}).*"),
        IbanPattern(".*(SI[0-9]{17}).*"),
        IbanPattern(".*(SK[0-9]{22}).*"),
        IbanPattern(".*(SM[0-9]{2}[A-Z]{1}[0-9]{10}[A-Z0-9]{12}).*"),
        IbanPattern(".*(ST[0-9]{23}).*"),
        IbanPattern(".*(SV[0-9]{2}[A-Z]{4}[0-9]{20}).*"),
        IbanPattern(".*(TL[0-9]{21}).*"),
        IbanPattern(".*(TN[0-9]{22}).*"),
        IbanPattern(".*(TR[0-9]{8}[A-Z0-9]{16}).*"),
        IbanPattern(".*(UA[0-9]{8}[A-Z0-9]{19}).*"),
        IbanPattern(".*(VA[0-9]{20}).*"),
        IbanPattern(".*(VG[0-9]{2}[A-Z]{4}[0-9]{16}).*"),
        IbanPattern(".*(XK[0-9]{18}).*")
    )

    /**
     * Drops spaces, dashes and every other non-letter, non-digit character, then uppercases. For
     * example, de12 3456-7890 1234 5678 90 becomes DE12345678901234567890, which the DE pattern
     * (DE plus 20 digits) matches. Non-Latin letters and digits survive this step but never match
     * the [A-Z] and [0-9] classes.
     */
    private fun normalize(text: String): String {
        return text.filter(Char::isLetterOrDigit).uppercase()
    }

    fun findIban(text: String): String? {
        val normalizedText = normalize(text)
        // A normalized text of two characters or fewer cannot hold a country code plus a body, so
        // it returns null without running any regex.
        if (normalizedText.length > 2) {
            for (i in patterns.indices) {
                val pattern = patterns[i]

                val iban = pattern.extractIban(normalizedText)
                if (!iban.isNullOrEmpty()) {
                    // Move the matching pattern to the front so it is tried first next time
                    if (i != 0) {
                        // The swap exchanges slots 0 and i, so the former first pattern lands at
                        // slot i rather than shifting down. Returning right after the swap means
                        // the loop never walks the reordered list.
                        Collections.swap(patterns, 0, i)
                    }
                    return iban
                }
            }
        }
        return null
    }

    /**
     * Compiles its regex lazily on first use, so an invalid pattern string would only throw once
     * findIban reaches it.
     */
    private class IbanPattern(private val regex: String) {
        private var matcher: Matcher? = null

        /**
         * Resets the cached Matcher to the new input, so the Pattern is compiled only on the first
         * call.
         */
        private fun matcherFor(input: String): Matcher {
            var matcher = this.matcher?.reset(input)
            if (matcher == null) {
                matcher = Pattern.compile(regex).matcher(input)
                this.matcher = matcher
            }
            return matcher
        }

        fun extractIban(input: String): String? {
            val matcher = matcherFor(input)
            // groupCount is fixed by the regex: 2 for the GE pattern and 1 for all others. For GE,
            // group 2 is null when no currency follows. So GE12AB1234567890123456 is returned as
            // is, while GE12AB1234567890123456USD is returned with USD appended.
            return if (matcher.find() && 1 <= matcher.groupCount()) {
                var iban = matcher.group(1)
                if (iban != null && 2 <= matcher.groupCount()) {
                    val currency = matcher.group(2)
                    if (currency != null) {
                        iban += currency
                    }
                }
                iban
            }
            else null
        }
    }
}
