package ge.bog.settings.presentation.settings.language

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.LocaleManager
import app.common.SingleLiveEvent
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.data.model.M4BLocaleType
import xw.LanguageStrings

/**
 * Lists the app languages with the current one ticked, and switches the app language when the
 * user picks another one.
 */
class ChangeLanguageViewModel(
    private val localeManager: LocaleManager
) : BaseViewModel() {

    /**
     * One row of the language list: the current language shows its tick (VISIBLE) and is not
     * selectable again; the others keep the tick INVISIBLE.
     */
    data class LanguageOption(
        val localeType: M4BLocaleType,
        val languageResId: Int,
        val selectedIconVisibility: Int
    )

    private val _languageOptions = MutableLiveData<List<LanguageOption>>()
    private val _localeChangedEvent = SingleLiveEvent<Unit>()

    val languageOptions: LiveData<List<LanguageOption>>
        get() = _languageOptions

    val localeChangedEvent: LiveData<Unit>
        get() = _localeChangedEvent

    fun loadLanguageOptions() {
        val current = localeManager.languageOrDefault
        _languageOptions.value = M4BLocaleType.values().map { localeType ->
            LanguageOption(
                localeType = localeType,
                languageResId = languageName(localeType),
                selectedIconVisibility = if (localeType == current) View.VISIBLE else View.INVISIBLE
            )
        }
    }

    /**
     * Saves the new app language; the screen restarts home when the event arrives.
     */
    fun selectLocale(localeType: M4BLocaleType) {
        localeManager.setLocaleType(localeType)
        _localeChangedEvent.value = Unit
    }

    private fun languageName(localeType: M4BLocaleType): Int = when (localeType) {
        M4BLocaleType.KA -> LanguageStrings.georgian
        M4BLocaleType.EN -> LanguageStrings.english
    }
}
