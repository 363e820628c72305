/*
 * Builds a result request under a fixed key whose predicate lambda is true only for OrderCard or
 * OpenAccount results.
 */
package app.navigation2

import ge.bog.applications.presentation.newapplication.ApplicationResult
import app.core.ApplicationResult as ApplicationResultKy

object ApplicationResultLauncher {
    fun createResultRequest(applicationResult: ApplicationResult) =
        ApplicationResultKy.create("M4B_APPLICATIONS_RESULT") {
            applicationResult is ApplicationResult.OrderCard || applicationResult is ApplicationResult.OpenAccount
        }
}
