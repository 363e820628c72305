/*
 * Lists the push categories by the string key they carry in payloads. find scans the entries in
 * declaration order and returns the first one for which predicate(alias, key) is true, or null if
 * none is. Callers pass a null alias on to their own default lookup key.
 */
package app.deeplink

enum class PushCategory(
    private val key: String,
) {
    NEW_SIGNABLE("NewSignable"),
    NEW_MESSAGE("NewMessage"),

    LOAN_LANDING_PUSH("loan_land"),
    TRANSFER_CONVERSION("transfer_conversion"),
    PAYMENT_UTILITIES("payment_utilities"),
    TRANSFER_TREASURY("transfer_treasury"),
    TRANSFER_ALL("transfer_all"),
    TRANSFER_OWN("transfer_own"),
    CARD_ORDER("card_order"),
    QR_AUTH("qr_auth"),
    LOAN_LIMIT("loan_limit"),
    DEPOSITS("deposits"),
    OFFERS_DASHBOARD("offers_dashboard"),
    LOAN_OFFER("loan_offer"),
    OFFERS("offers"),

    ORDER_PLASTIC_CARD("order_plastic_card"),
    ORDER_DIGITAL_CARD("order_digital_card"),
    OPEN_ACCOUNT("open_account"),
    PACKAGE_LIST("package_list"),
    PACKAGE_PAGE("package_page"),
    REGISTER_POS("register_pos"),
    OFFER_DETAILS("offer_details"),
    LOAN_LANDING("loan_landing"),
    DIGITAL_LOAN_OFFER("digital_loan_offer"),
    DIGITAL_LOAN_ACTIVATION("digital_loan_activation"),
    PRODUCTS("products"),
    STATEMENTS("statements"),
    TRANSACTIONS("transactions"),
    MERCHANTS("merchants"),
    SIGNING_DOCUMENTS("signing_documents"),
    SEARCH_TEMPLATES("search_templates"),
    SEARCH_CURRENCIES("search_currencies"),

    /**
     * The empty key matches only an empty value. Because this entry is last, it is reached only
     * when no earlier key matched.
     */
    UNKNOWN(""),
    ;

    /**
     * No entry overrides this, so find always passes a null alias.
     */
    protected open val alias: String? get() = null

    companion object PushCategoryCompanion {

        fun find(predicate: (String?, String) -> Boolean): PushCategory? {
            return values().firstOrNull { predicate.invoke(it.alias, it.key) }
        }
    }
}
