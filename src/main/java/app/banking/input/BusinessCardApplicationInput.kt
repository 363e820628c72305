/*
 * Carries a business card application as 34 optional values and turns them into a GraphQL input
 * object through Apollo's InputFieldMarshaller. Each property is an Input wrapper that defaults to
 * absent, so callers set only the values they have. The marshaller checks every wrapper's defined
 * flag and writes only those fields, which keeps unset values out of the payload entirely.
 * BigDecimal and Long values go out through writeCustom with a GraphType scalar, while strings and
 * booleans use the writer's typed methods. equals, hashCode and toString all cover the same 34
 * properties in constructor order.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.math.BigDecimal

/**
 * 申请商务卡
 */
class BusinessCardApplicationInput(
  val appType: Input<String> = Input.absent(),
  val cisId: Input<BigDecimal> = Input.absent(),
  val clientKey: Input<BigDecimal> = Input.absent(),
  val mainAcctKey: Input<Long> = Input.absent(),
  val mainAcctNo: Input<String> = Input.absent(),
  val mainCcy: Input<String> = Input.absent(),
  val nameOnCard: Input<String> = Input.absent(),
  val product: Input<String> = Input.absent(),
  val productName: Input<String> = Input.absent(),
  val regType: Input<String> = Input.absent(),
  val resClientKey: Input<BigDecimal> = Input.absent(),
  val streetId: Input<Long> = Input.absent(),
  val street: Input<String> = Input.absent(),
  val district: Input<String> = Input.absent(),
  val city: Input<String> = Input.absent(),
  val periodType: Input<String> = Input.absent(),
  val deliveryPhone: Input<String> = Input.absent(),
  val csFlag: Input<Boolean> = Input.absent(),
  val csFeeAmount: Input<BigDecimal> = Input.absent(),
  val csFeeCcy: Input<String> = Input.absent(),
  val csAddress: Input<String> = Input.absent(),
  val csDistrictId: Input<Long> = Input.absent(),
  val csDistrictName: Input<String> = Input.absent(),
  val isDigitalCard: Input<Boolean> = Input.absent(),
  val insuranceId: Input<Long> = Input.absent(),
  val insuranceType: Input<String> = Input.absent(),
  val insuranceTypeName: Input<String> = Input.absent(),
  val isUrgency: Input<Boolean> = Input.absent(),
  val source: Input<String> = Input.absent(),
  val medium: Input<String> = Input.absent(),
  val campaignName: Input<String> = Input.absent(),
  val csUrgentFee: Input<BigDecimal> = Input.absent(),
  val csUrgentCcy: Input<String> = Input.absent(),
  val contactId: Input<Long> = Input.absent(),
) : InputType {
  // Apollo calls the returned lambda with a writer when it builds the request variables. Each
  // block tests defined rather than checking for a null value, so an absent field writes nothing,
  // while a defined field is written even when its value is null. Field names are literal strings
  // that must match the server schema exactly: renaming a property does not change what is sent.
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (appType.defined) {
      writer.writeString("appType", appType.value)
    }
    if (cisId.defined) {
      // BigDecimal values go through writeCustom with the DECIMAL scalar, so the custom type
      // handling registered for that scalar decides how the number appears on the wire. cisId,
      // clientKey, resClientKey, csFeeAmount and csUrgentFee follow this same path.
      writer.writeCustom("cisId", GraphType.DECIMAL, cisId.value)
    }
    if (clientKey.defined) {
      writer.writeCustom("clientKey", GraphType.DECIMAL, clientKey.value)
    }
    if (mainAcctKey.defined) {
      // Long identifiers use the LONGGRAPHTYPE scalar instead of an integer writer, so their
      // encoding also rests on the custom handling for that scalar. mainAcctKey, streetId,
      // csDistrictId, insuranceId and contactId follow this same path.
      writer.writeCustom("mainAcctKey", GraphType.LONGGRAPHTYPE, mainAcctKey.value)
    }
    if (mainAcctNo.defined) {
      writer.writeString("mainAcctNo", mainAcctNo.value)
    }
    if (mainCcy.defined) {
      writer.writeString("mainCcy", mainCcy.value)
    }
    if (nameOnCard.defined) {
      writer.writeString("nameOnCard", nameOnCard.value)
    }
    if (product.defined) {
      writer.writeString("product", product.value)
    }
    if (productName.defined) {
      writer.writeString("productName", productName.value)
    }
    if (regType.defined) {
      writer.writeString("regType", regType.value)
    }
    if (resClientKey.defined) {
      writer.writeCustom("resClientKey", GraphType.DECIMAL, resClientKey.value)
    }
    if (streetId.defined) {
      writer.writeCustom("streetId", GraphType.LONGGRAPHTYPE, streetId.value)
    }
    if (street.defined) {
      writer.writeString("street", street.value)
    }
    if (district.defined) {
      writer.writeString("district", district.value)
    }
    if (city.defined) {
      writer.writeString("city", city.value)
    }
    if (periodType.defined) {
      writer.writeString("periodType", periodType.value)
    }
    if (deliveryPhone.defined) {
      writer.writeString("deliveryPhone", deliveryPhone.value)
    }
    if (csFlag.defined) {
      // Booleans use writeBoolean directly, so no custom scalar is involved for csFlag,
      // isDigitalCard or isUrgency.
      writer.writeBoolean("csFlag", csFlag.value)
    }
    if (csFeeAmount.defined) {
      writer.writeCustom("csFeeAmount", GraphType.DECIMAL, csFeeAmount.value)
    }
    if (csFeeCcy.defined) {
      writer.writeString("csFeeCcy", csFeeCcy.value)
    }
    if (csAddress.defined) {
      writer.writeString("csAddress", csAddress.value)
    }
    if (csDistrictId.defined) {
      writer.writeCustom("csDistrictId", GraphType.LONGGRAPHTYPE, csDistrictId.value)
    }
    if (csDistrictName.defined) {
      writer.writeString("csDistrictName", csDistrictName.value)
    }
    if (isDigitalCard.defined) {
      writer.writeBoolean("isDigitalCard", isDigitalCard.value)
    }
    if (insuranceId.defined) {
      writer.writeCustom("insuranceId", GraphType.LONGGRAPHTYPE, insuranceId.value)
    }
    if (insuranceType.defined) {
      writer.writeString("insuranceType", insuranceType.value)
    }
    if (insuranceTypeName.defined) {
      writer.writeString("insuranceTypeName", insuranceTypeName.value)
    }
    if (isUrgency.defined) {
      writer.writeBoolean("isUrgency", isUrgency.value)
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
    if (csUrgentFee.defined) {
      writer.writeCustom("csUrgentFee", GraphType.DECIMAL, csUrgentFee.value)
    }
    if (csUrgentCcy.defined) {
      writer.writeString("csUrgentCcy", csUrgentCcy.value)
    }
    // This is the last field written, and the fields go out in constructor order. A new
    // constructor property needs its own defined-guarded block here, or it is never sent.
    if (contactId.defined) {
      writer.writeCustom("contactId", GraphType.LONGGRAPHTYPE, contactId.value)
    }
  }

  // Two inputs are equal only if all 34 wrappers compare equal through Input's own equals. The
  // identity check lets the same instance skip every field comparison. A
  // non-BusinessCardApplicationInput argument, including null, returns false.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BusinessCardApplicationInput) return false
    // Each check returns as soon as one wrapper differs, so the remaining fields are not compared.
    if (appType != other.appType) return false
    if (cisId != other.cisId) return false
    if (clientKey != other.clientKey) return false
    if (mainAcctKey != other.mainAcctKey) return false
    if (mainAcctNo != other.mainAcctNo) return false
    if (mainCcy != other.mainCcy) return false
    if (nameOnCard != other.nameOnCard) return false
    if (product != other.product) return false
    if (productName != other.productName) return false
    if (regType != other.regType) return false
    if (resClientKey != other.resClientKey) return false
    if (streetId != other.streetId) return false
    if (street != other.street) return false
    if (district != other.district) return false
    if (city != other.city) return false
    if (periodType != other.periodType) return false
    if (deliveryPhone != other.deliveryPhone) return false
    if (csFlag != other.csFlag) return false
    if (csFeeAmount != other.csFeeAmount) return false
    if (csFeeCcy != other.csFeeCcy) return false
    if (csAddress != other.csAddress) return false
    if (csDistrictId != other.csDistrictId) return false
    if (csDistrictName != other.csDistrictName) return false
    if (isDigitalCard != other.isDigitalCard) return false
    if (insuranceId != other.insuranceId) return false
    if (insuranceType != other.insuranceType) return false
    if (insuranceTypeName != other.insuranceTypeName) return false
    if (isUrgency != other.isUrgency) return false
    if (source != other.source) return false
    if (medium != other.medium) return false
    if (campaignName != other.campaignName) return false
    if (csUrgentFee != other.csUrgentFee) return false
    if (csUrgentCcy != other.csUrgentCcy) return false
    if (contactId != other.contactId) return false
    return true
  }

  // The hash uses the same 34 fields as equals, which keeps equal objects at equal hashes. Any
  // field added to one method must also be added to the other.
  override fun hashCode(): Int {
    var result = appType.hashCode()
    // Each step multiplies the running value by 31 and adds the next wrapper's hash. For example,
    // if appType hashes to 1 and cisId to 2, the result after this line is 31 * 1 + 2 = 33. Int
    // overflow wraps silently, so large results turn negative without error.
    result = 31 * result + cisId.hashCode()
    result = 31 * result + clientKey.hashCode()
    result = 31 * result + mainAcctKey.hashCode()
    result = 31 * result + mainAcctNo.hashCode()
    result = 31 * result + mainCcy.hashCode()
    result = 31 * result + nameOnCard.hashCode()
    result = 31 * result + product.hashCode()
    result = 31 * result + productName.hashCode()
    result = 31 * result + regType.hashCode()
    result = 31 * result + resClientKey.hashCode()
    result = 31 * result + streetId.hashCode()
    result = 31 * result + street.hashCode()
    result = 31 * result + district.hashCode()
    result = 31 * result + city.hashCode()
    result = 31 * result + periodType.hashCode()
    result = 31 * result + deliveryPhone.hashCode()
    result = 31 * result + csFlag.hashCode()
    result = 31 * result + csFeeAmount.hashCode()
    result = 31 * result + csFeeCcy.hashCode()
    result = 31 * result + csAddress.hashCode()
    result = 31 * result + csDistrictId.hashCode()
    result = 31 * result + csDistrictName.hashCode()
    result = 31 * result + isDigitalCard.hashCode()
    result = 31 * result + insuranceId.hashCode()
    result = 31 * result + insuranceType.hashCode()
    result = 31 * result + insuranceTypeName.hashCode()
    result = 31 * result + isUrgency.hashCode()
    result = 31 * result + source.hashCode()
    result = 31 * result + medium.hashCode()
    result = 31 * result + campaignName.hashCode()
    result = 31 * result + csUrgentFee.hashCode()
    result = 31 * result + csUrgentCcy.hashCode()
    result = 31 * result + contactId.hashCode()
    return result
  }

  // Each value is shown through its wrapper's own toString, so absent and defined fields both
  // appear in the text. The output lists all 34 fields, including name, address and phone values
  // when they are set.
  override fun toString(): String =
      "BusinessCardApplicationInput(appType=$appType, cisId=$cisId, clientKey=$clientKey, mainAcctKey=$mainAcctKey, mainAcctNo=$mainAcctNo, mainCcy=$mainCcy, nameOnCard=$nameOnCard, product=$product, productName=$productName, regType=$regType, resClientKey=$resClientKey, streetId=$streetId, street=$street, district=$district, city=$city, periodType=$periodType, deliveryPhone=$deliveryPhone, csFlag=$csFlag, csFeeAmount=$csFeeAmount, csFeeCcy=$csFeeCcy, csAddress=$csAddress, csDistrictId=$csDistrictId, csDistrictName=$csDistrictName, isDigitalCard=$isDigitalCard, insuranceId=$insuranceId, insuranceType=$insuranceType, insuranceTypeName=$insuranceTypeName, isUrgency=$isUrgency, source=$source, medium=$medium, campaignName=$campaignName, csUrgentFee=$csUrgentFee, csUrgentCcy=$csUrgentCcy, contactId=$contactId)"
}
