/*
 * Plays a fixed waveform that starts at once, runs 200 ms on, 100 ms off and 200 ms on, and does
 * not repeat. It uses VibrationEffect on API 26 and newer and the deprecated array call below
 * that.
 */
package app.haptics

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class VibratorHelper(private val vibrator: Vibrator) {

    fun vibratePattern() {
        val pattern = longArrayOf(0, 200, 100, 200)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+
            val effect = VibrationEffect.createWaveform(pattern, -1)
            vibrator.vibrate(effect)
        } else {
            // Below API 26
            @Suppress("DEPRECATION")
            vibrator.vibrate(pattern, -1)
        }
    }
}
