/*
 * Builds a GraphQL input object from two booleans, a docType and a nested ScaConfirmationModel,
 * all wrapped in Apollo Inputs. The marshaller skips absent Inputs, sends docType as its rawValue
 * string and writes scaConfirmation as a nested object through that model's own marshaller.
 * equals, hashCode and toString cover the same four properties.
 */
package app.banking.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class SaveScaConfigResultInput(
    otpRequired: Input<Boolean> = Input.absent(),
    askAgain: Input<Boolean> = Input.absent(),
    docType: Input<PaymentCategory> = Input.absent(),
    scaConfirmation: Input<ScaConfirmationModel> = Input.absent()
) : InputType {

    /**
     * Constructor parameters are copied into these read-only properties, so the object cannot
     * change after construction.
     */
    val otpRequired: Input<Boolean> = otpRequired

    val askAgain: Input<Boolean> = askAgain

    val docType: Input<PaymentCategory> = docType

    val scaConfirmation: Input<ScaConfirmationModel> = scaConfirmation

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if(otpRequired.defined){
            writer.writeBoolean("otpRequired", otpRequired.value)
        }
        if(askAgain.defined){
            writer.writeBoolean("askAgain", askAgain.value)
        }
        if(docType.defined){
            // The safe call turns a defined Input holding null into an explicit null; otherwise
            // the value's rawValue string is sent, not its Kotlin name.
            writer.writeString("docType", docType.value?.rawValue)
        }
        if(scaConfirmation.defined){
            // The nested marshaller applies the same absent-skipping rule, so absent fields inside
            // scaConfirmation are left out too; a defined null writes a null object.
            writer.writeObject("scaConfirmation", scaConfirmation.value?.marshaller())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveScaConfigResultInput) return false

        if (otpRequired != other.otpRequired) return false
        if (askAgain != other.askAgain) return false
        if (docType != other.docType) return false
        if (scaConfirmation != other.scaConfirmation) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold over the four properties compared in equals.
     */
    override fun hashCode(): Int {
        var result = otpRequired.hashCode()
        result = 31 * result + askAgain.hashCode()
        result = 31 * result + docType.hashCode()
        result = 31 * result + scaConfirmation.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaveScaConfigResultInput(otpRequired=$otpRequired, askAgain=$askAgain, docType=$docType, scaConfirmation=$scaConfirmation)"
    }
}
