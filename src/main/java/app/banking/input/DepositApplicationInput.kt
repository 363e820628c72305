/*
 * Carries the optional fields of a deposit application as Apollo Input wrappers and turns them
 * into a GraphQL input object. Every property defaults to Input.absent(), so a caller sets only
 * the fields it has and the marshaller skips the rest. marshaller() walks the properties in
 * declaration order, writing text with writeString and numbers or dates with writeCustom plus a
 * scalar type from GraphType. equals, hashCode and toString cover the same twenty-six properties,
 * so a property added to the constructor must also be added to all four methods.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.math.BigDecimal
import java.util.Date

/**
 * All properties are read-only vals, so changing a value means building a new instance; the blank
 * lines only group related fields and carry no meaning for serialization.
 */
class DepositApplicationInput(

    val prodType: Input<String> = Input.absent(),
    val cibProdType: Input<String> = Input.absent(),
    val intWithPeriodType: Input<String> = Input.absent(),
    val periodTypeName: Input<String> = Input.absent(),

    val depositName: Input<String> = Input.absent(),
    val ccy: Input<String> = Input.absent(),
    val amount: Input<BigDecimal> = Input.absent(),
    val srcAcctKey: Input<BigDecimal> = Input.absent(),
    val srcAcctNo: Input<String> = Input.absent(),
    val maturityDate: Input<Date> = Input.absent(),
    val acctKeyInt: Input<BigDecimal> = Input.absent(),
    val acctIntNo: Input<String> = Input.absent(),
    val techAccountKey: Input<BigDecimal> = Input.absent(),
    val techAccountNo: Input<String> = Input.absent(),
    val intRate: Input<BigDecimal> = Input.absent(),
    val intEfRate: Input<BigDecimal> = Input.absent(),
    val expBen: Input<BigDecimal> = Input.absent(),

    val source: Input<String> = Input.absent(),
    val medium: Input<String> = Input.absent(),
    val campaignName: Input<String> = Input.absent(),

    val irr: Input<BigDecimal> = Input.absent(),
    val agreeTypeId: Input<BigDecimal> = Input.absent(),
    val intRateGeL: Input<BigDecimal> = Input.absent(),
    val irr2: Input<BigDecimal> = Input.absent(),

    val purposeAmount: Input<BigDecimal> = Input.absent(),
    val purposeDescriptionKey: Input<String> = Input.absent(),
) : InputType {
    /**
     * The Input wrapper decides inclusion: an absent field is left out of the object entirely,
     * while a defined one is written even when its value is null, which sends an explicit null.
     * The string keys are the wire names, so renaming a Kotlin property does not change what the
     * server receives.
     */
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if(prodType.defined){
            // For example, an instance built with only prodType = Input.fromNullable("X") produces
            // an object holding just prodType, since every other branch sees defined == false.
            writer.writeString("prodType", prodType.value)
        }
        if(cibProdType.defined){
            writer.writeString("cibProdType", cibProdType.value)
        }
        if(intWithPeriodType.defined){
            writer.writeString("intWithPeriodType", intWithPeriodType.value)
        }
        if(periodTypeName.defined){
            writer.writeString("periodTypeName", periodTypeName.value)
        }
        if(depositName.defined){
            writer.writeString("depositName", depositName.value)
        }
        if(ccy.defined){
            writer.writeString("ccy", ccy.value)
        }
        if(amount.defined){
            // BigDecimal values go through writeCustom, so their serialized form comes from the
            // adapter the client has registered for GraphType.DECIMAL, not from this class.
            writer.writeCustom("amount", GraphType.DECIMAL,amount.value)
        }
        if(srcAcctKey.defined){
            // The key and number for an account are checked separately, so either can be sent
            // without the other.
            writer.writeCustom("srcAcctKey", GraphType.DECIMAL,srcAcctKey.value)
        }
        if(srcAcctNo.defined){
            writer.writeString("srcAcctNo", srcAcctNo.value)
        }
        if(maturityDate.defined){
            // Dates use a different scalar, GraphType.DATETIMEOFFSET, so the text format is set by
            // that scalar's adapter; the java.util.Date itself holds only an instant.
            writer.writeCustom("maturityDate", GraphType.DATETIMEOFFSET, maturityDate.value)
        }
        if(acctKeyInt.defined){
            writer.writeCustom("acctKeyInt", GraphType.DECIMAL, acctKeyInt.value)
        }
        if(acctIntNo.defined){
            writer.writeString("acctIntNo", acctIntNo.value)
        }
        if(techAccountKey.defined){
            writer.writeCustom("techAccountKey", GraphType.DECIMAL, techAccountKey.value)
        }
        if(techAccountNo.defined){
            writer.writeString("techAccountNo", techAccountNo.value)
        }
        if(intRate.defined){
            writer.writeCustom("intRate",GraphType.DECIMAL, intRate.value)
        }
        if(intEfRate.defined){
            writer.writeCustom("intEfRate", GraphType.DECIMAL, intEfRate.value)
        }
        if(expBen.defined){
            writer.writeCustom("expBen", GraphType.DECIMAL, expBen.value)
        }
        if(source.defined){
            writer.writeString("source", source.value)
        }
        if(medium.defined){
            writer.writeString("medium",medium.value)
        }
        if(campaignName.defined){
            writer.writeString("campaignName", campaignName.value)
        }
        // These four BigDecimal fields use the same DECIMAL scalar as the amounts above.
        if(irr.defined){
            writer.writeCustom("irr", GraphType.DECIMAL, irr.value)
        }
        if(agreeTypeId.defined){
            writer.writeCustom("agreeTypeId", GraphType.DECIMAL, agreeTypeId.value)
        }
        if(intRateGeL.defined){
            writer.writeCustom("intRateGeL", GraphType.DECIMAL, intRateGeL.value)
        }
        if(irr2.defined){
            writer.writeCustom("irr2", GraphType.DECIMAL, irr2.value)
        }
        if(purposeAmount.defined){
            writer.writeCustom("purposeAmount", GraphType.DECIMAL, purposeAmount.value)
        }
        // Fields reach the writer in the same order as these checks.
        if(purposeDescriptionKey.defined){
            writer.writeString("purposeDescriptionKey", purposeDescriptionKey.value)
        }
    }

    /**
     * Two instances are equal when every pair of Input wrappers is equal, compared in declaration
     * order and stopping at the first mismatch. Whether an absent field equals a defined null
     * depends on Input's own equals, not on this method.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check gives a quick true for the same reference; the type check below makes
        // comparison with any other class false, including null.
        if (this === other) return true
        if (other !is DepositApplicationInput) return false

        if (prodType != other.prodType) return false
        if (cibProdType != other.cibProdType) return false
        if (intWithPeriodType != other.intWithPeriodType) return false
        if (periodTypeName != other.periodTypeName) return false
        if (depositName != other.depositName) return false
        if (ccy != other.ccy) return false
        if (amount != other.amount) return false
        if (srcAcctKey != other.srcAcctKey) return false
        if (srcAcctNo != other.srcAcctNo) return false
        if (maturityDate != other.maturityDate) return false
        if (acctKeyInt != other.acctKeyInt) return false
        if (acctIntNo != other.acctIntNo) return false
        if (techAccountKey != other.techAccountKey) return false
        if (techAccountNo != other.techAccountNo) return false
        if (intRate != other.intRate) return false
        if (intEfRate != other.intEfRate) return false
        if (expBen != other.expBen) return false
        if (source != other.source) return false
        if (medium != other.medium) return false
        if (campaignName != other.campaignName) return false
        if (irr != other.irr) return false
        if (agreeTypeId != other.agreeTypeId) return false
        if (intRateGeL != other.intRateGeL) return false
        if (irr2 != other.irr2) return false
        if (purposeAmount != other.purposeAmount) return false
        if (purposeDescriptionKey != other.purposeDescriptionKey) return false

        return true
    }

    /**
     * Folds the same properties equals uses with a multiplier of 31, so equal instances hash
     * alike. With two fields hashing to 1 and 2 the result is 31 * 1 + 2 = 33. Int multiplication
     * wraps on overflow without error, so large results may be negative.
     */
    override fun hashCode(): Int {
        var result = prodType.hashCode()
        result = 31 * result + cibProdType.hashCode()
        result = 31 * result + intWithPeriodType.hashCode()
        result = 31 * result + periodTypeName.hashCode()
        result = 31 * result + depositName.hashCode()
        result = 31 * result + ccy.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + srcAcctKey.hashCode()
        result = 31 * result + srcAcctNo.hashCode()
        result = 31 * result + maturityDate.hashCode()
        result = 31 * result + acctKeyInt.hashCode()
        result = 31 * result + acctIntNo.hashCode()
        result = 31 * result + techAccountKey.hashCode()
        result = 31 * result + techAccountNo.hashCode()
        result = 31 * result + intRate.hashCode()
        result = 31 * result + intEfRate.hashCode()
        result = 31 * result + expBen.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + campaignName.hashCode()
        result = 31 * result + irr.hashCode()
        result = 31 * result + agreeTypeId.hashCode()
        result = 31 * result + intRateGeL.hashCode()
        result = 31 * result + irr2.hashCode()
        result = 31 * result + purposeAmount.hashCode()
        result = 31 * result + purposeDescriptionKey.hashCode()
        return result
    }

    /**
     * Each Input is printed through its own toString, so the output shows the wrapper text rather
     * than bare values, and absent fields are listed as well.
     */
    override fun toString(): String {
        return "DepositApplicationInput(prodType=$prodType, cibProdType=$cibProdType, intWithPeriodType=$intWithPeriodType, periodTypeName=$periodTypeName, depositName=$depositName, ccy=$ccy, amount=$amount, srcAcctKey=$srcAcctKey, srcAcctNo=$srcAcctNo, maturityDate=$maturityDate, acctKeyInt=$acctKeyInt, acctIntNo=$acctIntNo, techAccountKey=$techAccountKey, techAccountNo=$techAccountNo, intRate=$intRate, intEfRate=$intEfRate, expBen=$expBen, source=$source, medium=$medium, campaignName=$campaignName, irr=$irr, agreeTypeId=$agreeTypeId, intRateGeL=$intRateGeL, irr2=$irr2, purposeAmount=$purposeAmount, purposeDescriptionKey=$purposeDescriptionKey)"
    }
}
