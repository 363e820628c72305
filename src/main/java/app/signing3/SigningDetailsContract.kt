/*
 * Lets a caller ask for application details by key and observe the outcome as LiveData, with
 * subscriptions held through DisposableOwner.
 */
package app.signing3

import androidx.lifecycle.LiveData
import app.signing.ApplicationDetails
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner

interface SigningDetailsContract : DisposableOwner {
    fun getDetails(): LiveData<ViewResult<ApplicationDetails>>
    fun loadDetails(appKey: Long)
}
