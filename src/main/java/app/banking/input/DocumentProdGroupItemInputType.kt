package app.banking.input

import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

/**
 * Note the crossed types: prodGroup holds a TransferDirection while documentDirection holds a
 * ProductCode; the keys written follow the property names.
 */
data class DocumentProdGroupItemInputType(
    val prodGroupName: l_2<String?> = l_2.c.a(),
    val isTreasure: l_2<Boolean?> = l_2.c.a(),
    val prodGroupDirection: l_2<String?> = l_2.c.a(),
    val prodGroup: l_2<TransferDirection?> = l_2.c.a(),
    val documentDirection: l_2<ProductCode?> = l_2.c.a()
) : m_2 {
    override fun marshaller(): f_2 = object : f_2 {
        override fun marshal(writer: g_2) {
            // Only inputs flagged as defined are written; enums are sent as their raw value.
            if (this@DocumentProdGroupItemInputType.prodGroupName.b) {
                writer.a("prodGroupName", this@DocumentProdGroupItemInputType.prodGroupName.a)
            }
            if (this@DocumentProdGroupItemInputType.isTreasure.b) {
                writer.g("isTreasure", this@DocumentProdGroupItemInputType.isTreasure.a)
            }
            if (this@DocumentProdGroupItemInputType.prodGroupDirection.b) {
                writer.a("prodGroupDirection", this@DocumentProdGroupItemInputType.prodGroupDirection.a)
            }
            if (this@DocumentProdGroupItemInputType.prodGroup.b) {
                // A defined but null enum passes null through the safe call, so the key is written
                // with a null value rather than skipped.
                writer.a("prodGroup", this@DocumentProdGroupItemInputType.prodGroup.a?.a())
            }
            if (this@DocumentProdGroupItemInputType.documentDirection.b) {
                writer.a("documentDirection", this@DocumentProdGroupItemInputType.documentDirection.a?.a())
            }
        }
    }
}
