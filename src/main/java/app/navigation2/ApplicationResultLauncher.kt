package app.navigation2

import ge.bog.applications.presentation.newapplication.ApplicationResult
import ky.ApplicationResultKy

object ApplicationResultLauncher {
    fun createResultRequest(applicationResult: ApplicationResult) =
        ApplicationResultKy.ActivationScreens.create("M4B_APPLICATIONS_RESULT") {
            applicationResult is ApplicationResult.OrderCardResult || applicationResult is ApplicationResult.OpenAccountResult
        }
}
