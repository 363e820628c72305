package provisioning

/**
 * Details of a wallet
 *
 * @param hardwareId The hardware ID of the device
 * @param walletId the ID of the user's wallet
 */
data class WalletInfo(val hardwareId: String, val walletId: String)
