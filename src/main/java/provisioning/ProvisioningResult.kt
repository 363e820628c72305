package provisioning

/**
 * Sealed class wrapping up the result of a card provisioning request
 */
sealed class ProvisioningResult(open val message: String? = null) {

    /**
     * The provisioning was successful
     */
    data class Success(override val message: String? = null) : ProvisioningResult()
    /**
     * The provisioning was successful, but with a warning
     */
    data class Warning(override val message: String? = null) : ProvisioningResult()
    /**
     * The provisioning failed
     */
    data class Error(override val message: String? = null) : ProvisioningResult()
}
