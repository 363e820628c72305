/*
 * Lists the benefit kinds an additional benefit can have.
 */
package app.membership

enum class BenefitType {
    NONE,
    BANKER
}
