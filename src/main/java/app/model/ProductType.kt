/*
 * Plain enum of product type constants with no data or behaviour.
 */
package app.model

enum class ProductType {
    CALL,
    CHILD,
    ENLARG,
    ENLARGSOLO,
    EXPRESS,
    INVEST,
    PREMIUM,
    SAVING,
    TERM
}
