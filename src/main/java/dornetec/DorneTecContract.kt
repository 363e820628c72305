/*
 * Contract that a view uses to observe the banner popup result and to record that a popup was
 * read.
 */
package dornetec

import androidx.lifecycle.LiveData
import bannermodel.BannerPopup
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner

interface DorneTecContract : DisposableOwner {
    fun markAsRead(id: Long, askAgain: Boolean)
    val dorneTecLiveData: LiveData<ViewResult<BannerPopup>>
}
