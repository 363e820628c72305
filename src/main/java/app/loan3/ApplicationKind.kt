/*
 * Separates a loan application, which carries a lead-permission flag, from one identified by its
 * application type model.
 */
package app.loan3

import app.model.application.ApplicationTypeModel

sealed class ApplicationKind {

  data class LoanKind(
    val hasLeadPermission: Boolean
  ) : ApplicationKind()

  data class TypeKind(
    val type: ApplicationTypeModel
  ) : ApplicationKind()
}
