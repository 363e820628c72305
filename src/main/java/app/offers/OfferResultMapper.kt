/*
 * Converts GraphQL results for business offers into domain models, and converts domain filters and
 * lead requests back into GraphQL input objects. Each public method handles one query or mutation
 * result and passes nested lists, fragments and enums to private helpers. The helpers return null
 * for null input instead of substituting defaults. Offer lists are unwrapped through Apollo
 * fragments with mapNotNull, so null entries are silently dropped, while a missing offer id throws
 * IllegalArgumentException from requireNotNull. The only held state is the injected ResultMapper,
 * so the methods can be called in any order.
 */
package app.offers

import app.banking.input.BenefitType
import app.banking.input.BusOfferLeadInfoRequest
import app.banking.input.ContactType
import app.banking.input.BusOffersFilterInput
import app.banking.input.ProcessingState
import app.business.offer.BusinessOffer
import app.business.offer.BusinessOfferAdditionalInfo
import app.business.offer.BusinessOfferBenefit
import app.business.offer.BusinessOfferCategory
import app.business.offer.BusinessOfferCompany
import app.business.offer.BusinessOfferDetails
import app.business.offer.BusinessOfferDocument
import app.business.offer.BusinessOfferFilterOptions
import app.business.offer.BusinessOfferInfoType
import app.business.offer.BusinessOfferKind
import app.business.offer.BusinessOfferLeadInfo
import app.business.offer.BusinessOfferLeadingRequest
import app.business.offer.BusinessOfferSegment
import app.business.offer.BusinessOfferTimer
import app.business.offer.BusinessOfferType
import app.business.offer.BusinessOffersDashboard
import app.business.offer.BusinessOffersFilter
import app.business.offer.OfferTimerState
import app.business.offer.OffersPagedData
import app.fragment3.BusOffer
import app.fragment3.BusOfferBenefit
import app.fragment3.BusOfferCategory
import app.fragment3.BusOfferOfferType
import app.mapper4.ResultMapper
import app.model.operation.OperationResult
import app.statement.BusinessOffersDashboardQuery
import app.statement.GetBusinessOffersDetailsQuery
import app.statement.GetFilterOffersQuery
import app.statement.GetOfferLeadInfoQuery
import app.statement.GetOffersFilterObjectsQuery
import app.statement.SendLeadInfoMutation
import com.apollographql.apollo.api.Input

/**
 * [OfferResultMapper]
 *
 * **Описание:**
 * Класс [OfferResultMapper] используется для маппинга результатов из GraphQL
 * в модели предложений, а также доменных фильтров и заявок во входные
 * параметры запросов.
 *
 * Преобразование выполняется путем создания объектов различных классов,
 * таких как [BusinessOfferCompany], [BusinessOfferCategory], [BusinessOfferDocument]
 * и т.д., которые содержат необходимые данные.
 */
class OfferResultMapper(
    private val operationResultMapper: ResultMapper,
){
    /**
     * Maps each listed contact type to the domain constant of the same name. A null argument, or
     * any other constant reaching the else branch, yields null rather than an exception. For
     * example, ContactType.PHONE_NUMBER becomes BusinessOfferInfoType.PHONE_NUMBER.
     */
    private fun mapInfoType(
        infoType: ContactType?,
    ): BusinessOfferInfoType? {
        return when(infoType) {
            ContactType.ADDRESS_TEXT -> BusinessOfferInfoType.ADDRESS_TEXT
            ContactType.WEB_PAGE -> BusinessOfferInfoType.WEB_PAGE
            ContactType.PHONE_NUMBER -> BusinessOfferInfoType.PHONE_NUMBER
            ContactType.MAIL_ADDRESS -> BusinessOfferInfoType.MAIL_ADDRESS
            ContactType.FACEBOOK_PAGE -> BusinessOfferInfoType.FACEBOOK_PAGE
            ContactType.NONE -> BusinessOfferInfoType.NONE
            else -> null
        }
    }

    /**
     * Expects a list without null elements, since mapOfferDetails calls filterNotNull before
     * calling this. A null list stays null and an empty list gives an empty list. Each entry's
     * infoType goes through mapInfoType, so an unknown type produces an info entry whose type is
     * null.
     */
    private fun mapAdditionalInfos(
        additionalInfos: List<GetBusinessOffersDetailsQuery.AdditionalInfo>?,
    ): List<BusinessOfferAdditionalInfo>? {
        return additionalInfos?.map { additionalInfo ->
            BusinessOfferAdditionalInfo(
                additionalInfo.title,
                additionalInfo.icon,
                additionalInfo.description,
                mapInfoType(additionalInfo.infoType),
            )
        }
    }

    /**
     * Returns null when the fragment is missing. Otherwise percentage is copied unchanged and the
     * type goes through mapBenefitType, so an unlisted type still yields a benefit, with a null
     * kind.
     */
    private fun mapBenefit(
        benefit: BusOfferBenefit?,
    ): BusinessOfferBenefit? {
        return benefit?.run {
            BusinessOfferBenefit(percentage, mapBenefitType(type))
        }
    }

    /**
     * A null company gives null; otherwise only name and iconUrl are carried over.
     */
    private fun mapCompany(
        company: GetBusinessOffersDetailsQuery.Company?,
    ): BusinessOfferCompany? {
        return company?.run {
            BusinessOfferCompany(name, iconUrl)
        }
    }

    /**
     * Shared by mapOfferBundle and mapSegmentBundle, which both unwrap the busOfferCategory
     * fragment first. Label, tag name and SVG icon are copied in that constructor order.
     */
    private fun mapCategories(
        categories: List<BusOfferCategory>?,
    ): List<BusinessOfferCategory>? {
        return categories?.map { category ->
            BusinessOfferCategory(
                category.categoryLabel,
                category.categoryTagName,
                category.iconSvg,
            )
        }
    }

    /**
     * Receives the detail query's documents with nulls already removed and keeps only name and
     * url.
     */
    private fun mapDocuments(
        documents: List<GetBusinessOffersDetailsQuery.Document>?,
    ): List<BusinessOfferDocument>? {
        return documents?.map { document ->
            BusinessOfferDocument(
                document.name,
                document.url,
            )
        }
    }

    /**
     * Segments are plain query objects rather than fragments, so the caller only filters out null
     * elements before this runs.
     */
    private fun mapSegments(
        segments: List<GetOffersFilterObjectsQuery.Segment>?,
    ): List<BusinessOfferSegment>? {
        return segments?.map { segment ->
            BusinessOfferSegment(segment.segmentLabel, segment.segmentTagName,)
        }
    }

    /**
     * Translates the four listed benefit types by name. A null type or any other constant gives
     * null.
     */
    private fun mapBenefitType(
        type: BenefitType?,
    ): BusinessOfferKind? {
        return when(type) {
            BenefitType.DISCOUNT -> BusinessOfferKind.DISCOUNT
            BenefitType.CASHBACK -> BusinessOfferKind.CASHBACK
            BenefitType.SPECIAL -> BusinessOfferKind.SPECIAL
            BenefitType.NONE -> BusinessOfferKind.NONE
            else -> null
        }
    }

    /**
     * A null timer gives null. The period is copied as is, and the state is resolved through
     * mapTimerState.
     */
    private fun mapTimer(
        timer: BusOffer.Timer?,
    ): BusinessOfferTimer? {
        return timer?.run {
            BusinessOfferTimer(
                period,
                mapTimerState(this.state),
            )
        }
    }

    /**
     * Only NEGATIVE, PENDING and INVERT have domain counterparts. A null state or any other
     * constant maps to null.
     */
    private fun mapTimerState(
        state: ProcessingState?,
    ): OfferTimerState? {
        return when(state) {
            ProcessingState.NEGATIVE -> OfferTimerState.NEGATIVE
            ProcessingState.PENDING -> OfferTimerState.PENDING
            ProcessingState.INVERT -> OfferTimerState.INVERT
            else -> null
        }
    }

    /**
     * Copies label, tag name, SVG icon and color of each offer type. It is used by both the
     * dashboard and the filter options mapping.
     */
    private fun mapTypes(
        types: List<BusOfferOfferType>?,
    ): List<BusinessOfferType>? {
        return types?.map { type ->
            BusinessOfferType(
                type.offerTypeLabel,
                type.offerTypeTagName,
                type.iconSvg,
                type.color,
            )
        }
    }

    /**
     * Used in mapOfferBundle for the closing, new and popular lists alike. An entry with a null id
     * makes requireNotNull throw IllegalArgumentException, which aborts the whole mapping rather
     * than skipping that offer. Timer and benefit use the same helpers as mapBusinessOffers.
     */
    private fun mapClosingOffers(
        closingOffers: List<BusOffer>?,
    ): List<BusinessOffer>? {
        return closingOffers?.map { closingOffer ->
            BusinessOffer(
                requireNotNull(closingOffer.id),
                closingOffer.companyName,
                closingOffer.offerImage,
                mapTimer(closingOffer.timer),
                mapBenefit(closingOffer.benefit?.fragments?.busOfferBenefit),
            )
        }
    }
    /**
     * Builds the lead mutation input positionally. Offer id and name come from the request itself,
     * contact fields come from its nested offerLeadInfo, and the two mail lists sit between email
     * and termsAndConditions. Every value, null or not, is wrapped with Input.optional.
     */
    fun toLeadingRequestFilter(
        leadingRequest: BusinessOfferLeadingRequest,
    ): BusOfferLeadInfoRequest {
        return BusOfferLeadInfoRequest(
            Input.optional(leadingRequest.offerId),
            Input.optional(leadingRequest.offerName),
            Input.optional(leadingRequest.offerLeadInfo.organizationName),
            Input.optional(leadingRequest.offerLeadInfo.identificationCode),
            Input.optional(leadingRequest.offerLeadInfo.fullName),
            Input.optional(leadingRequest.offerLeadInfo.phone),
            Input.optional(leadingRequest.offerLeadInfo.email),
            Input.optional(leadingRequest.employeeMails),
            Input.optional(leadingRequest.companyMails),
            Input.optional(leadingRequest.offerLeadInfo.termsAndConditions),
        )
    }

    /**
     * If categories, segments or offerTypes is itself null, the safe call keeps it null instead of
     * producing an empty list. Search text, flags, skip and take are passed through unchanged.
     */
    fun toBusinessOffersFilter(
        businessOffersFilter: BusinessOffersFilter,
    ): BusOffersFilterInput {
        // Categories, segments and types are sent as tag names only. Entries whose tagName is null
        // are dropped, so a filter where every tag is null is sent as an empty list, not as null.
        // The argument order must match the BusOffersFilterInput constructor.
        return BusOffersFilterInput(
            Input.optional(businessOffersFilter.searchString),
            Input.optional(businessOffersFilter.isPopular),
            Input.optional(businessOffersFilter.isSoonFinished),
            Input.optional(businessOffersFilter.isNew),
            Input.optional(businessOffersFilter.skip),
            Input.optional(businessOffersFilter.take),
            Input.optional(businessOffersFilter.categories?.mapNotNull { category ->
                category.tagName
            }),
            Input.optional(businessOffersFilter.segments?.mapNotNull { segment ->
                segment.tagName
            }),
            Input.optional(businessOffersFilter.offerTypes?.mapNotNull { type ->
                type.tagName
            }),
        )
    }

    /**
     * Null elements are removed from the document and additional info lists before mapping, while
     * a null list stays null. Mail lists and canOrderOffer are copied without conversion.
     */
    fun mapOfferDetails(
        result: GetBusinessOffersDetailsQuery.Result,
    ): BusinessOfferDetails {
        return BusinessOfferDetails(
            result.image,
            result.text,
            result.title,
            result.titleDescription,
            mapCompany(result.company),
            mapBenefit(result.benefit?.fragments?.busOfferBenefit),
            mapDocuments(result.document?.filterNotNull()),
            mapAdditionalInfos(result.additionalInfo?.filterNotNull()),
            result.companyMails,
            result.employeeMails,
            result.canOrderOffer,
        )
    }

    /**
     * Copies the six lead fields one to one, with no defaults for missing values. These carry the
     * same names that toLeadingRequestFilter later reads from offerLeadInfo.
     */
    fun mapSummary(
        result: GetOfferLeadInfoQuery.Result,
    ): BusinessOfferLeadInfo {
        return BusinessOfferLeadInfo(
            result.organizationName,
            result.identificationCode,
            result.fullName,
            result.phone,
            result.email,
            result.termsAndConditions,
        )
    }

    /**
     * Each of the five lists is unwrapped to its fragment, and entries that are null or have no
     * fragment are dropped. For example, closingOffers [A, null, B] gives two offers. A null list
     * stays null. Argument order is categories, closing, new, popular, then types.
     */
    fun mapOfferBundle(
        result: BusinessOffersDashboardQuery.Result,
    ): BusinessOffersDashboard {
        return BusinessOffersDashboard(
            mapCategories(result.categories?.mapNotNull { category ->
                category?.fragments?.busOfferCategory
            }),
            mapClosingOffers(result.closingOffers?.mapNotNull { offer ->
                offer?.fragments?.busOffer
            }),
            mapClosingOffers(result.newOffers?.mapNotNull { offer ->
                offer?.fragments?.busOffer
            }),
            mapClosingOffers(result.popularOffers?.mapNotNull { offer ->
                offer?.fragments?.busOffer
            }),
            mapTypes(result.types?.mapNotNull { type ->
                type?.fragments?.busOfferOfferType
            }),
        )
    }

    /**
     * Categories and types are unwrapped through fragments as in mapOfferBundle, whereas segments
     * need only filterNotNull.
     */
    fun mapSegmentBundle(
        result: GetOffersFilterObjectsQuery.Result,
    ): BusinessOfferFilterOptions {
        return BusinessOfferFilterOptions(
            mapCategories(result.categories?.mapNotNull { category ->
                category?.fragments?.busOfferCategory
            }),
            mapSegments(result.segments?.filterNotNull()),
            mapTypes(result.types?.mapNotNull { type ->
                type?.fragments?.busOfferOfferType
            })
        )
    }

    /**
     * Unlike the other methods, this one reads fragments without a safe call.
     */
    fun mapResult(
        result: SendLeadInfoMutation.Result,
    ): OperationResult {
        // Mapping the lead submission outcome is left to the shared ResultMapper, applied to the
        // operation result fragment.
        return operationResultMapper.mapResult(result.fragments.operationMutationResult)
    }

    /**
     * Turns one page of filtered offers into paged data and stores the filter alongside the offers
     * exactly as it was passed in.
     */
    fun mapBusinessOffers(
        businessOffers: GetFilterOffersQuery.FilterOffers,
        businessOffersFilter: BusinessOffersFilter,
    ): OffersPagedData<List<BusinessOffer>> {
        val offers = businessOffers.run {
            // A null offers list throws IllegalArgumentException. Within the list, an entry that
            // is null, or whose fragments or busOffer is null, is skipped.
            requireNotNull(this.offers).mapNotNull { offers ->
                offers?.run {
                    fragments?.run {
                        busOffer?.run {
                            // Same construction as mapClosingOffers: an offer with a null id
                            // throws and aborts the page instead of being dropped.
                            BusinessOffer(
                                requireNotNull(id),
                                companyName,
                                offerImage,
                                mapTimer(timer),
                                mapBenefit(benefit?.fragments?.busOfferBenefit),
                            )
                        }
                    }
                }
            }
        }
        return OffersPagedData(offers,businessOffersFilter)
    }
}
