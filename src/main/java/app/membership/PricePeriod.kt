/*
 * Two-value enum that PackagePrice parcels by constant name and reads back through valueOf.
 */
package app.membership

enum class PricePeriod {
    MD,
    YA
}
