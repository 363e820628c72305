/*
 * Turns an optional banker query result into a BankerInfo, copying name, mail and phone as they
 * are and resolving the photo path against filesUrlBase; a null input gives a BankerInfo whose
 * fields are all null.
 */
package app.banker

import app.statement.BankerInfoQuery
import app.ui.ext.resolveRelativeUrl

class BankerInfoMapper(private val filesUrlBase: String) {

    fun map(bankerInfo: BankerInfoQuery.GetClientBankerInfo?): BankerInfo {
        val name = bankerInfo?.bankerName
        val mail = bankerInfo?.bankerMail
        val phone = bankerInfo?.bankerPhone

        // The photo is resolved only when a path is present; otherwise photoUrl stays null.
        val resolvedImageUrl = bankerInfo?.bankerPhoto?.let {
            it.resolveRelativeUrl(
                baseUrl = filesUrlBase
            )
        }

        return BankerInfo(
            email = mail,
            name = name,
            phoneNumber = phone,
            photoUrl = resolvedImageUrl
        )
    }
}
