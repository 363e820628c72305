/*
 * Carries the fields of a business-offer lead request as a GraphQL input object and serializes
 * them field by field. Every field is an optional string wrapped in Input and defaults to absent,
 * so callers set only the fields they have.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class BusOfferLeadInfoRequest(
  val offerId: Input<String?> = Input.absent(),
  val offerName: Input<String?> = Input.absent(),
  val organizationName: Input<String?> = Input.absent(),
  val identificationCode: Input<String?> = Input.absent(),
  val fullName: Input<String?> = Input.absent(),
  val phone: Input<String?> = Input.absent(),
  val email: Input<String?> = Input.absent(),
  val employeeMails: Input<String?> = Input.absent(),
  val companyMails: Input<String?> = Input.absent(),
  val termsAndConditions: Input<String?> = Input.absent()
) : InputType {
  /**
   * Writes a field only when its Input is defined, so an absent field is left out of the payload
   * while a defined null is still written as null, keeping the two cases distinct.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (offerId.defined) {
      // The string keys written here are the GraphQL field names and must match the schema
      // exactly; renaming a Kotlin property does not change them.
      writer.writeString("offerId", offerId.value)
    }
    if (offerName.defined) {
      writer.writeString("offerName", offerName.value)
    }
    if (organizationName.defined) {
      writer.writeString("organizationName", organizationName.value)
    }
    if (identificationCode.defined) {
      writer.writeString("identificationCode", identificationCode.value)
    }
    if (fullName.defined) {
      writer.writeString("fullName", fullName.value)
    }
    if (phone.defined) {
      writer.writeString("phone", phone.value)
    }
    if (email.defined) {
      writer.writeString("email", email.value)
    }
    if (employeeMails.defined) {
      writer.writeString("employeeMails", employeeMails.value)
    }
    if (companyMails.defined) {
      writer.writeString("companyMails", companyMails.value)
    }
    if (termsAndConditions.defined) {
      // All ten fields, including the mail lists and terms, are sent as plain strings in
      // declaration order.
      writer.writeString("termsAndConditions", termsAndConditions.value)
    }
  }
}
