/*
 * The two kinds of deposit used by DepositCertificateDetails: discounted or coupon.
 */
package deposit2

enum class DepositType {
    DISCOUNTED, COUPON
}
