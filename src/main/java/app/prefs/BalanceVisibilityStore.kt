/*
 * Gets and sets whether the Google Pay banner and amounts are shown.
 */
package app.prefs

interface BalanceVisibilityStore {

    fun isGooglePayBannerVisible(): Boolean
    fun setGooglePayBannerVisible(visible: Boolean)

    fun isAmountVisible(): Boolean
    fun setAmountVisible(visible: Boolean)
}
