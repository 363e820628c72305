/*
 * Pairs a private value with its description and exposes the value read-only as valueRaw.
 */
package app.loan7

data class LoanTermCcy(private val value:String?,val description:String?){
    val valueRaw :String?
        get() = value
}
