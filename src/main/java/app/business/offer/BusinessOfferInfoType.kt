/*
 * Lists the kinds of extra offer info; parcels store the constant's name.
 */
package app.business.offer

enum class BusinessOfferInfoType {
    ADDRESS_TEXT,
    WEB_PAGE,
    PHONE_NUMBER,
    MAIL_ADDRESS,
    FACEBOOK_PAGE,
    NONE
}
