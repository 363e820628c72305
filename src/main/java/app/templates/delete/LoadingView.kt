/*
 * Lets a disposable owner expose its loading state as LiveData.
 */
package app.templates.delete

import androidx.lifecycle.LiveData
import ge.bog.shared.ViewResult
import ge.bog.shared.base.DisposableOwner

interface LoadingView : DisposableOwner {

    val loading: LiveData<ViewResult<Boolean>>
}
