package provisioning

/**
 * Maps a card network value to its provider value
 */
enum class CardNetwork(val network: Int, val provider: Int) {

    /**
     * Visa
     */
    VISA(4, 4),
    /**
     * MasterCard
     */
    MASTERCARD(3, 3),
    /**
     * Amex
     */
    AMEX(1, 2)
}
