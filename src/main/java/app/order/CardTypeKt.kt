/*
 * Extension property that is true only for the DIGITAL card type.
 */
package app.order

val CardType.isDigital: Boolean
    get() = this == CardType.DIGITAL
