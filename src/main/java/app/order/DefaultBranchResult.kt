/*
 * Carries a default delivery route and whether that route may be changed, compared by value on
 * both fields.
 */
package app.order

class DefaultBranchResult(

        // can change default point route
        val canChangeDefaultPointRoute: Boolean?,

        // default point route info
        val defaultPointRoute: DeliveryPlace?

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DefaultBranchResult) {
            return false
        }
        if (this.canChangeDefaultPointRoute != other.canChangeDefaultPointRoute) {
            return false
        }
        if (this.defaultPointRoute != other.defaultPointRoute) {
            return false
        }
        return true
    }

    /**
     * Nulls add 0; for example canChangeDefaultPointRoute true (Boolean hash 1231) with a null
     * route gives (0 * 31 + 1231) * 31 + 0 = 38161.
     */
    override fun hashCode(): Int {
        var res = 0
        res = res * 31 + (canChangeDefaultPointRoute?.hashCode() ?: 0)
        res = res * 31 + (defaultPointRoute?.hashCode() ?: 0)
        return res
    }

    override fun toString(): String {
        return "DefaultBranchResult(canChangeDefaultPointRoute=$canChangeDefaultPointRoute, defaultPointRoute=$defaultPointRoute)"
    }
}
