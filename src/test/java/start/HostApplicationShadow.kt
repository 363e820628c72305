package start

import android.content.ComponentName
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import app.di.HiltApplication
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowApplication
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The host's part of the program's start that Robolectric leaves out: Android creates the
 * content providers the manifest declares (here the startup provider and the Facebook and Firebase
 * SDKs' init providers) before Application.onCreate. This installs the device's key store
 * (HostKeyStore), creates the providers in their init order, then runs the application's own
 * onCreate unchanged.
 */
@Implements(HiltApplication::class)
class HostApplicationShadow : ShadowApplication() {
    @RealObject
    private lateinit var application: HiltApplication

    @Implementation
    protected fun onCreate() {
        HostKeyStore.install()
        freshProcess()
        val info = application.packageManager.getPackageInfo(application.packageName, PackageManager.GET_PROVIDERS)
        info.providers.orEmpty().sortedByDescending { it.initOrder }.forEach { providerInfo ->
            val provider = Class.forName(providerInfo.name).getDeclaredConstructor().newInstance() as ContentProvider
            provider.attachInfo(application, providerInfo)
        }
        reflector(HiltApplicationReflector::class.java, application).onCreate()
    }

    /**
     * A device starts each App in a process of its own, while the tests start one after another in
     * one JVM: the startup library's initializers run again for this App, and the process lifecycle
     * counts only this App's activities.
     */
    private fun freshProcess() {
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        mapOf("mStartedCounter" to 0, "mResumedCounter" to 0, "mPauseSent" to true, "mStopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
        }
    }

    @ForType(HiltApplication::class)
    private interface HiltApplicationReflector {
        @Direct
        fun onCreate()
    }
}
