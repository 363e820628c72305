/*
 * Loads the export options once at construction by zipping the format and language queries, then
 * picks the first of each unless the user already chose one. Every change of choice or of export
 * progress goes through updateDownloadButton, which shows the button only when both are set and no
 * export is running. exportFile chains three steps, each needing the one before: the export
 * number, the export id for the account and period, then the polled file link. The in-progress
 * flag is set when that chain is subscribed and cleared when it ends, whatever the outcome.
 */
package app.export

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.operations.FileOption
import app.operations.Result2
import app.usecase.CreateExportByLanguageUseCase
import app.usecase.CreateExportIdUseCase
import app.usecase.GetExportStatusUseCase
import app.usecase.GetFilterOptionsUseCase
import app.usecase.GetSecondaryFilterOptionsUseCase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import ge.bog.shared.ViewResult
import ge.bog.shared.base.BaseViewModel
import ge.bog.statement.presentation.statements.export.FileExportWaitingTimeoutException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import jy.observeOnMain
import jy.subscribeOnIo
import jy.subscribeWithCallbacks

/**
 * Export sheet of a statement: loads the file formats and languages, keeps the chosen pair, and
 * exports the file for the period in [params]. The export number (repNo) of an account and
 * language is generated once and reused from [repNoCache]; the file link is polled until the
 * export is ready, and a wait longer than [EXPORT_TIMEOUT_SECONDS] ends with
 * FileExportWaitingTimeoutException. A successful export posts the file link.
 */
class StatementExportViewModel @AssistedInject constructor(
    @Assisted private val params: ExportParams,
    private val getFileFormatsUseCase: GetFilterOptionsUseCase,
    private val getFileLanguagesUseCase: GetSecondaryFilterOptionsUseCase,
    private val createRepNoUseCase: CreateExportByLanguageUseCase,
    private val createExportIdUseCase: CreateExportIdUseCase,
    private val getExportStatusUseCase: GetExportStatusUseCase,
    private val repNoCache: RepNoCache,
) : BaseViewModel() {

    /**
     * Assisted injection: the caller gives only the export parameters, and Dagger supplies the use
     * cases and the cache.
     */
    @AssistedFactory
    interface ExportViewModelFactory {
        fun create(params: ExportParams): StatementExportViewModel
    }

    private val fileOptionsLiveData = MutableLiveData<ViewResult<ExportOptions>>()
    private val selectedFileTypeLiveData = MutableLiveData<FileOption.FileFormatOption>()
    private val selectedFileLanguageLiveData = MutableLiveData<FileOption.FileLanguageOption>()
    /**
     * Starts false, so the button stays hidden until the options load and both choices are set.
     */
    private val showDownloadButtonLiveData = MutableLiveData(false)
    private val exportLiveData = MutableLiveData<ViewResult<String>>()
    /**
     * Read by updateDownloadButton; while true, picking another format or language cannot bring
     * the button back mid-export.
     */
    private var exportInProgress = false

    /**
     * The zip emits only when both lists have loaded, and an error from either query ends it, so
     * the sheet never gets one list without the other.
     */
    init {
        addDisposable(
            Single.zip(
                getFileFormatsUseCase.execute(),
                getFileLanguagesUseCase.execute(),
                BiFunction { formats: List<FileOption.FileFormatOption>, languages: List<FileOption.FileLanguageOption> ->
                    ExportOptions(fileFormat = formats, fileLanguage = languages)
                }
            )
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .doOnSubscribe { fileOptionsLiveData.value = ViewResult.Loading }
                .subscribeWithCallbacks(fileOptionsLiveData, doOnNext = ::selectDefaults)
        )
    }

    fun fileOptionsState(): LiveData<ViewResult<ExportOptions>> = fileOptionsLiveData

    fun selectedFileType(): LiveData<FileOption.FileFormatOption> = selectedFileTypeLiveData

    fun selectedFileLanguage(): LiveData<FileOption.FileLanguageOption> = selectedFileLanguageLiveData

    fun showDownloadButton(): LiveData<Boolean> = showDownloadButtonLiveData

    fun exportState(): LiveData<ViewResult<String>> = exportLiveData

    /**
     * The button is recomputed because this choice may complete the pair.
     */
    fun selectFileType(option: FileOption.FileFormatOption) {
        selectedFileTypeLiveData.value = option
        updateDownloadButton()
    }

    fun selectFileLanguage(option: FileOption.FileLanguageOption) {
        selectedFileLanguageLiveData.value = option
        updateDownloadButton()
    }

    /**
     * Does nothing until both a format and a language are chosen (the button is disabled then).
     */
    fun exportFile() {
        // The option's value is what the export calls take; a missing format or language ends the
        // call with no request.
        val fileFormat = selectedFileTypeLiveData.value?.value ?: return
        val fileLanguage = selectedFileLanguageLiveData.value?.value ?: return
        // The export number comes first because the export id request needs it, and polling for
        // the file link needs that id.
        addDisposable(
            getRepNo(fileFormat, fileLanguage)
                .flatMap { repNo ->
                    createExportIdUseCase.execute(
                        params.accountKey,
                        params.dateFrom,
                        params.dateTo,
                        repNo,
                        fileFormat,
                        fileLanguage
                    )
                }
                .flatMap(::waitForFile)
                .toObservable()
                .subscribeOnIo()
                .observeOnMain()
                .doOnSubscribe {
                    // Runs on the thread that calls exportFile, since it is placed after
                    // observeOnMain; setting a LiveData value this way needs that to be the main
                    // thread.
                    exportInProgress = true
                    exportLiveData.value = ViewResult.Loading
                    showDownloadButtonLiveData.value = false
                }
                .doFinally {
                    // The flag is cleared before the button is recomputed, or the check there
                    // would still see an export running. This runs after success, error and
                    // disposal alike.
                    exportInProgress = false
                    updateDownloadButton()
                }
                .subscribeWithCallbacks(exportLiveData)
        )
    }

    /**
     * A choice made before the options arrived is kept; an empty list leaves that choice null and
     * the button hidden.
     */
    private fun selectDefaults(options: ExportOptions) {
        if (selectedFileTypeLiveData.value == null) {
            options.fileFormat.firstOrNull()?.let { selectedFileTypeLiveData.value = it }
        }
        if (selectedFileLanguageLiveData.value == null) {
            options.fileLanguage.firstOrNull()?.let { selectedFileLanguageLiveData.value = it }
        }
        updateDownloadButton()
    }

    /**
     * For example, format chosen and language null gives false; both chosen with an export running
     * also gives false; both chosen and idle gives true.
     */
    private fun updateDownloadButton() {
        showDownloadButtonLiveData.value = selectedFileTypeLiveData.value != null &&
            selectedFileLanguageLiveData.value != null &&
            !exportInProgress
    }

    /**
     * A cached number is reused with no request. Otherwise a new one is created from the account
     * key and language alone, and the map emits what putRepNo returns after storing it under
     * params, format and language.
     */
    private fun getRepNo(
        fileFormat: app.operations.FileFormat,
        fileLanguage: app.operations.FileLanguage,
    ): Single<Long> {
        val cached = repNoCache.getCachedRepNo(params, fileFormat, fileLanguage)
        if (cached != null) return Single.just(cached)
        return createRepNoUseCase.execute(params.accountKey, fileLanguage)
            .map { repNo -> repNoCache.putRepNo(params, fileFormat, fileLanguage, repNo) }
    }

    /**
     * Asks for the file link every [POLL_INTERVAL_SECONDS] until the export is ready.
     */
    private fun waitForFile(exportId: Long): Single<String> =
        Observable.interval(0, POLL_INTERVAL_SECONDS, TimeUnit.SECONDS)
            .concatMapSingle { getExportStatusUseCase.execute(exportId) }
            .ofType(Result2.SuccessResult::class.java)
            .firstOrError()
            .map { it.url }
            .timeout(
                EXPORT_TIMEOUT_SECONDS,
                TimeUnit.SECONDS,
                Single.error(FileExportWaitingTimeoutException())
            )

    private companion object {
        // Polls start at once and repeat every two seconds; concatMapSingle waits for each status
        // reply before the next request, non-success replies are skipped, and an error from a
        // status call ends the wait.
        const val POLL_INTERVAL_SECONDS = 2L
        // Counted from the start of polling, so with a two second step at most about 30 status
        // requests start before FileExportWaitingTimeoutException.
        const val EXPORT_TIMEOUT_SECONDS = 60L
    }
}
