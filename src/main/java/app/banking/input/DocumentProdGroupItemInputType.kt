/*
 * Holds one product-group item as an Apollo input object with five optional fields and serializes
 * it through marshaller(). Absent fields are skipped. A defined field is written under its own
 * key, and the two enum-typed fields are sent as their rawValue strings.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

data class DocumentProdGroupItemInputType(
    val prodGroupName: Input<String?> = Input.absent(),
    val isTreasure: Input<Boolean?> = Input.absent(),
    val prodGroupDirection: Input<String?> = Input.absent(),
    val prodGroup: Input<TransferDirection?> = Input.absent(),
    val documentDirection: Input<ProductCode?> = Input.absent()
) : InputType {
    /**
     * Each call builds a fresh marshaller that reads this instance's fields only when marshal
     * runs.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Only inputs flagged as defined are written; enums are sent as their raw value.
            if (this@DocumentProdGroupItemInputType.prodGroupName.defined) {
                writer.writeString("prodGroupName", this@DocumentProdGroupItemInputType.prodGroupName.value)
            }
            if (this@DocumentProdGroupItemInputType.isTreasure.defined) {
                writer.writeBoolean("isTreasure", this@DocumentProdGroupItemInputType.isTreasure.value)
            }
            if (this@DocumentProdGroupItemInputType.prodGroupDirection.defined) {
                writer.writeString("prodGroupDirection", this@DocumentProdGroupItemInputType.prodGroupDirection.value)
            }
            if (this@DocumentProdGroupItemInputType.prodGroup.defined) {
                // prodGroup holds a TransferDirection, so OUT is written as "OUT"; a defined null
                // becomes null through the safe call.
                writer.writeString("prodGroup", this@DocumentProdGroupItemInputType.prodGroup.value?.rawValue)
            }
            if (this@DocumentProdGroupItemInputType.documentDirection.defined) {
                // documentDirection holds a ProductCode, so PMI is written as "PMI".
                writer.writeString("documentDirection", this@DocumentProdGroupItemInputType.documentDirection.value?.rawValue)
            }
        }
    }
}
