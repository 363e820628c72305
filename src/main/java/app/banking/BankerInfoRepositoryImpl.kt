/*
 * Fetches banker details from the remote contact source and converts each response into a
 * BankerInfo through the injected mapper.
 */
package app.banking

import app.banker.BankerInfoMapper
import app.provider2.ResultProvider
import app.statement.BankerInfoQuery
import app.banker.BankerInfo
import contact.ContactRemoteDataSource
import contactsdata.ContactsRepository
import io.reactivex.Single

class BankerInfoRepositoryImpl(
    private val contactRemoteDataSource: ContactRemoteDataSource,
    private val mapper: BankerInfoMapper
) : ResultProvider, ContactsRepository {

    override fun fetchSettings(): Single<BankerInfo> =
        contactRemoteDataSource.fetchSettings()
            .map { response -> response.mapToBankerInfo() }

    /**
     * Reuses fetchSettings, so contacts and settings come from the same remote call and mapping.
     */
    override fun getContacts(): Single<BankerInfo> = fetchSettings()

    private fun BankerInfoQuery.GetClientBankerInfo.mapToBankerInfo() = mapper.map(this)
}
