/*
 * Base activity that wraps its context through the locale manager, applies an optional configured
 * theme, and funnels errors from LiveData sources of Result values into one single-event stream
 * shown by showErrors. That stream is observed from onCreate until onDestroy.
 */
package sso.ui

import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import org.koin.android.ext.android.inject

import app.common.util.showErrors
import app.common.util.SingleEventLiveData
import app.res.ids.AuthScreenConfig
import app.res.ids.LocaleManager

import io.reactivex.disposables.CompositeDisposable

import ge.bog.sso_client.models.Result2 as Result

abstract class BaseActivity(private val contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {
    protected val localeManager: LocaleManager by inject()
    private val themeConfig: AuthScreenConfig.AuthSettings by inject()
    private val errorLiveData: MediatorLiveData<Throwable> = SingleEventLiveData()
    private val disposables = CompositeDisposable()

    /**
     * Only Result.Error values are forwarded, as their exception, and all other values are
     * ignored. postValue lets sources emit off the main thread. Adding a source that was already
     * added throws, because MediatorLiveData rejects one source with a second observer.
     */
    fun forwardErrors(vararg liveData: LiveData<*>) {
        liveData.forEach { data ->
            errorLiveData.addSource(data) { response ->
                when (response) {
                    is Result.Error -> errorLiveData.postValue(response.exception)
                    else -> {}
                }
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping before calling super means the activity's resource lookups go through the
        // locale-wrapped context.
        val baseContext = localeManager.wrapContext(newBase)
        super.attachBaseContext(baseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null provider, or a null theme from it, leaves the manifest theme in place. The theme
        // is set before the superclass inflates the constructor's layout and the decor.
        this.themeConfig.themeProvider?.invoke()?.let {
            setTheme(it)
        }
        super.onCreate(savedInstanceState)
        errorLiveData.showErrors(this, this)
    }

    override fun onDestroy() {
        // Observers on errorLiveData that are tied to this lifecycle owner are removed before the
        // superclass teardown.
        errorLiveData.removeObservers(this)
        super.onDestroy()
    }
}
