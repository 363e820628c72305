/*
 * Holds a service name together with the list of its parameter names.
 */
package signing

data class AuthServiceInfo(
    val serviceName: String,
    val parameterNames: List<String>,
)
