/*
 * Lists the two card kinds, plastic and digital.
 */
package app.order

enum class CardType { PLASTIC, DIGITAL }
