/*
 * Enum mapping the exact strings "X", "Y" and "N" to constants, with a lookup from raw text.
 */
package app.loan7

enum class LoanFlag(private val flag: String) {
    X("X"),
    Y("Y"),
    N("N");

    companion object {
        /**
         * Exact, case-sensitive match on the stored string, so null, "y" or any unknown text
         * returns null instead of throwing.
         */
        fun fromFlag(flag: String?): LoanFlag? {
            return values().firstOrNull() {
                it.flag == flag
            }
        }
    }
}
