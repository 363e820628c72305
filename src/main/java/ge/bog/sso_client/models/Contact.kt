package ge.bog.sso_client.models

/**
 * @param hashId identifier of this contact
**/

data class Contact(
    val firstName: String,
    val firstNameInt: String,
    val hashId: String,
    val lastName: String,
    val lastNameInt: String
)
