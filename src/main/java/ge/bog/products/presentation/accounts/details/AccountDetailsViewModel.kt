/*
 * Drives a paged account details screen. The screen pushes the page index, default-account
 * toggles, refresh requests and card operations into Rx subjects, and init wires each subject into
 * a stream that feeds one LiveData. Each page change loads that account's details together with
 * the transfer types, which become its action list, and loads its debit cards; keyed caches keep
 * earlier results for reuse. Default toggling and refreshes read the latest page index, so they do
 * nothing until setPosition has been called once. The details cache and defaultAccountKey are
 * shared by the toggle stream and the load stream.
 */
package ge.bog.products.presentation.accounts.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.model.AccountDetails
import account.model.DebitCard
import account.model.OperationResult
import app.common.DepositDetailsPager
import app.debts.GetTransferTypesUseCase
import app.payment.TransferType
import ge.bog.products.presentation.accounts.cards.CardOperation
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.shared.valueOr
import navigation.events.NavigationRouter
import payments.debitcards.usecases.AddCardWithScaUseCase
import payments.debitcards.usecases.GetAccountDetailsUseCase
import payments.debitcards.usecases.GetDebitCardsUseCase
import payments.debitcards.usecases.SetAccountCardsEnabledUseCase
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import jy.mapCompleteToResource
import jy.catchIntoResource
import jy.subscribeWithCallbacks
import jy.observeOnMain
import jy.requireNonNullValue
import jy.subscribeOnIo
import jy.subscribeToLiveData
import sca.helpers.handleScaErrors
import sca.helpers.observeScaResult
import sca.helpers.pairWithScaOperation
import sca.helpers.subscribeScaErrors
import sca2.ScaOperationResult
import signing.ConfirmationModel
import signing.SignOperation

/**
 * ViewModel деталей счета, принимает два параметра:
 * [selectedAccountKey] - изначально выбранный счет
 * и
 * [accountKeys] - список всех счетов
 */
class AccountDetailsViewModel internal constructor(
    private val selectedAccountKey: Long,
    private val accountKeys: List<Long>,
    private val getTransferTypesByTransferPermissions: GetTransferTypesUseCase,
    getAccountDetailsUseCase: GetAccountDetailsUseCase,
    getDebitCardList: GetDebitCardsUseCase,
    setAccountAsDefaultUseCase: SetAccountCardsEnabledUseCase,
    private val activateCardUseCase: AddCardWithScaUseCase,
    navigationController: NavigationRouter,
) : BaseViewModel(), NavigationRouter by navigationController {

    /**
     * Takes only the two runtime values; the other constructor parameters are not passed through
     * this method.
     */
    interface Factory {
        fun create(
            selectedAccountKey: Long,
            accountKeys: List<Long>,
        ): AccountDetailsViewModel
    }

    /**
     * [LiveData] хранящий список всех счетов и position выбранного в настоящее время
     */
    private val _accountsLiveData =
        MutableLiveData<Pair<List<ViewResult<AccountDetails>>, Int?>>()
    val accountsLiveData: LiveData<Pair<List<ViewResult<AccountDetails>>, Int?>>
        get() = _accountsLiveData

    /**
     * [LiveData] с картами для текущего счета
     */
    private val _debitCardsLiveData = MutableLiveData<ViewResult<List<DebitCard>>>()
    val debitCardsLiveData: LiveData<ViewResult<List<DebitCard>>>
        get() = _debitCardsLiveData

    /**
     * [LiveData] с информацией о выбранном в настоящее время счете
     */
    private val _accountDetailsLiveData = MutableLiveData<ViewResult<AccountDetailsAndActionTypes>>()
    val accountDetailsLiveData: LiveData<ViewResult<AccountDetailsAndActionTypes>>
        get() = _accountDetailsLiveData

    /**
     * [LiveData] с информацией о назначении выбранного в настоящее время счета
     */
    private val _setDefaultLiveData = MutableLiveData<Boolean>()
    val setDefaultLiveData: LiveData<Boolean>
        get() = _setDefaultLiveData

    // Кеши данных по счетам, картам и типам переводов.
    private val accountDetailsCache = DepositDetailsPager<Long, AccountDetails>()
    private val debitCardsCache = DepositDetailsPager<Long, List<DebitCard>>()
    private var transferTypesCache = DepositDetailsPager<Int, List<TransferType>>()

    /**
     * BehaviorSubject so that currentActivateOperation can read back the last operation pushed,
     * whether it was a request or a confirmation.
     */
    private val activateCardRelay = io.reactivex.subjects.BehaviorSubject.create<CardOperation>()
    /**
     * BehaviorSubject so that each withLatestFrom below sees the last page index, even if that
     * index was set before the event arrived.
     */
    private val positionRelay = io.reactivex.subjects.BehaviorSubject.create<Int>()
    private val defaultRelay = io.reactivex.subjects.PublishSubject.create<Boolean>()

    private val refreshRelay = io.reactivex.subjects.PublishSubject.create<Unit>()

    /**
     * [LiveData] с результатом активации карты
     */
    private val _activateCardLiveData = MutableLiveData<ScaOperationResult<SignOperation<OperationResult>>>()
    val activateCardLiveData: LiveData<ScaOperationResult<SignOperation<OperationResult>>>
        get() = _activateCardLiveData

    /**
     * Ключ счета, назначенного по умолчанию
     */
    private var defaultAccountKey: Long? = null

    init {
        // The callable runs at subscription, so the cache is reset for all keys before the first
        // list is published. The position is -1 if selectedAccountKey is not in accountKeys.
        Observable.fromCallable {
            val selectedAccountPosition =
                accountKeys.indexOf(selectedAccountKey)

            accountDetailsCache.reset(accountKeys)

            Pair<List<ViewResult<AccountDetails>>, Int?>(
                accountDetailsCache.getAll(),
                selectedAccountPosition
            )
        }.subscribeToLiveData(_accountsLiveData).autoDispose()

        // withLatestFrom drops any toggle made before a position exists. switchMap cancels a
        // pending request when a newer toggle arrives.
        val setAccountAsDefaultObservable =
            defaultRelay.withLatestFrom(positionRelay) { isDefault: Boolean, position: Int -> Pair(isDefault, position) }
                .switchMap { pair: Pair<Boolean, Int> ->
                    val (isDefault, position) = pair
                    // The position must be a valid index into accountKeys, or this lookup throws.
                    val accountKey = accountKeys[position]
                    setAccountAsDefaultUseCase.execute(isDefault, accountKey)
                        .toObservable()
                        .onErrorReturnItem(false)
                        .observeOnMain()
                        .map { success ->
                            if (success) {
                                // Runs on the main thread because of the observeOnMain just above,
                                // so the cache and defaultAccountKey are only changed there.
                                updateDefaultAccount(accountKey, isDefault)
                                isDefault
                            } else !isDefault
                        }
                        .subscribeOnIo()
                        .observeOnMain()
                }

        setAccountAsDefaultObservable.subscribeToLiveData(_setDefaultLiveData).autoDispose()

        val accountSelectedObservable =
            positionRelay
                .mergeWith(
                    onRefresh()
                        .withLatestFrom(positionRelay) { _, position ->
                            val accountKey = accountKeys[position]
                            // Only the current account's details are invalidated; other pages keep
                            // their cached entries.
                            accountDetailsCache.invalidate(accountKey)
                            // Republishes the list with a null position, unlike the init emission,
                            // which carries the selected index.
                            _accountsLiveData.setValue(Pair(accountDetailsCache.getAll(), null))
                            position
                        }
                )
                .switchMap { position ->
                    val accountKey = accountKeys[position]

                    val accountDetailsObservable = accountDetailsCache.getOrFetch(accountKey) { accountId ->
                        getAccountDetailsUseCase.execute(accountId).toObservable()
                    }
                    // A single constant key means one transfer-type list is shared by every
                    // account. Refresh never invalidates it, so it is fetched at most once unless
                    // the fetch is retried.
                    val transferTypesObservable = transferTypesCache.getOrFetch(TRANSFER_TYPES_CACHE_KEY) {
                        getTransferTypesByTransferPermissions.getTransferTypes().toObservable()
                    }
                    // zip emits only after both sources have produced a value. It pairs the
                    // details with the actions built from them.
                    Observable.zip(
                        accountDetailsObservable,
                        transferTypesObservable,
                        { accountInfo, transferTypesList ->
                            AccountDetailsAndActionTypes(accountInfo, buildAccountItems(accountInfo, transferTypesList))
                        }
                        )
                        .subscribeOnIo()
                        .observeOnMain()
                        .mapCompleteToResource(_accountDetailsLiveData)
                        .catchIntoResource(_accountDetailsLiveData)
                }
        // After each successful load, the whole list is republished so the pager picks up the
        // newly cached entry. The toggle state is also synced to the loaded isDefault.
        accountSelectedObservable.subscribeBy(onNext = { result: AccountDetailsAndActionTypes ->
            _accountsLiveData.setValue(Pair(accountDetailsCache.getAll(), null))
            _accountDetailsLiveData.setValue(ViewResult.Success(result))
            _setDefaultLiveData.setValue(result.accountDetails.isDefault)
            // Only the first default account seen is remembered; later changes go through
            // updateDefaultAccount, which moves this key to the account that becomes default.
            if (result.accountDetails.isDefault && defaultAccountKey == null) {
                defaultAccountKey = result.accountDetails.accountKey
            }
        }).autoDispose()

        // Cards reload on a page change, on onRefresh() and on refreshAccounts(). refreshAccounts
        // reaches only this stream, so it reloads cards but not account details.
        Observable.merge(
            positionRelay,
            Observable.merge(onRefresh(), refreshRelay)
                .withLatestFrom(positionRelay) { _, position ->
                    val accountKey = accountKeys[position]
                    // Invalidates before switchMap calls getOrFetch, so the refresh goes back to
                    // the use case instead of the cache.
                    debitCardsCache.invalidate(accountKey)
                    position
                }
        )
            .switchMap { position ->
                val accountKey = accountKeys[position]

                debitCardsCache.getOrFetch(accountKey) { accountId ->
                    getDebitCardList.execute(accountId).toObservable()
                }.subscribeOnIo()
                    .observeOnMain()
                    .mapCompleteToResource(_debitCardsLiveData)
                    .catchIntoResource(_debitCardsLiveData)
            }
            .subscribeWithCallbacks(_debitCardsLiveData).autoDispose()


        // A missing pan2 or cardLast4 throws inside switchMap. That sends an error downstream to
        // subscribeScaErrors instead of calling the use case.
        activateCardRelay.switchMap { confirmedCardOperation ->

            val pan = confirmedCardOperation.pan2 ?: throw IllegalArgumentException("pan2 == null")
            val cardLast4 = confirmedCardOperation.cardLast4 ?: throw IllegalArgumentException("cardLast4 == null")

            activateCardUseCase.execute(confirmedCardOperation, pan, cardLast4).toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .observeScaResult(_activateCardLiveData, confirmedCardOperation)
                .handleScaErrors(_activateCardLiveData, confirmedCardOperation)
                .pairWithScaOperation(confirmedCardOperation)
        }.subscribeScaErrors(_activateCardLiveData).autoDispose()
    }

    /**
     * Детали выбранного в настоящее время счета
     */
    val currentAccountDetails: AccountDetails?
        get() = _accountDetailsLiveData.getValue()?.valueOr(null)?.accountDetails

    /**
     * Empty when no details have loaded yet or the last result holds no value.
     */
    val accountDetailsFeatures: List<AccountDetails.Benefit>
        get() = currentAccountDetails?.benefits ?: emptyList()

    val holderName: String?
        get() = _accountDetailsLiveData.getValue()?.valueOr(null)?.accountDetails?.overDraft?.overdraftContractUrl

    val accountAlias: String?
        get() = _accountDetailsLiveData.getValue()?.valueOr(null)?.accountDetails?.permissions?.detailsUrl

    /**
     * Copies pan2 and cardLast4 from the last operation in activateCardRelay, so
     * requestActivateCard must come first. The confirmation is then pushed into the same relay, so
     * a repeated confirmation reuses these values.
     */
    fun confirmActivateCard(confirmation: ConfirmationModel, tag: String?) {
        val activateOperation = currentActivateOperation()
        activateCardRelay.onNext(CardOperation.ActivateCardConfirmation(confirmation, tag, activateOperation.pan2, activateOperation.cardLast4))
    }

    /**
     * Emitting drives every stream above. The value must index accountKeys.
     */
    fun setPosition(position: Int) {
        positionRelay.onNext(position)
    }

    fun requestActivateCard(operation: CardOperation) {
        activateCardRelay.onNext(operation)
    }

    /**
     * Has no effect until a position has been set.
     */
    fun setDefault(isDefault: Boolean) {
        defaultRelay.onNext(isDefault)
    }

    /**
     * Emits into the card stream only.
     */
    fun refreshAccounts() {
        refreshRelay.onNext(Unit)
    }

    /**
     * Текущая операция активации карты
     */
    private fun currentActivateOperation(): CardOperation {
        return activateCardRelay.requireNonNullValue()
    }

    /**
     * Does nothing when the account is not cached. Example: defaultAccountKey is 10 and account 20
     * becomes default. Account 10's cached copy gets isDefault = false, account 20 gets true, and
     * the key moves to 20.
     */
    private fun updateDefaultAccount(accountKey: Long, isDefault: Boolean) {
        accountDetailsCache.getCached(accountKey)?.let {
            val previousDefaultAccount = defaultAccountKey
            if (isDefault && previousDefaultAccount != null && previousDefaultAccount != accountKey) {
                // Moved to the new key, so a later change of default clears this account too.
                defaultAccountKey = accountKey
                // The previous account is only updated if it is still in the cache.
                accountDetailsCache.getCached(previousDefaultAccount)?.let { preDefaultAccountDetails ->
                    accountDetailsCache.put(previousDefaultAccount, preDefaultAccountDetails.copy(isDefault = false))
                }
                accountDetailsCache.put(accountKey, it.copy(isDefault = isDefault))
            } else {
                // This branch also covers turning default off; in that case defaultAccountKey
                // keeps its value and only the cached flag changes.
                if (isDefault) defaultAccountKey = accountKey
                accountDetailsCache.put(accountKey, it.copy(isDefault = isDefault))
            }
        }
    }

    /**
     * Builds the actions in a fixed order: Requisites, Statement, the visible transfer types in
     * input order, then Settings when the overdraft is active. Example: three transfer types with
     * two visible and an active overdraft give five items.
     */
    private fun buildAccountItems(
        accountDetailsApi: AccountDetails,
        transactionList: List<TransferType>,
    ): List<AccountActionType> {
        val list = mutableListOf<AccountActionType>()
        list.add(AccountActionType.Requisites)
        list.add(AccountActionType.Statement)
        // Transfer types with isVisibleInAccounts false are left out of the list.
        transactionList.filter { it.isVisibleInAccounts }.forEach {
            list.add(AccountActionType.Transaction(it))
        }
        // A null overDraft counts as inactive, so Settings is not added.
        if (accountDetailsApi.overDraft?.isOverDraftActive == true) {
            list.add(AccountActionType.Settings)
        }
        return list
    }

    companion object {
        /**
         * Used only as the key of transferTypesCache.
         */
        private const val TRANSFER_TYPES_CACHE_KEY = 1
    }
}
