package app.banking

import app.banker.BankerInfoMapper
import app.provider2.ResultProvider
import app.statement.BankerInfoQuery
import bankerinfo.BankerInfo
import contact.ContactRemoteDataSource
import io.reactivex.Single

class BankerInfoRepositoryImpl(
    private val contactRemoteDataSource: ContactRemoteDataSource,
    private val mapper: BankerInfoMapper
) : ResultProvider {

    /**
     * Maps the remote client banker info into BankerInfo through the mapper.
     */
    override fun fetchSettings(): Single<BankerInfo> =
        contactRemoteDataSource.fetchSettings()
            .map { response -> response.mapToBankerInfo() }

    private fun BankerInfoQuery.ClientBankerInfo.mapToBankerInfo() = mapper.map(this)
}
