package provisioning

/**
 * A push provisioning request together with the related information about the user.
 *
 * @property opc the OPC of the request
 * @property userDetails the user's details
 * @property status the status of the request
 * @property cardData the card details for provisioning, if any
 */
data class PushProvisioningObject(
    val opc: String,
    val userDetails: UserAddressData,
    val status: ProvisioningResult,
    val cardData: CardData?
)
