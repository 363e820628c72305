/*
 * Turns an optional set of bus offer filters and paging values into named input fields. Each
 * property is an Input wrapper that starts absent. The object returned by marshaller walks the
 * properties in declaration order and writes only those whose defined flag is set. It picks
 * writeString, writeBoolean, writeInt or writeList according to the property's type. Each list
 * property is written through an anonymous ListWriter, which sends every element as a string when
 * the writer asks for the items.
 */
package app.banking.input

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

/**
 * Each inner type is nullable, so a property has three states: absent, which leaves the key out;
 * defined and holding null, which writes the key with null; or defined with a value.
 */
data class BusOffersFilterInput constructor(
    val searchString: Input<String?> = Input.absent(),
    val isPopular: Input<Boolean?> = Input.absent(),
    val isSoonFinished: Input<Boolean?> = Input.absent(),
    val isNew: Input<Boolean?> = Input.absent(),
    val skip: Input<Int?> = Input.absent(),
    val take: Input<Int?> = Input.absent(),
    val categories: Input<List<String?>?> = Input.absent(),
    val segments: Input<List<String?>?> = Input.absent(),
    val offerTypes: Input<List<String?>?> = Input.absent()
) : InputType {
    /**
     * A new marshaller object is built on each call, and it reads this instance's values only when
     * marshal runs.
     */
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            if (this@BusOffersFilterInput.searchString.defined) {
                writer.writeString("searchString", this@BusOffersFilterInput.searchString.value)
            }
            if (this@BusOffersFilterInput.isPopular.defined) {
                writer.writeBoolean("isPopular", this@BusOffersFilterInput.isPopular.value)
            }
            if (this@BusOffersFilterInput.isSoonFinished.defined) {
                writer.writeBoolean("isSoonFinished", this@BusOffersFilterInput.isSoonFinished.value)
            }
            if (this@BusOffersFilterInput.isNew.defined) {
                writer.writeBoolean("isNew", this@BusOffersFilterInput.isNew.value)
            }
            // Paging values are independent: with skip defined as 20 and take defined as 10, skip
            // 20 is written and then take 10, while if only take is defined, no skip key is
            // written at all.
            if (this@BusOffersFilterInput.skip.defined) {
                writer.writeInt("skip", this@BusOffersFilterInput.skip.value)
            }
            if (this@BusOffersFilterInput.take.defined) {
                writer.writeInt("take", this@BusOffersFilterInput.take.value)
            }
            if (this@BusOffersFilterInput.categories.defined) {
                // A null list is passed to writer.writeList as null rather than as an empty list writer,
                // so an explicit null stays distinct from an empty list.
                this@BusOffersFilterInput.categories.value.let { writer.writeList("categories", if (it == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        // Here it is the non-null list captured by let, but its items may still be
                        // null, and each one goes to writeString unchanged.
                        it.forEach { item -> listItemWriter.writeString(item) }
                    }
                }) }
            }
            if (this@BusOffersFilterInput.segments.defined) {
                // Segments follow the same pattern as categories; the list is iterated only when
                // the writer calls write on the ListWriter.
                this@BusOffersFilterInput.segments.value.let { writer.writeList("segments", if (it == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        it.forEach { item -> listItemWriter.writeString(item) }
                    }
                }) }
            }
            if (this@BusOffersFilterInput.offerTypes.defined) {
                // OfferTypes also use that pattern; a defined but empty list still writes the key,
                // with a list that has no items.
                this@BusOffersFilterInput.offerTypes.value.let { writer.writeList("offerTypes", if (it == null) null else object : InputFieldWriter.ListWriter {
                    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                        it.forEach { item -> listItemWriter.writeString(item) }
                    }
                }) }
            }
        }
    }
}
