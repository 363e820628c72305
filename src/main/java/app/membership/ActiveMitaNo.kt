/*
 * Holds one benefit entry's title, description, icon and optional detail.
 */
package app.membership

data class ActiveMitaNo(
    val description: String?,
    val detail: ActiveMitaNoDetail?,
    val icon: String?,
    val title: String?
)
