/*
 * Carries a loan application as a GraphQL input object in which every field is optional and starts
 * absent. The marshaller walks the fields in declaration order and writes each field that was set
 * under its own name. A caller therefore sets only what it knows, and the rest never reaches the
 * server.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.math.BigDecimal
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

/**
 * Every field defaults to Input.absent(), so an instance built with no arguments marshals to an
 * empty object.
 */
data class LoanApplicationInput(
    val loanType: Input<String> = Input.absent(),
    val loanTypeName: Input<String> = Input.absent(),
    val currency: Input<String> = Input.absent(),
    val amount: Input<BigDecimal> = Input.absent(),
    val comment: Input<String> = Input.absent(),
    val firstName: Input<String> = Input.absent(),
    val lastName: Input<String> = Input.absent(),
    val phoneNumber: Input<String> = Input.absent(),
    val email: Input<String> = Input.absent(),
    val location: Input<String> = Input.absent(),
    val locationText: Input<String> = Input.absent(),
    val source: Input<String> = Input.absent(),
    val medium: Input<String> = Input.absent(),
    val campaignName: Input<String> = Input.absent(),
    val purpose: Input<String> = Input.absent(),
) : InputType {
    /**
     * Example: LoanApplicationInput(currency = Input.fromNullable("USD"), amount =
     * Input.fromNullable(BigDecimal("1000"))) writes only currency and amount, and the thirteen
     * other fields are skipped.
     */
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke { writer ->
            if (loanType.defined) {
                writer.writeString("loanType", loanType.value)
            }
            if (loanTypeName.defined) {
                writer.writeString("loanTypeName", loanTypeName.value)
            }
            if (currency.defined) {
                writer.writeString("currency", currency.value)
            }
            if (amount.defined) {
                // amount is the only field sent through writeCustom with the DECIMAL scalar type;
                // every other field goes through writeString.
                writer.writeCustom("amount", GraphType.DECIMAL, amount.value)
            }
            if (comment.defined) {
                writer.writeString("comment", comment.value)
            }
            if (firstName.defined) {
                writer.writeString("firstName", firstName.value)
            }
            if (lastName.defined) {
                writer.writeString("lastName", lastName.value)
            }
            if (phoneNumber.defined) {
                writer.writeString("phoneNumber", phoneNumber.value)
            }
            if (email.defined) {
                writer.writeString("email", email.value)
            }
            if (location.defined) {
                writer.writeString("location", location.value)
            }
            if (locationText.defined) {
                writer.writeString("locationText", locationText.value)
            }
            if (source.defined) {
                writer.writeString("source", source.value)
            }
            if (medium.defined) {
                writer.writeString("medium", medium.value)
            }
            if (campaignName.defined) {
                writer.writeString("campaignName", campaignName.value)
            }
            if (purpose.defined) {
                writer.writeString("purpose", purpose.value)
            }
        }
}
