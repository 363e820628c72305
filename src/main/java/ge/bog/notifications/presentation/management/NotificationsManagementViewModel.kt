/*
 * Holds the screen's two streams: the preferences load state and the result of each preference
 * update. Preferences load on init and on refresh through switchMap, so a newer request replaces
 * one still running. Toggles enter through setPreferenceEnabled into a subject and are handled
 * with concatMap. Updates therefore run one at a time, in the order they were requested. Each load
 * or update runs on the IO scheduler and reports back on the main thread.
 */
package ge.bog.notifications.presentation.management

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.Tuple2
import app.common.tuple2
import ge.bog.shared.RequestResult
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import notification.PreferenceUpdateResult
import notification.PushPreference
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import jy.catchIntoLiveData
import jy.catchIntoResource
import jy.loadingOnSubscribe
import jy.mapCompleteToResource
import jy.observeOnMain
import jy.pairWithRequestCode
import jy.subscribeOnIo
import jy.subscribeWithCallbacks
import jy.subscribeWithErrors
import usecases.GetSettingsListUseCase as DisableAllPushNotificationsUseCase
import usecases.GetArchiveSettingsUseCase as EnableAllPushNotificationsUseCase
import usecases.GetCategoriesUseCase as GetUserPushPreferencesUseCase
import usecases.SetNotificationEnabledUseCase as UpdatePushPreferenceUseCase

internal class NotificationsManagementViewModel constructor(
    private val getUserPushPreferencesUseCase: GetUserPushPreferencesUseCase,
    private val updatePushPreferenceUseCase: UpdatePushPreferenceUseCase,
    private val enableAllPushNotificationsUseCase: EnableAllPushNotificationsUseCase,
    private val disableAllPushNotificationsUseCase: DisableAllPushNotificationsUseCase
) : BaseViewModel() {

    private val preferencesLiveData = MutableLiveData<RequestResult<List<PushPreference>>>()
    private val preferenceChangedLiveData = MutableLiveData<ViewResult<PreferenceUpdateResult>>()
    /**
     * Carries each requested change as (id, enabled); a null id stands for all preferences at
     * once.
     */
    private val onPreferenceChangedSubject = PublishSubject.create<Tuple2<Long?, Boolean>>()

    private fun loadPreferences(requestCode: Int) =
        getUserPushPreferencesUseCase.execute().toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .loadingOnSubscribe(preferencesLiveData, requestCode)
            .catchIntoLiveData(preferencesLiveData, requestCode)
            .pairWithRequestCode(requestCode)

    /**
     * Picks the call from the pair. A null id with enabled true uses
     * enableAllPushNotificationsUseCase, and a null id with false uses
     * disableAllPushNotificationsUseCase. Any non-null id updates that one preference. These three
     * cases cover every input, so the else branch is never reached.
     */
    private fun updatePreference(preferenceId: Long?, enabled: Boolean) =
        when {
            preferenceId == null && enabled -> enableAllPushNotificationsUseCase.execute()
            preferenceId == null && !enabled -> disableAllPushNotificationsUseCase.execute()
            preferenceId != null -> updatePushPreferenceUseCase.execute(preferenceId, enabled)
            else -> throw IllegalArgumentException()
        }
            .toObservable()
            .subscribeOnIo()
            .observeOnMain()
            .mapCompleteToResource(preferenceChangedLiveData)
            .catchIntoResource(preferenceChangedLiveData) {
                // On error the fallback result keeps the requested id and state with success
                // false, so a failed call still says which row and which state were asked for.
                PreferenceUpdateResult(preferenceId, enabled, false)
            }

    init {
        addDisposable(
            Observable.merge(onInit(), onRefresh())
                .switchMap { requestCode -> loadPreferences(requestCode) }
                .subscribeWithErrors(preferencesLiveData)
        )

        // concatMap waits for each update to finish before starting the next one.
        addDisposable(
            onPreferenceChangedSubject
                .concatMap { (preferenceId, enabled) -> updatePreference(preferenceId, enabled) }
                .subscribeWithCallbacks(preferenceChangedLiveData)
        )
    }

    val preferenceChanged: LiveData<ViewResult<PreferenceUpdateResult>>
        get() = preferenceChangedLiveData

    val preferences: LiveData<RequestResult<List<PushPreference>>>
        get() = preferencesLiveData

    fun setPreferenceEnabled(id: Long?, enabled: Boolean) {
        onPreferenceChangedSubject.onNext(tuple2(id, enabled))
    }
}
