/*
 * Checks the session and passes on; selectCompany stores the choice on the shared state before
 * continuing the chain.
 */
package app.flow

import app.company.CompanyProfile

class CompanyChoiceHandler(context: AuthSessionState) : AuthHandler(context) {

    override fun handle() {
        checkSession()
        proceed()
    }

    fun selectCompany(company: CompanyProfile) {
        context.selectedCompany = company
        proceed()
    }
}
