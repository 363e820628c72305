package contactsdata

import app.banker.BankerInfo
import io.reactivex.Single

/**
 * Source of the contacts shown on the contact screen: the client's banker.
 */
interface ContactsRepository {
    fun getContacts(): Single<BankerInfo>
}
