/*
 * Defines the sealed family of parameter objects that chat components hand around, each a data
 * class with its own fields. Variants that must cross a Parcel write their fields in a fixed order
 * and read them back in the same order through a CREATOR. Containers delegate to their children's
 * writeToParcel and CREATOR, so nested layouts stay in step. FAQItemParam is Parcelable but not a
 * ChatParam, and here it is parcelled as an element of FAQParam.
 */
package chat.param

import android.os.Parcel
import android.os.Parcelable
import app.accountselector.AccountSelectorComponentData
import app.model.OfferSliderItem
import app.model.EvvaViaComponent

sealed class ChatParam {

    data class ChipsParam(val title: String,
                          val payload: String,
                          val isLikeDislike: Boolean) : ChatParam()

    data class AccountsSelectorParam(val accounts: List<AccountSelectorComponentData>) : ChatParam()

    /**
     * Parcelled by hand: writeToParcel and EvvaViaParamCreator must list the five strings in the
     * same order, because a Parcel is read by position and carries no field names.
     */
    data class EvvaViaParam(val contractToolbarTitle: String,
                                val evvaViaHtml: String,
                                val buttonTitle: String,
                                val payload: String,
                                val disagreeTitle: String?) : ChatParam(), Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.apply {
                writeString(contractToolbarTitle)
                writeString(evvaViaHtml)
                writeString(buttonTitle)
                writeString(payload)
                // disagreeTitle is the only nullable field and is read back as is, while the four
                // strings before it are read with !!, so a null in any of them throws on reading.
                writeString(disagreeTitle)
            }
        }

        class EvvaViaParamCreator : Parcelable.Creator<EvvaViaParam> {
            override fun createFromParcel(parcel: Parcel): EvvaViaParam {
                return EvvaViaParam(
                    contractToolbarTitle = parcel.readString()!!,
                    evvaViaHtml = parcel.readString()!!,
                    buttonTitle = parcel.readString()!!,
                    payload = parcel.readString()!!,
                    disagreeTitle = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<EvvaViaParam?> {
                return arrayOfNulls(size)
            }

        }

        companion object {
            /**
             * Flattens the component: evvaViaHeader becomes contractToolbarTitle, and the button's
             * title and payload become two top-level fields.
             */
            fun create(evvaViaComponent: EvvaViaComponent): EvvaViaParam {

                val cmd = evvaViaComponent
                return EvvaViaParam(
                    contractToolbarTitle = cmd.evvaViaHeader,
                    evvaViaHtml = cmd.evvaViaHtml,
                    buttonTitle = cmd.button.title,
                    payload = cmd.button.payload,
                    disagreeTitle = cmd.disagreeTitle
                )
            }

            @JvmField
            val CREATOR: Parcelable.Creator<EvvaViaParam> = EvvaViaParamCreator()
        }
    }

    /**
     * Holds a callback rather than plain data, so unlike the parcelled variants it cannot be
     * written to a Parcel.
     */
    data class CalendarRangeParam(val isStartDate: Boolean,
                                  val rangeFormat: String,
                                  val datePattern: String,
                                  val onDateChosen: (timeInMillisUtc: Long) -> Unit) : ChatParam()

    data class ProductsSliderParam(val productTitle: String) : ChatParam()

    data class FAQItemParam(
    val question: String,
    val answer: String,
    val showAnswer: Boolean = false
    ) : Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(question)
            out.writeString(answer)
            // The Boolean goes out as 1 or 0, and the private constructor maps any nonzero int
            // back to true.
            out.writeInt(if (showAnswer) 1 else 0)
        }

        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * requires.
         */
        companion object CREATOR : Parcelable.Creator<FAQItemParam> {
            override fun createFromParcel(parcel: Parcel): FAQItemParam {
                return FAQItemParam(parcel)
            }

            override fun newArray(size: Int): Array<FAQItemParam?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
                question = parcel.readString()!!,
                answer = parcel.readString()!!,
                showAnswer = parcel.readInt() != 0)
    }

    data class FAQParam(
        val pageTitle: String,
        val faqData: List<FAQItemParam>,
        val openPosition: Int
    ) : ChatParam(), Parcelable {
        /**
         * The list length is written before the items so the reader knows how many to pull, and
         * openPosition comes after the list, so it must be read after the loop.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(pageTitle)
            out.writeInt(faqData.size)
            faqData.forEach { it.writeToParcel(out, flags) }
            out.writeInt(openPosition)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FAQParam> {
            override fun createFromParcel(parcel: Parcel): FAQParam {
                return FAQParam(parcel)
            }

            override fun newArray(size: Int): Array<FAQParam?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            pageTitle = parcel.readString()!!,
            faqData = mutableListOf<FAQItemParam>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(FAQItemParam.CREATOR.createFromParcel(parcel))
                }
            },
            openPosition = parcel.readInt()
        )
    }

    data class CardsSliderParam(val title: String?, val payload: String?) : ChatParam()

    data class OfferSliderParam(val offerDetails: OfferSliderItem) : ChatParam(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The layout is whatever OfferSliderItem writes, and the private constructor reads it
            // back through OfferSliderItem.CREATOR.
            offerDetails.writeToParcel(out, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<OfferSliderParam> {
            override fun createFromParcel(parcel: Parcel): OfferSliderParam {
                return OfferSliderParam(parcel)
            }

            override fun newArray(size: Int): Array<OfferSliderParam?> {
                return arrayOfNulls(size)
            }
        }

        private constructor(parcel: Parcel) : this(
            offerDetails = OfferSliderItem.CREATOR.createFromParcel(parcel)
        )
    }

    data class ServicesSliderParam(val title: String?, val payload: String?) : ChatParam()
}
