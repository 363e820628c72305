/*
 * Keeps both visibility flags in the injected SharedPreferences under fixed keys. Each flag
 * defaults to true until it is first written. Every interface method reads or writes a delegated
 * boolean property, which finds its storage through this object as the PreferencesOwner.
 */
package app.prefs

import android.content.SharedPreferences
import app.preferences.PreferenceProperty.PreferencesOwner
import app.preferences.booleanPreference

class SharedPreferencesBalanceVisibilityStore(
    private val sharedPreferences: SharedPreferences,
) : BalanceVisibilityStore, PreferencesOwner {

    override val preferences: SharedPreferences
        get() = sharedPreferences

    /**
     * The delegated private property generates a setter named setAmountVisible(Boolean). Renaming
     * it avoids a JVM signature clash with the interface method of the same name.
     */
    @set:JvmName("storeAmountVisible") private var amountVisible by booleanPreference(KEY_IS_AMOUNT_VISIBLE, true)

    override fun isAmountVisible(): Boolean =
        amountVisible

    override fun setAmountVisible(visible: Boolean) {
        amountVisible = visible
    }

    /**
     * Renamed for the same reason, to avoid a clash with setGooglePayBannerVisible.
     */
    @set:JvmName("storeGooglePayBannerVisible") private var googlePayBannerVisible by booleanPreference(KEY_IS_GOOGLE_PAY_BANNER_VISIBLE, true)

    override fun isGooglePayBannerVisible(): Boolean =
        googlePayBannerVisible

    override fun setGooglePayBannerVisible(visible: Boolean) {
        googlePayBannerVisible = visible
    }

    companion object {

        private const val KEY_IS_AMOUNT_VISIBLE = "is_amount_visible"
        private const val KEY_IS_GOOGLE_PAY_BANNER_VISIBLE = "is_google_pay_banner_visible"

    }
}
