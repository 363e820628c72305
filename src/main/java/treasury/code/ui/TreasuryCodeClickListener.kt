package treasury.code.ui

/**
 * Callback that receives a chosen treasury code, which may be null.
 */
interface TreasuryCodeClickListener {
    fun onTreasuryCodeSelected(treasuryCode: String?)
}
