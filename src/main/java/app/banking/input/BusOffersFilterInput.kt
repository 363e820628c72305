package app.banking.input

import a3.f_2
import a3.g_2
import y2.l_2
import y2.m_2

/**
 * Each filter wraps a nullable value, so a field can be left out (b false) or written as an
 * explicit null (b true, a null).
 */
data class BusOffersFilterInput constructor(
    val searchString: l_2<String?> = l_2.c.a(),
    val isPopular: l_2<Boolean?> = l_2.c.a(),
    val isSoonFinished: l_2<Boolean?> = l_2.c.a(),
    val isNew: l_2<Boolean?> = l_2.c.a(),
    val skip: l_2<Int?> = l_2.c.a(),
    val take: l_2<Int?> = l_2.c.a(),
    val categories: l_2<List<String?>?> = l_2.c.a(),
    val segments: l_2<List<String?>?> = l_2.c.a(),
    val offerTypes: l_2<List<String?>?> = l_2.c.a()
) : m_2 {
    override fun marshaller(): f_2 = object : f_2 {
        override fun marshal(writer: g_2) {
            if (this@BusOffersFilterInput.searchString.b) {
                writer.a("searchString", this@BusOffersFilterInput.searchString.a)
            }
            if (this@BusOffersFilterInput.isPopular.b) {
                writer.g("isPopular", this@BusOffersFilterInput.isPopular.a)
            }
            if (this@BusOffersFilterInput.isSoonFinished.b) {
                writer.g("isSoonFinished", this@BusOffersFilterInput.isSoonFinished.a)
            }
            if (this@BusOffersFilterInput.isNew.b) {
                writer.g("isNew", this@BusOffersFilterInput.isNew.a)
            }
            // skip and take are written as given; no range check is made on either here.
            if (this@BusOffersFilterInput.skip.b) {
                writer.b("skip", this@BusOffersFilterInput.skip.a)
            }
            if (this@BusOffersFilterInput.take.b) {
                writer.b("take", this@BusOffersFilterInput.take.a)
            }
            if (this@BusOffersFilterInput.categories.b) {
                // A null list is passed to writer.e as null rather than as an empty list writer,
                // so an explicit null stays distinct from an empty list.
                this@BusOffersFilterInput.categories.a.let { writer.e("categories", if (it == null) null else object : g_2.c_2 {
                    override fun write(listItemWriter: g_2.b_2) {
                        // Items are written in list order, and null items are passed to
                        // listItemWriter as they are.
                        it.forEach { item -> listItemWriter.a(item) }
                    }
                }) }
            }
            if (this@BusOffersFilterInput.segments.b) {
                this@BusOffersFilterInput.segments.a.let { writer.e("segments", if (it == null) null else object : g_2.c_2 {
                    override fun write(listItemWriter: g_2.b_2) {
                        it.forEach { item -> listItemWriter.a(item) }
                    }
                }) }
            }
            if (this@BusOffersFilterInput.offerTypes.b) {
                this@BusOffersFilterInput.offerTypes.a.let { writer.e("offerTypes", if (it == null) null else object : g_2.c_2 {
                    override fun write(listItemWriter: g_2.b_2) {
                        it.forEach { item -> listItemWriter.a(item) }
                    }
                }) }
            }
        }
    }
}
