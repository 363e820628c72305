package provisioning

/**
 * Indicates the type of screen being displayed to the user
 */
enum class ScreenType {
    /**
     * Kept to these two screen types; callers can switch on it exhaustively.
     */
    DASHBOARD,
    DETAILS
}
