/*
 * Builds UserDetails from the authenticated user query and picks the name fields by the current
 * language. The KA locale takes firstName and lastName, and any other language takes firstNameInt
 * and lastNameInt. Phone, pin, birth date, user id and client key are the same in both branches.
 */
package app.mapper4

import app.auth.serviceparams.ClientDataQuery
import app.common.LocaleManager
import app.common.toLongFloorOrNull
import ge.bog.shared.data.model.M4BLocaleType
import ge.bog.shared.data.model.UserDetails
import ge.bog.shared.network.adapters.dateTimeImpl

internal class UserDataMapper(
    private val localeManager: LocaleManager,
) {

    fun mapUserData(userData: ClientDataQuery.AuthUser): UserDetails {
        // It is converted once before the branch so both results share it, and a null birth date
        // stays null.
        val birthDate = userData.birthDate?.dateTimeImpl
        return when (localeManager.languageOrDefault) {
            M4BLocaleType.KA -> UserDetails(
                firstName = userData.firstName,
                lastName = userData.lastName,
                phone = userData.phone,
                pin = userData.pin,
                birthDate = birthDate,
                userId = userData.userId,
                clientKey = userData.clientKey.toLongFloorOrNull(),
            )
            else -> UserDetails(
                firstName = userData.firstNameInt,
                lastName = userData.lastNameInt,
                phone = userData.phone,
                pin = userData.pin,
                birthDate = birthDate,
                userId = userData.userId,
                clientKey = userData.clientKey.toLongFloorOrNull(),
            )
        }
    }
}
