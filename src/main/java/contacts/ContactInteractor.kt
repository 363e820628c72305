/*
 * Passes the repository's banker contact lookup straight through as a single-item Rx stream.
 */
package contacts

import app.banker.BankerInfo
import contactsdata.ContactsRepository
import io.reactivex.Single

class GetContactInfoUseCase(
    private val contactRepository: ContactsRepository,
) {
    fun getContacts(): Single<BankerInfo> = contactRepository.getContacts()
}
