/*
 * Converts generated merchant dashboard query results into the app's own ecommerce model types,
 * one method per query shape. Most fields are copied one to one. The real work is in key/value
 * fragments, which become typed status or payment method fields: ecommerce data goes through
 * fromKeyAndValue and POS data through create. The two paging methods wrap a converted list with
 * the caller's next page request in TransactionsPagedData. The methods for payment methods and
 * statuses drop entries the factories reject. The class holds no state, so its methods can be
 * called in any order.
 */
package app.mapper2

import app.ecommerce.model.CurrentMonthChart
import app.ecommerce.model.ECommerceOperationDetails
import app.ecommerce.model.ECommerceOperationStatusField
import app.ecommerce.model.ECommercePaymentMethodField
import app.ecommerce.model.MerchantInfo
import app.ecommerce.model.MerchantPermissions
import app.ecommerce.model.OperationListItem
import app.ecommerce.model.OperationsInfo
import app.ecommerce.model.PosOperationStatusField
import app.ecommerce.model.PosPaymentMethodField
import app.ecommerce.model.TransactionsPagedData
import app.ecommerce.model.TransactionsRequest
import merchant.dashboard.CurrentMonthChartQuery
import merchant.dashboard.GetECommerceOperationDetailsQuery
import merchant.dashboard.GetEcommerceOperationsQuery
import merchant.dashboard.GetEcommercePaymentMethodsQuery
import merchant.dashboard.GetMerchantInfoQuery
import merchant.dashboard.GetPosPaymentMethodsQuery
import merchant.dashboard.PosOperationsQuery
import merchant.dashboard.PosStatusesQuery
import merchant.dashboard.EcommerceStatusesQuery

class ResponseMapper {
  /**
   * Each channel is mapped on its own: if the query has no eCommerce or pos block, that side of
   * the chart is null rather than a zero OperationsInfo.
   */
  fun mapSummary(result: CurrentMonthChartQuery.CurrentMonthChart): CurrentMonthChart = CurrentMonthChart(
    eCommerce = result.eCommerce?.run {
      OperationsInfo(amount, count)
    },
    pos = result.pos?.run {
      OperationsInfo(amount, count)
    }
  )

  /**
   * Copies the detail fields unchanged; only payment method and status need converting, and each
   * becomes null when the value, its fragments or its keyValuePair is missing at any step of the
   * safe-call chain.
   */
  fun mapDetails(result: GetECommerceOperationDetailsQuery.ECommerceOperationDetails): ECommerceOperationDetails = ECommerceOperationDetails(
    accountName = result.accountName,
    amount = result.amount,
    authCode = result.authCode,
    blockedAmount = result.blockedAmount,
    cardType = result.cardType,
    creationTime = result.creationTime,
    currency = result.currency,
    initials = result.initials,
    loanNo = result.loanNo,
    maskedPan = result.maskedPan,
    orderId = result.orderId,
    paymentMethodField = result.paymentMethod?.fragments?.keyValuePair?.run {
      ECommercePaymentMethodField.fromKeyAndValue(key, value)
    },
    points = result.points,
    refundedAmount = result.refundedAmount,
    reverseReason = result.reverseReason,
    shopOrderId = result.shopOrderId,
    statusField = result.status?.fragments?.keyValuePair?.run {
      ECommerceOperationStatusField.fromKeyAndValue(key, value)
    }
  )

  /**
   * Builds one page of ecommerce list items; nextPage is not derived from the result but passed
   * through as given, so the caller decides what the following request looks like.
   */
  fun mapItemPage(nextPage: TransactionsRequest.EcommerceLastTransactions, result: List<GetEcommerceOperationsQuery.ECommerceOperation?>): TransactionsPagedData<List<OperationListItem.Ecommerce>, TransactionsRequest.EcommerceLastTransactions> = TransactionsPagedData(
    result.map {
      // A single null entry makes requireNotNull throw IllegalArgumentException, so the whole page
      // fails instead of skipping that operation.
      requireNotNull(it)
      // points comes from the pointInGel text via toBigDecimalOrNull: for example "12.50" gives
      // 12.50, while a null or unparseable value such as "n/a" gives null instead of an exception.
      OperationListItem.Ecommerce(
        paymentId = it.paymentId,
        amount = it.amount,
        authCode = it.authCode,
        cardType = it.cardType,
        creationTime = it.creationTime,
        currency = it.currency,
        loanKey = it.loanKey,
        orderId = it.orderId,
        paymentMethod = it.paymentMethod?.fragments?.keyValuePair?.run {
          ECommercePaymentMethodField.fromKeyAndValue(key, value)
        },
        points = it.pointInGel?.toBigDecimalOrNull(),
        rrn = it.rrn,
        status = it.status?.fragments?.keyValuePair?.run {
          ECommerceOperationStatusField.fromKeyAndValue(key, value)
        }
      )
    },
    nextPage
  )

  /**
   * mapNotNull keeps only the methods for which fromKeyAndValue returns a value, so the result may
   * be shorter than the input but keeps its order.
   */
  fun mapTags(result: List<GetEcommercePaymentMethodsQuery.ECommercePaymentMethod>): List<ECommercePaymentMethodField> = result.mapNotNull {
    ECommercePaymentMethodField.fromKeyAndValue(it.key, it.value)
  }

  /**
   * Same filtering as mapTags, applied to ecommerce statuses.
   */
  fun mapCategories(result: List<EcommerceStatusesQuery.ECommerceStatus>): List<ECommerceOperationStatusField> = result.mapNotNull {
    ECommerceOperationStatusField.fromKeyAndValue(it.key, it.value)
  }

  /**
   * MerchantPermissions is always built; when permissions is absent, both of its flags are null
   * rather than the whole object being null.
   */
  fun mapOwner(result: GetMerchantInfoQuery.MerchantInfo): MerchantInfo = MerchantInfo(
    hasPos = result.hasPos,
    hasECommerce = result.hasECommerce,
    permissions = MerchantPermissions(
      merchantCharts = result.permissions?.merchantCharts,
      merchantTransactions = result.permissions?.merchantTransactions
    )
  )

  /**
   * POS counterpart of mapItemPage, with the same null handling and pass-through of nextPage;
   * authCode is read from authCodeString, and status and transType go through the create
   * factories.
   */
  fun mapItemDetailPage(nextPage: TransactionsRequest.PosLastTransactions, result: List<PosOperationsQuery.PosOperation?>): TransactionsPagedData<List<OperationListItem.Pos>, TransactionsRequest.PosLastTransactions> = TransactionsPagedData(
    result.map {
      // Throws on a null operation, failing the whole page.
      requireNotNull(it)
      OperationListItem.Pos(
        id = it.id,
        amount = it.amount,
        authCcy = it.authCcy,
        authCode = it.authCodeString,
        authDate = it.authDate,
        authTime = it.authTime,
        brandName = it.brandName,
        cardMask = it.cardMask,
        cardTypeDescription = it.cardTypeDescription,
        ccy = it.ccy,
        clComAmount = it.clComAmount,
        clComCcy = it.clComCcy,
        clientId = it.clientId,
        clientKey = it.clientKey,
        clientShort = it.clientShort,
        commission = it.commission,
        dataType = it.dataType,
        deviceAccountKey = it.deviceAccountKey,
        deviceAccountNo = it.deviceAccountNo,
        deviceId = it.deviceId,
        essPayId = it.essPayId,
        inn = it.inn,
        merchantComCcy = it.merchantComCcy,
        merchantId = it.merchantId,
        merchantName = it.merchantName,
        pwcCashAmount = it.pwcCashAmount,
        pwcMerchantCashCommission = it.pwcMerchantCashCommission,
        pwcTransactionType = it.pwcTransactionType,
        rrn = (it.rrn),
        status = it.status?.fragments?.keyValuePair?.run {
          PosOperationStatusField.create(key, value)
        },
        threeD = it.threeD,
        tipAcc = it.tipAcc,
        tipAmount = it.tipAmount,
        transType = it.transType?.fragments?.keyValuePair?.run {
          PosPaymentMethodField.create(key, value)
        },
        transferDate = it.transferDate,
        transferredAmount = it.transferredAmount,
        transferredAmountCcy = it.transferredAmountCcy,
        virtualDevice = it.virtualDevice
      )
    },
    nextPage
  )

  /**
   * Unlike the other list methods, this one reads key and value through getRawKey and getRawValue;
   * entries that create turns into null are dropped.
   */
  fun mapSellers(result: List<GetPosPaymentMethodsQuery.PosPaymentMethod>): List<PosPaymentMethodField> = result.mapNotNull {
    PosPaymentMethodField.create(it.getRawKey(), it.getRawValue())
  }

  /**
   * Drops statuses for which create returns null.
   */
  fun mapBadges(result: List<PosStatusesQuery.PosStatus>): List<PosOperationStatusField> = result.mapNotNull {
    PosOperationStatusField.create(it.key, it.value)
  }
}
