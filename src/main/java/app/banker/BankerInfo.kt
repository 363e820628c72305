package app.banker

/**
 * The client's personal banker as the contact screen shows it; every field may be missing when no
 * banker is assigned.
 */
data class BankerInfo(
    val email: String?,
    val name: String?,
    val phoneNumber: String?,
    val photoUrl: String?
)
