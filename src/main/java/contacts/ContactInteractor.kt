package contacts

import contactdata.ContactRepository
import contactmodel.BankerInfo
import io.reactivex.Single

class ContactInteractor(
    private val contactRepository: ContactRepository,
) {
    /**
     * Passes straight through to the repository with no extra processing.
     */
    fun getContacts(): Single<BankerInfo> = contactRepository.getContacts()
}
