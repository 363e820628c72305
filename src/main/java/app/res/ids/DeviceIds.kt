package app.res.ids

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build

object DeviceIds {

    // region Fields

    private var deviceId: String? = null

    // endregion Fields

    // region Public API

    /**
     * Builds a device identifier from the hardware serial and android_id.
     */
    @SuppressLint("HardwareIds")
    fun captureDeviceId(context: Context) {
        // Stored as "<serial>_<android_id>"; either part may be "null" text when the platform
        // returns null, and nothing here reads the stored value.
        deviceId = Build.SERIAL +
                "_" +
                android.provider.Settings.Secure.getString(
                    context.contentResolver,
                    android.provider.Settings.Secure.ANDROID_ID
                )
    }

    // endregion Public API

}
