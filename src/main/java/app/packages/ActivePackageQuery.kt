package app.packages

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import app.fragment3.ColorBackground
import app.fragment3.PackageDetail

/** ------------------------------------------------------------
 *  Active package query
 */
class ActivePackageQuery {

    /**
     * Root of the response: it holds only the optional packagesView object, and every level below
     * it is nullable, so callers must null-check each step down to the active package.
     */
    class Data {
        companion object {
            /**
             * The last argument before the conditions marks the field optional, so an absent or
             * null packagesView leaves the property null instead of failing the read.
             */
            private val PACKAGES_VIEW_FIELD = ResponseField.forObject("packagesView", "packagesView", null, true, null)

            /**
             * Adapter so the reader can build a nested PackagesView from the sub-reader it hands
             * over for this object.
             */
            private val PackagesViewReader = object : Function1<ResponseReader, PackagesView> {
                override operator fun invoke(reader: ResponseReader): PackagesView {
                    return PackagesView.read(reader)
                }
            }

            /** ------------------------------------------------------------
             *  JSON response reader
             */
            fun read(reader: ResponseReader): Data {
                // A fresh Data is built on each read, so results of separate responses never share
                // state.
                return Data().apply {
                    packagesView = reader.readObject(PACKAGES_VIEW_FIELD, PackagesViewReader)
                }
            }
        }

        var packagesView: PackagesView? = null
    }

    /**
     * Wrapper for one additionalBenefits list element; its only content is the detail object,
     * which in turn carries the PackageDetail fragment.
     */
    class AdditionalBenefit {
        companion object {
            /**
             * The response name and field name are the same, so the JSON key read and written is
             * "additionalBenefitDetail".
             */
            private val ADDITIONAL_BENEFIT_DETAIL_FIELD = ResponseField.forObject("additionalBenefitDetail", "additionalBenefitDetail", null, true, null)

            private val AdditionalBenefitDetailReader = object : Function1<ResponseReader, AdditionalBenefitDetail> {
                override operator fun invoke(reader: ResponseReader): AdditionalBenefitDetail {
                    return AdditionalBenefitDetail.read(reader)
                }
            }

            /** ------------------------------------------------------------
             *  JSON response reader
             */
            fun read(reader: ResponseReader): AdditionalBenefit {
                return AdditionalBenefit().apply {
                    additionalBenefitDetail = reader.readObject(ADDITIONAL_BENEFIT_DETAIL_FIELD, AdditionalBenefitDetailReader)
                }
            }
        }

        var additionalBenefitDetail: AdditionalBenefitDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null detail passes a null marshaller, which writes the field as null rather
                // than skipping it, so reading and writing stay symmetric.
                writer.writeObject(ADDITIONAL_BENEFIT_DETAIL_FIELD, additionalBenefitDetail?.marshaller())
            }
        }
    }

    /**
     * Same shape as AdditionalBenefit, but for elements of the benefits list.
     */
    class Benefit {
        companion object {
            private val BENEFIT_DETAIL_FIELD = ResponseField.forObject("benefitDetail", "benefitDetail", null, true, null)

            private val BenefitDetailReader = object : Function1<ResponseReader, BenefitDetail> {
                override operator fun invoke(reader: ResponseReader): BenefitDetail {
                    return BenefitDetail.read(reader)
                }
            }

            /**
             * Reads the optional benefitDetail object; a missing key leaves benefitDetail null.
             */
            fun read(reader: ResponseReader): Benefit {
                return Benefit().apply {
                    benefitDetail = reader.readObject(BENEFIT_DETAIL_FIELD, BenefitDetailReader)
                }
            }
        }

        var benefitDetail: BenefitDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null detail writes the field as null.
                writer.writeObject(BENEFIT_DETAIL_FIELD, benefitDetail?.marshaller())
            }
        }
    }

    /**
     * Element type of StartupBenefits.items, not of a list directly on ActivePackage.
     */
    class StartupBenefit {
        companion object {
            private val STARTUP_BENEFIT_DETAIL_FIELD = ResponseField.forObject("startupBenefitDetail", "startupBenefitDetail", null, true, null)

            private val StartupBenefitDetailReader = object : Function1<ResponseReader, StartupBenefitDetail> {
                override operator fun invoke(reader: ResponseReader): StartupBenefitDetail {
                    return StartupBenefitDetail.read(reader)
                }
            }

            /**
             * Reads the optional startupBenefitDetail object; a missing key leaves it null.
             */
            fun read(reader: ResponseReader): StartupBenefit {
                return StartupBenefit().apply {
                    startupBenefitDetail = reader.readObject(STARTUP_BENEFIT_DETAIL_FIELD, StartupBenefitDetailReader)
                }
            }
        }

        var startupBenefitDetail: StartupBenefitDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null detail writes the field as null.
                writer.writeObject(STARTUP_BENEFIT_DETAIL_FIELD, startupBenefitDetail?.marshaller())
            }
        }
    }

    /**
     * Element type of the cards list.
     */
    class Card {
        companion object {
            private val CARD_DETAIL_FIELD = ResponseField.forObject("cardDetail", "cardDetail", null, true, null)

            private val CardDetailReader = object : Function1<ResponseReader, CardDetail> {
                override operator fun invoke(reader: ResponseReader): CardDetail {
                    return CardDetail.read(reader)
                }
            }

            /**
             * Reads the optional cardDetail object; a missing key leaves it null.
             */
            fun read(reader: ResponseReader): Card {
                return Card().apply {
                    cardDetail = reader.readObject(CARD_DETAIL_FIELD, CardDetailReader)
                }
            }
        }

        var cardDetail: CardDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null detail writes the field as null.
                writer.writeObject(CARD_DETAIL_FIELD, cardDetail?.marshaller())
            }
        }
    }

    /**
     * Intermediate level between Data and ActivePackage; it carries nothing but activePackage.
     */
    class PackagesView {
        companion object {
            private val ACTIVE_PACKAGE_FIELD = ResponseField.forObject("activePackage", "activePackage", null, true, null)

            private val ActivePackageReader = object : Function1<ResponseReader, ActivePackage> {
                override operator fun invoke(reader: ResponseReader): ActivePackage {
                    return ActivePackage.read(reader)
                }
            }

            /**
             * Reads the optional activePackage object; a missing key leaves it null.
             */
            fun read(reader: ResponseReader): PackagesView {
                return PackagesView().apply {
                    activePackage = reader.readObject(ACTIVE_PACKAGE_FIELD, ActivePackageReader)
                }
            }
        }

        var activePackage: ActivePackage? = null
    }

    /**
     * The three list fields are read with forList, while startupBenefits is an object that wraps
     * its own items list, so its elements sit one level deeper than benefits or cards.
     */
    class ActivePackage {
        companion object {
            /**
             * Each field name here must match the key used in the selection set, since it is the
             * key looked up in the response.
             */
            private val ADDITIONAL_BENEFITS_FIELD = ResponseField.forList("additionalBenefits", "additionalBenefits", null, true, null)
            private val BENEFITS_FIELD = ResponseField.forList("benefits", "benefits", null, true, null)
            private val CARDS_FIELD = ResponseField.forList("cards", "cards", null, true, null)
            /**
             * startupBenefits is an object, not a list, so it uses forObject; the list lives in
             * StartupBenefits.items.
             */
            private val STARTUP_BENEFITS_FIELD = ResponseField.forObject("startupBenefits", "startupBenefits", null, true, null)
            private val BACKGROUND_FIELD = ResponseField.forObject("background", "background", null, true, null)

            /**
             * List readers get a ListItemReader per element and must step into that element's
             * object with the inner reader before the element type's read can run.
             */
            val AdditionalBenefitListReader = object : Function1<ResponseReader.ListItemReader, AdditionalBenefit> {
                override operator fun invoke(reader: ResponseReader.ListItemReader): AdditionalBenefit {
                    return reader.readObject(AdditionalBenefitReader)
                }

                // Reachable only through this anonymous object, so each list reader keeps its own
                // element adapter.
                val AdditionalBenefitReader = object : Function1<ResponseReader, AdditionalBenefit> {
                    override operator fun invoke(reader: ResponseReader): AdditionalBenefit {
                        return AdditionalBenefit.read(reader)
                    }
                }
            }

            /**
             * Background holds only a fragment, so its reader goes straight to Background.read.
             */
            val BackgroundReader = object : Function1<ResponseReader, Background> {
                override operator fun invoke(reader: ResponseReader): Background {
                    return Background.read(reader)
                }
            }

            val BenefitListReader = object : Function1<ResponseReader.ListItemReader, Benefit> {
                override operator fun invoke(reader: ResponseReader.ListItemReader): Benefit {
                    return reader.readObject(BenefitReader)
                }

                val BenefitReader = object : Function1<ResponseReader, Benefit> {
                    override operator fun invoke(reader: ResponseReader): Benefit {
                        return Benefit.read(reader)
                    }
                }
            }

            val CardListReader = object : Function1<ResponseReader.ListItemReader, Card> {
                override operator fun invoke(reader: ResponseReader.ListItemReader): Card {
                    return reader.readObject(CardReader)
                }

                val CardReader = object : Function1<ResponseReader, Card> {
                    override operator fun invoke(reader: ResponseReader): Card {
                        return Card.read(reader)
                    }
                }
            }

            val StartupBenefitsReader = object : Function1<ResponseReader, StartupBenefits> {
                override operator fun invoke(reader: ResponseReader): StartupBenefits {
                    return StartupBenefits.read(reader)
                }
            }

            /**
             * Each field is optional, so any of the five can come back null. A list that is
             * present may still hold null elements, as the List<T?> types allow.
             */
            fun read(reader: ResponseReader): ActivePackage {
                return ActivePackage().apply {
                    // The list reader runs once per element, and the result keeps the element
                    // order of the response.
                    additionalBenefits = reader.readList(ADDITIONAL_BENEFITS_FIELD, AdditionalBenefitListReader)
                    benefits = reader.readList(BENEFITS_FIELD, BenefitListReader)
                    cards = reader.readList(CARDS_FIELD, CardListReader)
                    startupBenefits = reader.readObject(STARTUP_BENEFITS_FIELD, StartupBenefitsReader)
                    background = reader.readObject(BACKGROUND_FIELD, BackgroundReader)
                }
            }

            /**
             * A null list writes no elements; a null element writes a null entry, so the element
             * count is kept.
             */
            val AdditionalBenefitListWriter = object : Function2<List<AdditionalBenefit?>?, ResponseWriter.ListItemWriter, Unit> {
                override operator fun invoke(list: List<AdditionalBenefit?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }

            /**
             * Same null handling as the additionalBenefits writer.
             */
            val BenefitListWriter = object : Function2<List<Benefit?>?, ResponseWriter.ListItemWriter, Unit> {
                override operator fun invoke(list: List<Benefit?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }

            /**
             * Same null handling as the additionalBenefits writer.
             */
            val CardListWriter = object : Function2<List<Card?>?, ResponseWriter.ListItemWriter, Unit> {
                override operator fun invoke(list: List<Card?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }
        }

        /**
         * Element types are nullable because the response may hold null entries inside a list that
         * is present.
         */
        var additionalBenefits: List<AdditionalBenefit?>? = null
        var benefits: List<Benefit?>? = null
        var cards: List<Card?>? = null
        var startupBenefits: StartupBenefits? = null
        var background: Background? = null
    }

    /**
     * The four detail classes differ only in name; each holds the same PackageDetail fragment in
     * value.
     */
    class AdditionalBenefitDetail {
        companion object {
            /**
             * Fragment fields are keyed on "__typename", which the reader uses to decide whether
             * the fragment applies to this object.
             */
            private val FRAGMENT_FIELD = ResponseField.forFragment("__typename", "__typename", null)

            private val PackageDetailReader = object : Function1<ResponseReader, PackageDetail> {
                override operator fun invoke(reader: ResponseReader): PackageDetail {
                    return PackageDetail.read(reader)
                }
            }

            fun read(reader: ResponseReader): AdditionalBenefitDetail {
                return AdditionalBenefitDetail().apply {
                    // value stays null when the fragment is not read for this object.
                    value = reader.readFragment(FRAGMENT_FIELD, PackageDetailReader)
                }
            }
        }

        var value: PackageDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // A null fragment passes a null marshaller to writeFragment.
                writer.writeFragment(value?.marshaller())
            }
        }
    }

    class BenefitDetail {
        companion object {
            private val FRAGMENT_FIELD = ResponseField.forFragment("__typename", "__typename", null)

            private val PackageDetailReader = object : Function1<ResponseReader, PackageDetail> {
                override operator fun invoke(reader: ResponseReader): PackageDetail {
                    return PackageDetail.read(reader)
                }
            }

            /**
             * Same fragment read as AdditionalBenefitDetail; value stays null when the fragment is
             * not read.
             */
            fun read(reader: ResponseReader): BenefitDetail {
                return BenefitDetail().apply {
                    value = reader.readFragment(FRAGMENT_FIELD, PackageDetailReader)
                }
            }
        }

        var value: PackageDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeFragment(value?.marshaller())
            }
        }
    }

    class CardDetail {
        companion object {
            private val FRAGMENT_FIELD = ResponseField.forFragment("__typename", "__typename", null)

            private val PackageDetailReader = object : Function1<ResponseReader, PackageDetail> {
                override operator fun invoke(reader: ResponseReader): PackageDetail {
                    return PackageDetail.read(reader)
                }
            }

            /**
             * Same fragment read as AdditionalBenefitDetail.
             */
            fun read(reader: ResponseReader): CardDetail {
                return CardDetail().apply {
                    value = reader.readFragment(FRAGMENT_FIELD, PackageDetailReader)
                }
            }
        }

        var value: PackageDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeFragment(value?.marshaller())
            }
        }
    }

    class StartupBenefitDetail {
        companion object {
            private val FRAGMENT_FIELD = ResponseField.forFragment("__typename", "__typename", null)

            private val PackageDetailReader = object : Function1<ResponseReader, PackageDetail> {
                override operator fun invoke(reader: ResponseReader): PackageDetail {
                    return PackageDetail.read(reader)
                }
            }

            /**
             * Same fragment read as AdditionalBenefitDetail.
             */
            fun read(reader: ResponseReader): StartupBenefitDetail {
                return StartupBenefitDetail().apply {
                    value = reader.readFragment(FRAGMENT_FIELD, PackageDetailReader)
                }
            }
        }

        var value: PackageDetail? = null

        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeFragment(value?.marshaller())
            }
        }
    }

    /**
     * Wrapper object whose only field is the items list of StartupBenefit.
     */
    class StartupBenefits {
        companion object {
            private val ITEMS_FIELD = ResponseField.forList("items", "items", null, true, null)

            /**
             * Like the ActivePackage list readers, this steps into each element's object before
             * StartupBenefit.read.
             */
            val StartupBenefitListReader = object : Function1<ResponseReader.ListItemReader, StartupBenefit> {
                override operator fun invoke(reader: ResponseReader.ListItemReader): StartupBenefit {
                    return reader.readObject(StartupBenefitReader)
                }

                val StartupBenefitReader = object : Function1<ResponseReader, StartupBenefit> {
                    override operator fun invoke(reader: ResponseReader): StartupBenefit {
                        return StartupBenefit.read(reader)
                    }
                }
            }

            fun read(reader: ResponseReader): StartupBenefits {
                return StartupBenefits().apply {
                    // A missing items key leaves items null, which differs from an empty list.
                    items = reader.readList(ITEMS_FIELD, StartupBenefitListReader)
                }
            }

            /**
             * A null list writes no elements; a null element writes a null entry.
             */
            val StartupBenefitListWriter = object : Function2<List<StartupBenefit?>?, ResponseWriter.ListItemWriter, Unit> {
                override operator fun invoke(list: List<StartupBenefit?>?, listItemWriter: ResponseWriter.ListItemWriter) {
                    list?.forEach {
                        listItemWriter.writeObject(it?.marshaller())
                    }
                }
            }
        }

        var items: List<StartupBenefit?>? = null
    }

    /**
     * Holds the ColorBackground fragment, resolved through "__typename" like the detail classes.
     */
    class Background {
        companion object {
            private val FRAGMENT_FIELD = ResponseField.forFragment("__typename", "__typename", null)

            private val ColorBackgroundReader = object : Function1<ResponseReader, ColorBackground> {
                override operator fun invoke(reader: ResponseReader): ColorBackground {
                    return ColorBackground.read(reader)
                }
            }

            fun read(reader: ResponseReader): Background {
                return Background().apply {
                    // colorBackground stays null when the fragment is not read for this object.
                    colorBackground = reader.readFragment(FRAGMENT_FIELD, ColorBackgroundReader)
                }
            }
        }

        var colorBackground: ColorBackground? = null
    }

    /**
     * Maps the response into [Data].
     */
    class ResponseMapper : ResponseFieldMapper<Data> {
        /**
         * Entry point for parsing the whole response, from the root of the tree.
         */
        override fun map(responseReader: ResponseReader): Data {
            return Data.read(responseReader)
        }
    }
}
