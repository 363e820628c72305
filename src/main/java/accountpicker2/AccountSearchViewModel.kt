/*
 * Keeps the account list of a picker in step with the search text and the chosen ownership group.
 * Group changes, search text and whatever onInit() emits are merged into one stream of request
 * codes. Each code rebuilds the list from the AccountSelection given at construction, filters it
 * by the latest search text and pushes the list paired with the code into searchResults. The two
 * BehaviorSubjects hold the latest search text and group, so each rebuild reads current values,
 * and each rebuild also updates selectedGroup.
 */
package accountpicker2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.base.BaseViewModel
import jy.subscribeToLiveData
import accountpicker.model.Account
import accountpicker.model.AccountSelection
import accountpicker.model.AccountSelection.GroupSelection
import accountpicker.model.AccountSelection.GroupSelection.AccountOwnership
import accountpicker.model.AccountSelection.SingleSelection

internal class AccountSearchViewModel @AssistedInject constructor(
  @Assisted private val accountsList: AccountSelection,
  @Assisted private val selectedAccountKey: Long?
) : BaseViewModel() {

  /**
   * Each emission pairs the filtered accounts with the request code that produced them.
   */
  private val searchResults = MutableLiveData<Pair<List<Account>, Int>>()
  private val selectedGroup = MutableLiveData<GroupSelection.AccountOwnership?>()

  private val searchSubject = io.reactivex.subjects.BehaviorSubject.create<String>()
  private val groupTypeSubject = io.reactivex.subjects.BehaviorSubject.create<GroupSelection.AccountOwnership>()

  init {
    addDisposable(
      io.reactivex.Observable
        .merge(
          onInit(),
          groupTypeSubject.map { mapGroupTypeToRequest(it) },
          searchSubject.map { mapSearchTextToRequest(it) },
        )
        .map { buildSearchResult(it) }
        .subscribeToLiveData(searchResults)
    )
  }

  @AssistedFactory
  interface Factory {
    fun create(
      accountsList: AccountSelection,
      selectedAccountKey: Long?
    ): AccountSearchViewModel
  }

  companion object {
    /**
     * Both mappers ignore their input and return 4, so group and search changes reach
     * buildSearchResult with code 4, and the result depends only on the latest subject values.
     */
    private fun mapGroupTypeToRequest(
      groupType: GroupSelection.AccountOwnership
    ) = 4

    private fun mapSearchTextToRequest(searchText: String) = 4

    private fun AccountSearchViewModel.buildSearchResult(requestCode: Int) =
      when (val accounts = accountsList) {
        is SingleSelection -> {
          selectedGroup.value = null
          accounts.accounts
        }

        is GroupSelection -> {
          // Falls back to BUSINESS until setGroupType has been called.
          var groupType = currentGroupType()

          // request code 1 switches to the group that holds the selected account
          if (requestCode == 1 && selectedAccountKey != null) {
            accounts.accounts.forEach {
              it.value.forEach { account ->
                if (account.mainAccountKey == selectedAccountKey) {
                  // The matched group's key replaces the value from currentGroupType; when no
                  // account matches, the current group is kept.
                  groupType = it.key
                  return@forEach
                }
              }
            }
          }

          selectedGroup.value = groupType
          // A group that is missing from the map yields an empty list rather than null.
          accounts.accounts[groupType].orEmpty()
        }
      }.let { filterAccounts(it, currentSearchText()) to requestCode }

    private fun filterAccounts(accounts: List<Account>, searchText: String): List<Account> {
      // Empty or whitespace-only text returns the list unfiltered.
      if (searchText.isBlank()) return accounts

      // Case-insensitive substring match on name or number, where null fields never match; for
      // example, "ab" matches an account named "My ABC".
      return accounts.filter {
        it.accountName?.contains(searchText, true) == true ||
            it.accountNumber?.contains(searchText, true) == true
      }
    }

  }

  private fun currentGroupType() =
    groupTypeSubject.getValue() ?: AccountOwnership.BUSINESS

  private fun currentSearchText() = searchSubject.getValue() ?: ""

  fun getSearchResults(): LiveData<Pair<List<Account>, Int>> {
    return searchResults
  }

  fun getSelectedGroup(): LiveData<GroupSelection.AccountOwnership?> {
    // Each call wraps selectedGroup anew, so observers see a value only when it differs from the
    // previous one.
    return Transformations.distinctUntilChanged(selectedGroup)
  }

  fun search(searchTerm: String) {
    searchSubject.onNext(searchTerm)
  }

  fun setGroupType(type: GroupSelection.AccountOwnership) {
    groupTypeSubject.onNext(type)
  }
}
