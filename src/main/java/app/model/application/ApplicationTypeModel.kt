/*
 * Holds one application type entry with its description key, icon, permission, sign and status
 * fields, all nullable. It compares, hashes and prints all nine properties, private ones included,
 * so two models built from the same values behave as the same value in sets and maps.
 */
package app.model.application

class ApplicationTypeModel(
    val appTypeName: ApplicationType?,
    val descriptionKey: String?,
    val icon: String?,
    private val iconName: String?,
    val isAllowed: Boolean?,
    private val operationCode: String?,
    private val isSignRequired: Boolean?,
    private val status: String?,
    private val subProductCode: String?
) {

    /**
     * Two models are equal only when every one of the nine properties matches, a null matching
     * only a null; the checks stop at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationTypeModel) return false
        if (appTypeName != other.appTypeName) return false
        if (descriptionKey != other.descriptionKey) return false
        if (icon != other.icon) return false
        if (iconName != other.iconName) return false
        if (isAllowed != other.isAllowed) return false
        if (operationCode != other.operationCode) return false
        if (isSignRequired != other.isSignRequired) return false
        if (status != other.status) return false
        if (subProductCode != other.subProductCode) return false
        return true
    }

    /**
     * Folds the same nine properties as equals in declaration order with multiplier 31, counting
     * null as 0, so equal models always get equal hashes; if every property is null the result is
     * 0.
     */
    override fun hashCode(): Int {
        var result = appTypeName?.hashCode() ?: 0
        result = 31 * result + (descriptionKey?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (iconName?.hashCode() ?: 0)
        result = 31 * result + (isAllowed?.hashCode() ?: 0)
        result = 31 * result + (operationCode?.hashCode() ?: 0)
        result = 31 * result + (isSignRequired?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (subProductCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private fields too, so iconName, operationCode, status and subProductCode appear
     * wherever this object is logged.
     */
    override fun toString(): String {
        return "ApplicationTypeModel(appTypeName=$appTypeName, descriptionKey=$descriptionKey, icon=$icon, iconName=$iconName, isAllowed=$isAllowed, operationCode=$operationCode, isSignRequired=$isSignRequired, status=$status, subProductCode=$subProductCode)"
    }
}
