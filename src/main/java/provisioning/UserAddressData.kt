package provisioning

/**
 * Card holder's address for push provisioning, as the bank's server sends it.
 */
data class UserAddressData(
    val address1: String,
    val address2: String,
    val administrativeArea: String,
    val countryCode: String,
    val locality: String,
    val name: String,
    val phoneNumber: String,
    val postalCode: String,
)
