package viewmodel

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Gives the camera screen the process camera provider once CameraX has started it: a success with
 * the provider, or a failure with the reason it could not be had.
 */
class CameraViewModel(application: Application) : AndroidViewModel(application) {

    private val cameraProvider = MutableLiveData<Result<ProcessCameraProvider>>()

    val processCameraProvider: LiveData<Result<ProcessCameraProvider>>
        get() = cameraProvider

    init {
        val future = ProcessCameraProvider.getInstance(application)
        future.addListener(
            { cameraProvider.value = runCatching { future.get() } },
            ContextCompat.getMainExecutor(application)
        )
    }
}
