/*
 * Turns membership-package query and mutation responses into app model objects, and maps one
 * period value back to the API type. Each public map function takes one response and calls the
 * private helpers for nested parts. For each nested list, a null list stays null and null entries
 * are dropped. Icon and illustration paths are resolved against filesUrlBase, and API enums become
 * model enums, with null or unmatched values mapped to null. The class has no mutable state, so
 * its calls can run in any order.
 */
package app.mapper3

import app.banking.input.AccountManagerType
import app.banking.input.ActivityStatus as ActivityStatusType
import app.banking.input.InclusionStatus
import app.banking.input.PeriodType
import app.fragment3.PackageDetail
import app.fragment3.PackageItem
import app.mapper4.BackgroundMapper
import app.mapper4.ResultMapper
import app.membership.ActivePackage
import app.membership.ActivePackageAdditionalBenefit
import app.membership.ActiveMitaNo
import app.membership.ActiveMitaNoDetail
import app.membership.ActivePackageCard
import app.membership.ActivePackageInfo
import app.membership.ActivePackageStartupBenefit
import app.membership.ActivityStatus
import app.membership.BenefitType
import app.membership.CreatePackageValidationResult
import app.membership.IncludeFlag
import app.membership.InformationCard
import app.membership.PackageHeader
import app.membership.PackageModel
import app.membership.PackagePrice
import app.membership.PackageItem as PackageProduct
import app.membership.PackageServices
import app.membership.PricePeriod
import app.membership.StartupBenefit
import app.model.operation.EvvaVia
import app.packages.ActivePackageQuery
import app.packages.CreatePackageMutation
import app.packages.GetActivePackageInfoQuery
import app.packages.PackageEvvaViaQuery
import app.packages.PackagesQuery
import app.packages.ValidatePackageCreationQuery
import app.packages2.CreatePackageResult
import app.ui.ext.resolveRelativeUrl

/**
 * The constructor values are read-only collaborators. filesUrlBase is the base for every icon or
 * illustration path. The two mappers handle backgrounds and operation results.
 */
internal class ResponseMapper(
    private val filesUrlBase: String,
    private val backgroundMapper: BackgroundMapper,
    private val operationResultMapper: ResultMapper,
) {
    /**
     * The background chain uses a plain let, not ?.let, so mapColorBackground is called even when
     * background, fragments or colorBackground is null. It then receives null. A StartupBenefit is
     * always built, even when startupBenefits is null; in that case all four of its fields are
     * null.
     */
    fun mapMainResult(result: ActivePackageQuery.ActivePackage) =
        ActivePackage(
            additionalBenefits = mapAdditionalBenefits(result.additionalBenefits),
            background = result.background?.fragments?.colorBackground.let { backgroundMapper.mapColorBackground(it) },
            benefits = mapBenefits(result.benefits),
            cards = mapCards(result.cards),
            name = result.name,
            nameDescription = result.nameDescription,
            period = mapPeriod(result.period),
            periodDescription = result.periodDescription,
            price = result.price,
            startupBenefit =
                StartupBenefit(
                    benefits = mapOptionalBenefits(result.startupBenefits?.benefits)?.toMutableList(),
                    description = result.startupBenefits?.description,
                    icon = result.startupBenefits?.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
                    title = result.startupBenefits?.title,
                ),
            status = mapStatus(result.status),
            statusColor = result.statusColor,
            statusDescription = result.statusDescription,
        )

    /**
     * The icon is resolved only when present. The other fields are copied as they are.
     */
    fun mapDetailResult(result: GetActivePackageInfoQuery.ActivePackageInfo) =
        ActivePackageInfo(
            canView = result.canView,
            hasActivePackage = result.hasActivePackage,
            icon = result.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
            name = result.name,
        )

    /**
     * requireNotNull throws IllegalArgumentException when operationResult or its
     * operationMutationResult fragment is missing. The whole mapping then fails instead of
     * returning a result without an operation outcome.
     */
    fun mapAccountResult(result: CreatePackageMutation.CreatePackage) =
        CreatePackageResult(
            operationResult =
                operationResultMapper.mapResult(
                    requireNotNull(result.operationResult?.fragments?.operationMutationResult),
                ),
            successMessage = result.successMessage,
            successTitle = result.successTitle,
        )

    /**
     * Each package becomes one PackageModel. headers is required: a null headers list throws
     * IllegalArgumentException, while null entries inside it are skipped. A null packageServices
     * or products list is kept as null. The inner lambda parameter packageItem shadows the outer
     * one and refers to a product entry.
     */
    fun mapSections(result: List<PackagesQuery.Package>) =
        result.map { packageItem ->
            PackageModel(
                name = packageItem.name,
                nameDescription = packageItem.nameDescription,
                startupBenefitsPeriod = packageItem.startupBenefitsPeriod,
                headers =
                    requireNotNull(packageItem.headers).filterNotNull().map { header ->
                        mapHeader(header)
                    }.toMutableList(),
                services =
                    packageItem.packageServices?.filterNotNull()?.map { packageService ->
                        PackageServices(
                            title = packageService.title,
                            subTitle = packageService.subtitle,
                            products =
                                packageService.products?.filterNotNull()?.map { packageItem ->
                                    mapItem(packageItem.fragments.packageItem)
                                }?.toMutableList(),
                        )
                    }?.toMutableList(),
            )
        }

    /**
     * This is the reverse of mapPeriod. The when covers every PricePeriod constant with no else
     * branch, so adding a constant breaks compilation until it is mapped here.
     */
    fun toApiPeriod(period: PricePeriod) =
        when (period) {
            PricePeriod.MD -> PeriodType.MD
            PricePeriod.YA -> PeriodType.YA
        }

    /**
     * The response field text is stored as evvaViaText, and date and title are copied unchanged.
     */
    fun mapSummary(result: PackageEvvaViaQuery.PackageEvvaVia) =
        EvvaVia(date = result.date, title = result.title, evvaViaText = result.text)

    /**
     * The operation result has the same requireNotNull rule as mapAccountResult. A missing
     * informationCard stays null and does not throw.
     */
    fun mapTransactionResult(result: ValidatePackageCreationQuery.ValidatePackageCreation) =
        CreatePackageValidationResult(
            operationResult =
                operationResultMapper.mapResult(
                    requireNotNull(result.operationResult?.fragments?.operationMutationResult),
                ),
            startDate = result.startDate,
            informationCard =
                result.informationCard?.let {
                    // Only description and title are carried over to the model card.
                    mapInformationCard(it)
                },
        )

    /**
     * A null list returns null, and an empty list returns an empty list. The detail comes from the
     * packageDetail fragment and stays null when any link in that chain is null.
     */
    private fun mapAdditionalBenefits(additionalBenefits: List<ActivePackageQuery.AdditionalBenefit?>?) =
        additionalBenefits?.filterNotNull()?.map { additionalBenefit ->
            ActivePackageAdditionalBenefit(
                detail = mapPackageDetail(additionalBenefit.detail?.fragments?.packageDetail),
                icon = additionalBenefit.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
                title = additionalBenefit.title,
                type = mapProductType(additionalBenefit.type),
            )
        }

    /**
     * Benefits map to ActiveMitaNo, using the same null-list, null-entry and detail rules as
     * mapAdditionalBenefits.
     */
    private fun mapBenefits(benefits: List<ActivePackageQuery.Benefit?>?) =
        benefits?.filterNotNull()?.map { benefit ->
            ActiveMitaNo(
                description = benefit.description,
                detail = mapPackageDetail(benefit.detail?.fragments?.packageDetail),
                icon = benefit.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
                title = benefit.title,
            )
        }

    /**
     * all and used are copied unchanged. No check is made between them.
     */
    private fun mapCards(cards: List<ActivePackageQuery.Card?>?) =
        cards?.filterNotNull()?.map { card ->
            ActivePackageCard(
                all = card.all,
                detail = mapPackageDetail(card.detail?.fragments?.packageDetail),
                icon = card.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
                title = card.title,
                used = card.used,
            )
        }

    /**
     * The card is copied one field at a time.
     */
    private fun mapInformationCard(informationCard: ValidatePackageCreationQuery.InformationCard) =
        InformationCard(
            description = informationCard.description,
            title = informationCard.title,
        )

    /**
     * The else branch covers both null and any InclusionStatus constant not listed above; each
     * such case yields null.
     */
    private fun mapIncludeFlag(includeFlag: InclusionStatus?) =
        when (includeFlag) {
            InclusionStatus.NONE -> IncludeFlag.NONE
            InclusionStatus.INCLUDED -> IncludeFlag.INCLUDED
            InclusionStatus.NOT_INCLUDED -> IncludeFlag.NOT_INCLUDED
            else -> null
        }

    /**
     * Background is handled as in mapMainResult, so mapColorBackground can receive null. The price
     * is mapped only when present.
     */
    private fun mapHeader(header: PackagesQuery.Header) =
        PackageHeader(
            status = mapStatus(header.status),
            statusColor = header.statusColor,
            statusDescription = header.statusDescription,
            price = header.price?.let { mapPrice(it) },
            isDisabled = header.isDisabled,
            background =
                header.background
                    ?.fragments
                    ?.colorBackground
                    .let { backgroundMapper.mapColorBackground(it) },
        )

    /**
     * let only binds item to it for the constructor call; the result is the PackageProduct.
     */
    private fun mapItem(item: PackageItem) =
        item.let {
            // The alias PackageProduct is the model PackageItem. It differs from the fragment
            // PackageItem taken as input.
            PackageProduct(
                includeFlag = mapIncludeFlag(it.includeFlag),
                productType = mapProductType(it.productType),
                standardCost = it.standardCost,
                title = it.title,
                value = it.value,
                link = it.link,
                valueDescription = it.valueDescription,
                valueAdditionalDescription = it.valueAdditionalDescription,
            )
        }

    /**
     * Each startup benefit's single detail is stored in a field named benefits. That field holds
     * one ActiveMitaNoDetail, not a list.
     */
    private fun mapOptionalBenefits(benefits: List<ActivePackageQuery.StartupBenefit?>?) =
        benefits?.filterNotNull()?.map { benefit ->
            ActivePackageStartupBenefit(
                benefits = mapPackageDetail(benefit.detail?.fragments?.packageDetail),
                icon = benefit.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
                title = benefit.title,
                link = benefit.link,
                subtitle = benefit.subtitle,
            )
        }

    /**
     * Returns null when no fragment is given. Inside, the icon lambda's it shadows the fragment's
     * it and refers to the icon string.
     */
    private fun mapPackageDetail(packageDetail: PackageDetail?) =
        packageDetail?.let {
            ActiveMitaNoDetail(
                buttonText = it.buttonText,
                description = it.description,
                icon = it.icon?.let { it.resolveRelativeUrl(filesUrlBase) },
                illustration = it.illustration?.let { it.resolveRelativeUrl(filesUrlBase) },
                info = it.info,
                title = it.title,
                link = it.link,
            )
        }

    /**
     * Only MD and YA are mapped; null or any other PeriodType constant gives null. PackageHeader
     * and ActivePackage both use this.
     */
    private fun mapPeriod(period: PeriodType?) =
        when (period) {
            PeriodType.MD -> PricePeriod.MD
            PeriodType.YA -> PricePeriod.YA
            else -> null
        }

    /**
     * The period goes through mapPeriod. Currency, value and description are copied.
     */
    private fun mapPrice(price: PackagesQuery.Price) =
        PackagePrice(
            currency = price.currency,
            period = mapPeriod(price.period),
            periodDescription = price.periodDescription,
            value = price.value,
        )

    /**
     * Only NONE and BANKER are mapped to BenefitType; anything else, including null, gives null.
     */
    private fun mapProductType(productType: AccountManagerType?) =
        when (productType) {
            AccountManagerType.NONE -> BenefitType.NONE
            AccountManagerType.BANKER -> BenefitType.BANKER
            else -> null
        }

    /**
     * ACTIVE and PASSIVE map by name. Null or any other constant gives a null status.
     */
    private fun mapStatus(status: ActivityStatusType?) =
        when (status) {
            ActivityStatusType.ACTIVE -> ActivityStatus.ACTIVE
            ActivityStatusType.PASSIVE -> ActivityStatus.PASSIVE
            else -> null
        }
}
