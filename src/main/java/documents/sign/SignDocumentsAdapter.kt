/*
 * Shows pages of signable documents in a RecyclerView and lets the user pick, for each document,
 * any of its sign rows (chips) or all of them at once (checkbox). Loaded documents accumulate in
 * documentItems, and the submitted list is those documents plus an optional trailing loader row.
 * Selection lives separately in selectedDocuments, one entry per document key holding the chosen
 * rows and a snapshot of amount and currency. Every change to the selection is followed by
 * publishSummary, which posts the count and per-currency totals, and usually by
 * notifyDataSetChanged so checkboxes and chips redraw. Selection is not part of the list items, so
 * the list diff alone never updates them.
 */
package documents.sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import analytics.AnalyticsHelper
import analytics.AnalyticsType
import app.common.DiffCallbacks
import app.common.LoadMoreScrollListener
import app.signing.SignableObject
import app.ui.binding.ChipListItemBinding
import app.ui.binding.FrameBinding
import chips.ChipType
import ge.bog.designsystem.components.chips.Chip
import java.math.BigDecimal
import logging.logd
import currency.CurrencyFormatter
import signing.SignRow
import signing.TransferType
import signing.details.SigningDetailsArguments
import signing.details.SigningDetailsCallback
import strings.StringIds
import text.format.AmountFormatConfig
import text.format.TextFormatter

class SignDocumentsAdapter(
    val documentsType: DocumentCategory,
    val analyticsHelper: AnalyticsHelper,
) : ListAdapter<SignDocumentsAdapter.ListItem, SignDocumentsAdapter.DocumentViewHolder>(
    DiffCallbacks.itemCallback(),
), LoadMoreScrollListener.LoadMoreAdapter {

    /**
     * Every document loaded so far, across all pages, in display order. setDocuments appends to it
     * and removeDeletedDocuments shrinks it.
     */
    private val documentItems = mutableListOf<ListItem.DocumentItem>()
    /**
     * At most one entry per docKey through the add paths here. An entry's signRows may hold one
     * row, several, or all rows of its document. It is a var because rebuildSelection replaces the
     * whole list.
     */
    private var selectedDocuments = mutableListOf<SelectedDocument>()
    /**
     * Receives the adapter position of the row whose tap made the selection go from empty to a
     * single entry (see notifyFirstSelection).
     */
    val positionLiveData = MutableLiveData<Int>()
    /**
     * Republished after each selection change with the number of selected documents and the
     * formatted per-currency totals.
     */
    val summaryLiveData = MutableLiveData<SignSummary>()
    /**
     * Only ever set to false here: when a page is submitted or a document or row is unselected by
     * tap.
     */
    val selectAllLiveData = MutableLiveData<Boolean>()
    var actionListener: SigningDetailsCallback? = null
    /**
     * When false, bind hides the chip group. The checkbox and summary still work.
     */
    var isSelectable = true

    /**
     * Reported through hasMoreItems. It becomes false after an empty page and true after any
     * non-empty page, full or not.
     */
    private var hasMore = true

    private val amountFormatter: TextFormatter by lazy {
        AmountFormatConfig()
    }

    /**
     * If the document's entry holds a single row, the whole entry is dropped, the summary
     * republished and select-all cleared. Otherwise only the row is removed, with no publish,
     * because onChipActivated publishes afterwards. An unknown docKey does nothing.
     */
    private fun removeSignRow(docKey: Long?, signRow: SignRow) {
        val selectedDocument = selectedDocuments.firstOrNull { it.key == docKey }
        val signRows = selectedDocument?.signRows
        if (selectedDocument != null && signRows != null && signRows.size == 1) {
            selectedDocuments.remove(selectedDocument)
            publishSummary()
            selectAllLiveData.value = false
        } else {
            selectedDocument?.signRows?.remove(signRow)
        }
    }

    /**
     * For each selected entry, the first row with this level is looked at. If that row is the
     * entry's only row, removeIf drops the entry. Otherwise the row is removed and the entry kept.
     * Entries without the level are untouched. Example: rows {A,B} lose A and keep B; rows {A} are
     * dropped.
     */
    fun removeSignLevel(signLevels: String) {
        selectedDocuments.removeIf { selectedDocument ->
            val signRow =
                selectedDocument.signRows?.firstOrNull { it.signLevel == signLevels }
            signRow?.let {
                if (selectedDocument.signRows?.size == 1) {
                    return@removeIf true
                } else {
                    selectedDocument.signRows?.remove(signRow)
                }
            }
            false
        }
        publishSummary()
        notifyDataSetChanged()
    }

    /**
     * Precondition: at least one document is loaded, since last() throws NoSuchElementException on
     * an empty list.
     */
    fun getLastDocumentKey(): Long? {
        return documentItems.last().documentToSign?.docKey
    }

    /**
     * mapNotNull skips null values, so this list and the two below can be shorter than
     * countSelected().
     */
    fun getAppTypes(): List<String> {
        return selectedDocuments.mapNotNull { it.appType }
    }

    fun getSelectedDocumentKeys(): List<Long> {
        return selectedDocuments.mapNotNull { it.key }
    }

    /**
     * With the default predicate every selected entry is counted.
     */
    fun countSelected(predicate: (SelectedDocument) -> Boolean = { true }): Int {
        return selectedDocuments.count(predicate)
    }

    fun getDocTypes(): List<TransferType> {
        return selectedDocuments.mapNotNull { it.documentType }
    }

    /**
     * Returns a new list on each call, but the SignRow objects in it are the same ones held by the
     * selection.
     */
    fun getSignRows(predicate: (SelectedDocument) -> Boolean = { true }): MutableList<SignRow> {
        val signRows = mutableListOf<SignRow>()
        selectedDocuments.forEach { selectedDocument ->
            if (predicate(selectedDocument)) {
                // A selected entry with null signRows adds no rows. Entries built from
                // documents without sign rows, for example by rebuildSelection, would hit that.
                signRows.addAll(selectedDocument.signRows.orEmpty())
            }
        }
        return signRows
    }

    /**
     * groupBy keeps currencies in the order they were first selected. Each group's amounts are
     * summed as BigDecimal and formatted with the currency as suffix, and groups are joined with "
     * / ". Example: selected 10 in A, 5 in B, 2.5 in A gives the formatted 12.5 A, then " / ",
     * then 5 B. With nothing selected the loop is skipped and the text stays empty.
     */
    private fun buildSummaryText(): String {
        val selectedMap =
            selectedDocuments.groupBy { it.currency }
        var amountText = ""
        for ((currency, selectedDocuments) in selectedMap) {
            if (amountText.isNotEmpty()) {
                amountText += " / "
            }
            var amount = BigDecimal.valueOf(0)
            for (selectedDocument in selectedDocuments) {
                amount += selectedDocument.amount
            }
            amountText += amountFormatter.format(
                amount.toString(),
                suffix = CurrencyFormatter.format(currency.toString()),
            )
        }
        return amountText
    }

    /**
     * True only when the document has an entry holding at least one row but fewer rows than
     * signLevelCount. Example with 3 levels: 2 selected is true, 3 is false, 0 or no entry is
     * false.
     */
    private fun isPartiallySelected(docKey: Long?, signLevelCount: Int): Boolean {
        val selectedSignRowsCount =
            selectedDocuments.firstOrNull { it.key == docKey }?.signRows?.size ?: 0
        return selectedSignRowsCount != 0 && selectedSignRowsCount < signLevelCount
    }

    /**
     * Keys are compared as nullable values, so documents without a key all match one another.
     */
    private fun containsDocument(docKey: Long?) = selectedDocuments.any { it.key == docKey }

    private fun containsSignRow(
        docKey: Long?,
        signRow: SignRow,
    ): Boolean {
        // Uses SignRow equality. An entry with null signRows never matches.
        return selectedDocuments.any { it.key == docKey && it.signRows?.contains(signRow) == true }
    }

    private fun publishSummary() {
        summaryLiveData.value = SignSummary(selectedDocuments.size, buildSummaryText())
    }

    /**
     * For an already selected document, the row is appended unless it is already there; amount,
     * currency and the other fields keep the values stored when the entry was created. For a new
     * document, an entry is created holding only this row. An existing entry with null signRows
     * silently ignores the add.
     */
    private fun addSelectedRow(
        docKey: Long?,
        canCancel: Boolean?,
        signRow: SignRow,
        amount: BigDecimal,
        ccy: String?,
        documentType: TransferType?,
        appType: String?,
        canShowEvvaVia: Boolean?,
    ) {
        if (containsDocument(docKey)) {
            if (!containsSignRow(docKey, signRow)) {
                val existing = selectedDocuments.firstOrNull { it.key == docKey } ?: return
                existing.signRows?.add(signRow)
            }
        } else {
            selectedDocuments.add(
                SelectedDocument(
                    docKey,
                    canCancel,
                    mutableListOf(signRow),
                    amount,
                    ccy,
                    documentType,
                    appType,
                    canShowEvvaVia,
                ),
            )
        }
    }

    /**
     * clearPrevious resets documents and selection, posts an empty summary and submits an empty
     * list. An empty page then only turns hasMore off and returns, so after a reset the list stays
     * empty.
     */
    fun setDocuments(list: List<SignableObject>, clearPrevious: Boolean) {
        if (clearPrevious) {
            documentItems.clear()
            selectedDocuments.clear()
            publishSummary()
            submitList(arrayListOf())
        }

        if (list.isEmpty()) {
            hasMore = false
            return
        }

        hasMore = true
        val items: MutableList<ListItem> = arrayListOf()
        // The whole accumulated list is resubmitted because submitList replaces the adapter's
        // content rather than appending the new page.
        documentItems.addAll(list.map { ListItem.DocumentItem(it) })
        items.addAll(documentItems)

        // a full page means more documents may follow
        if (list.size == 20) {
            items.add(ListItem.LoaderItem)
        }

        submitList(items)
        selectAllLiveData.value = false

        // After a reset, a full rebind is forced so rows left over from before redraw with the
        // cleared selection.
        if (clearPrevious) {
            notifyDataSetChanged()
        }
    }

    override val hasMoreItems: Boolean get() = hasMore

    /**
     * all() on an empty selection returns true. An entry whose canCancel is null counts as not
     * cancelable.
     */
    fun allCancelable(): Boolean = selectedDocuments.all { it.canCancel == true }

    fun clearSelection() {
        selectedDocuments.clear()
        publishSummary()
        notifyDataSetChanged()
    }

    /**
     * The loader, when present, sits right after the documents. itemCount is checked first so
     * getItem is not called past the end. This must be read before documentItems shrinks.
     */
    fun removeDeletedDocuments(deletedDocKeys: ArrayList<Long>) {
        // record whether loader was present
        val hadLoader = itemCount > documentItems.size && getItem(documentItems.size) == ListItem.LoaderItem

        // update underlying lists
        selectedDocuments.removeAll { deletedDocKeys.contains(it.key) }
        // Selected entries of deleted documents were dropped just above, so the published summary
        // no longer counts them.
        documentItems.removeAll { deletedDocKeys.contains(it.documentToSign?.docKey) }

        // rebuild list for submitList
        val newList: MutableList<ListItem> = mutableListOf()
        newList.addAll(documentItems)

        // re-add loader if it was there
        if (hadLoader) {
            newList.add(ListItem.LoaderItem)
        }

        submitList(newList)
        publishSummary()
    }

    /**
     * Selects every loaded document with all its sign rows, discarding any previous partial
     * choice. Rows are copied with toMutableList so later removals from the selection leave the
     * document's own list intact. A null amount becomes zero, and a document without sign rows
     * gets an entry with null signRows.
     */
    fun rebuildSelection() {
        selectedDocuments = documentItems.map {
            SelectedDocument(
                key = it.documentToSign?.docKey,
                canCancel = it.documentToSign?.canCancel,
                signRows = it.documentToSign?.signRows?.toMutableList(),
                amount = it.documentToSign?.amount ?: BigDecimal.ZERO,
                currency = it.documentToSign?.ccy,
                documentType = it.documentToSign?.documentType,
                appType = it.documentToSign?.appType,
                canShowEvvaVia = it.documentToSign?.canShowEvvaVia,
            )
        }.toMutableList()
        publishSummary()
        notifyDataSetChanged()
    }

    /**
     * Adds, for each loaded document that has this level, its first row with that level.
     * Selections already made are kept. A document not yet selected gets a new entry holding just
     * this row.
     */
    fun selectBySignLevel(signLevels: String) {
        documentItems.forEach { item ->
            val signRow = item.documentToSign?.signRows?.firstOrNull { it.signLevel == signLevels }
            if (signRow != null) {
                // documentToSign is non-null here because signRow was reached through it.
                val doc = item.documentToSign!!
                addSelectedRow(
                    docKey = doc.docKey,
                    canCancel = doc.canCancel,
                    signRow = signRow,
                    amount = (doc.amount ?: BigDecimal.ZERO),
                    ccy = doc.ccy,
                    documentType = doc.documentType,
                    appType = doc.appType,
                    canShowEvvaVia = doc.canShowEvvaVia,
                )
            }
        }
        publishSummary()
        notifyDataSetChanged()
    }

    /**
     * Compares the number of selected entries that hold this level with the number of loaded
     * documents that offer it. Example: 4 documents offer level L and 3 have it selected, giving
     * false. When no document offers the level, 0 equals 0 and the result is true.
     */
    fun isLevelFullySelected(level: String): Boolean {
        val selectedCount = selectedDocuments.count { sd1: SelectedDocument ->
            sd1.signRows?.any { it.signLevel == level } == true
        }
        val totalCount = documentItems.count { item: SignDocumentsAdapter.ListItem.DocumentItem ->
            item.documentToSign?.signRows?.any { it.signLevel == level } == true
        }
        return selectedCount == totalCount
    }

    /**
     * View types returned by getItemViewType and mapped to layouts in onCreateViewHolder.
     */
    companion object {
        const val DOCUMENTS_VIEW_TYPE = 0
        const val LOADING_VIEW_TYPE = 1
    }

    /**
     * Both view types use DocumentViewHolder, wrapping either the chip row layout or the empty
     * frame used for the loader.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): DocumentViewHolder = when (viewType) {
        DOCUMENTS_VIEW_TYPE -> {
            DocumentViewHolder(
                ChipListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
        LOADING_VIEW_TYPE -> {
            DocumentViewHolder(
                FrameBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
        else -> throw IllegalStateException("No such view type")
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        when (val listItem: ListItem = getItem(position)) {
            is ListItem.DocumentItem -> holder.bind(listItem.documentToSign)
            is ListItem.LoaderItem -> holder.showLoader()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListItem.DocumentItem -> DOCUMENTS_VIEW_TYPE
            ListItem.LoaderItem -> LOADING_VIEW_TYPE
        }
    }

    /**
     * LoaderItem is a singleton object, so the equality check in removeDeletedDocuments finds it
     * by identity.
     */
    sealed class ListItem {
        data class DocumentItem(val documentToSign: SignableObject?) : ListItem()

        object LoaderItem : ListItem()
    }

    /**
     * bind casts the binding to ChipListItemBinding, so it must only run for DOCUMENTS_VIEW_TYPE
     * holders; onBindViewHolder routes loader rows to showLoader.
     */
    inner class DocumentViewHolder(private val binding: ViewBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Logs two analytics events, then asks actionListener for a details screen; nothing opens
         * if no listener is set. bind attaches this only when docKey is non-null, which the
         * docKey!! below relies on.
         */
        private fun onDetailsClick(
            adapter: SignDocumentsAdapter,
            documentToSign: SignableObject,
            view: View,
        ) {
            analyticsHelper.logUiEvent(
                AnalyticsType.FACEBOOK,
                "open_details",
            )
            analyticsHelper.logUiEvent(
                event = "documents_sign",
                action = "open_details",
                label = when (adapter.documentsType) {
                    DocumentCategory.TRANSFER_DOCUMENTS -> "transfer"
                    DocumentCategory.PAYMENT_DOCUMENTS -> "payment"
                    DocumentCategory.BULK_DOCUMENTS -> "package_transfer"
                    DocumentCategory.APPLICATIONS -> "application"
                },
            )
            if (adapter.documentsType == DocumentCategory.BULK_DOCUMENTS) {
                adapter.actionListener?.onSigningDetails(
                    SigningDetailsArguments.SigningDetailBulkArguments(
                        importId = documentToSign.docKey!!,
                        fileName = documentToSign.fileName,
                        amount = documentToSign.amount,
                        ccy = documentToSign.ccy,
                        transactions = documentToSign.transactions,
                        signRows = documentToSign.signRows,
                    ),
                )
            } else {
                // A missing nomination falls back to the application product description key.
                val nomination =
                    documentToSign.nomination ?: documentToSign.appProductDescKey
                adapter.actionListener?.onSigningDetails(
                    SigningDetailsArguments.SigningDetailDocsArguments(
                        docKey = documentToSign.docKey!!,
                        nomination = nomination,
                        documentsType = adapter.documentsType,
                        canCancel = documentToSign.canCancel ?: false,
                        docType = documentToSign.documentType,
                        appType = documentToSign.appType,
                        canShowEvvaVia = documentToSign.canShowEvvaVia,
                    ),
                )
            }
        }

        /**
         * Toggles the whole document. Not selected adds it with all rows; fully selected removes
         * it; partially selected removes it and re-adds it with all rows. Example: 1 of 3 rows
         * selected becomes 3 of 3.
         */
        private fun onSelectClick(
            adapter: SignDocumentsAdapter,
            documentToSign: SignableObject,
            view: View,
        ) {
            val isSelected = adapter.containsDocument(documentToSign.docKey)
            val isPartiallySelected =
                adapter.isPartiallySelected(
                    documentToSign.docKey,
                    documentToSign.signRows?.size ?: 0,
                )
            if (isSelected || isPartiallySelected) {
                // selectedDocuments is private to the adapter but reachable here because the
                // holder is an inner class.
                adapter.selectedDocuments.removeAll { it.key == documentToSign.docKey }
                adapter.selectAllLiveData.value = false
            }
            if (isPartiallySelected || !isSelected) {
                adapter.selectedDocuments.add(
                    SelectedDocument(
                        documentToSign.docKey,
                        documentToSign.canCancel,
                        documentToSign.signRows?.toMutableList(),
                        documentToSign.amount ?: BigDecimal.ZERO,
                        documentToSign.ccy,
                        documentToSign.documentType,
                        documentToSign.appType,
                        documentToSign.canShowEvvaVia,
                    ),
                )
                notifyFirstSelection()
            }
            adapter.publishSummary()
            // A full rebind is needed so the chips of this row reflect the new row set.
            adapter.notifyDataSetChanged()
        }

        /**
         * index matches the position in the document's signRows because bind adds chips in that
         * order. A document without sign rows returns at once.
         */
        private fun onChipActivated(
            documentToSign: SignableObject,
            adapter: SignDocumentsAdapter,
            chipListBinding: ChipListItemBinding,
            chip: Chip,
            index: Int,
        ) {
            val signRow = documentToSign.signRows?.get(index) ?: return
            if (chip.isActivated) {
                adapter.addSelectedRow(
                    documentToSign.docKey,
                    documentToSign.canCancel,
                    signRow,
                    documentToSign.amount ?: BigDecimal.ZERO,
                    documentToSign.ccy,
                    documentToSign.documentType,
                    documentToSign.appType,
                    documentToSign.canShowEvvaVia,
                )
                notifyFirstSelection()
            } else {
                adapter.removeSignRow(documentToSign.docKey, signRow)
            }
            // signRows is non-null here, since the first line returned otherwise. The checkbox is
            // updated in place instead of rebinding the row.
            if (adapter.isPartiallySelected(documentToSign.docKey, documentToSign.signRows!!.size)) {
                chipListBinding.checkbox.setHalfChecked(true)
            } else {
                chipListBinding.checkbox.setChecked(
                    adapter.containsDocument(
                        documentToSign.docKey,
                    ),
                )
            }
            adapter.publishSummary()
        }

        /**
         * Reads the adapter's selection size, so it fires only when the selection now holds
         * exactly one entry, that is, right after the first selection.
         */
        private fun notifyFirstSelection() {
            if (selectedDocuments.size == 1) {
                positionLiveData.value = this@DocumentViewHolder.adapterPosition
            }
        }

        /**
         * The subtitle source depends on the document category: nomination, service name, file
         * name or product description key.
         */
        private fun getDocumentSubtitle(documentToSign: SignableObject): String? {
            return when (documentsType) {
                DocumentCategory.TRANSFER_DOCUMENTS -> documentToSign.nomination
                DocumentCategory.PAYMENT_DOCUMENTS -> documentToSign.serviceName
                DocumentCategory.BULK_DOCUMENTS -> documentToSign.fileName
                DocumentCategory.APPLICATIONS -> documentToSign.appProductDescKey
            }
        }

        /**
         * Payment documents share one fixed title string. The other categories take the title from
         * a field of the document.
         */
        private fun getDocumentTitle(documentToSign: SignableObject): String? {
            return when (documentsType) {
                DocumentCategory.TRANSFER_DOCUMENTS -> documentToSign.beneficiaryName
                DocumentCategory.PAYMENT_DOCUMENTS -> binding.root.context.getString(StringIds.paymentDocumentsTitle)
                DocumentCategory.BULK_DOCUMENTS -> documentToSign.fileType
                DocumentCategory.APPLICATIONS -> documentToSign.appTypeDescription
            }
        }

        /**
         * The amount gets a space before the currency suffix, unlike the summary text. A null
         * amount leaves the label text empty. When documentToSign is null the run block is skipped
         * and no view is touched.
         */
        fun bind(documentToSign: SignableObject?) {
            val amountFormatted =
                documentToSign?.amount?.let {
                    amountFormatter.format(
                        it.toString(),
                        suffix = " " + CurrencyFormatter.format(documentToSign.ccy),
                    )
                }.orEmpty()

            val adapter = this@SignDocumentsAdapter
            (binding as ChipListItemBinding).apply {
                documentToSign?.run {
                    item.title = getDocumentTitle(documentToSign)
                    item.text = getDocumentSubtitle(documentToSign)
                    label.text = amountFormatted
                    // Applications show an icon in place of the amount label.
                    if (documentsType == DocumentCategory.APPLICATIONS) {
                        label.visibility = View.GONE
                        icon.visibility = View.VISIBLE
                    } else {
                        label.visibility = View.VISIBLE
                        icon.visibility = View.GONE
                    }
                    // The click listener is cleared for documents without a key, because a
                    // recycled holder could still carry the previous document's listener.
                    if (docKey != null) {
                        root.setOnClickListener { onDetailsClick(adapter, documentToSign, it) }
                    } else {
                        root.setOnClickListener(null)
                    }
                    checkbox.setOnClickListener { onSelectClick(adapter, documentToSign, it) }
                    // The checkbox has three states: half-checked when some but not all rows are
                    // selected, otherwise checked exactly when the document has an entry.
                    if (adapter.isPartiallySelected(docKey, signRows?.size ?: 0)) {
                        checkbox.setHalfChecked(true)
                    } else {
                        checkbox.setChecked(adapter.containsDocument(docKey))
                    }

                    if (adapter.isSelectable) {
                        // Chips are rebuilt on each bind because holders are recycled. Each chip
                        // starts activated when its row is in the selection.
                        chipGroup.setSelection(0)
                        chipGroup.removeAllChips()
                        chipGroup.visibility = View.VISIBLE
                        signRows?.forEach { signRow ->
                            val context = root.context
                            val chip = Chip(context).apply {
                                setChipTitle(signRow.signLevelObject?.levelDescription)
                                setEnabled(true)
                                setChipType(ChipType.SELECT_CHIP)
                                setActivated(adapter.containsSignRow(docKey, signRow))
                            }
                            chipGroup.addChip(chip)
                        }
                        // The listener captures this document and binding, and it is replaced on
                        // every bind so a recycled row never updates a previous document.
                        chipGroup.setOnChipActivatedChangedListener { changedChip, index ->
                            onChipActivated(
                                documentToSign,
                                adapter,
                                this@apply,
                                changedChip,
                                index,
                            )
                        }
                    } else {
                        chipGroup.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Loader rows only log. The frame layout is inflated with nothing bound to it.
         */
        fun showLoader() {
            "showing loader".logd()
        }
    }

    /**
     * Amount and currency are copied when the entry is created and summed by buildSummaryText.
     * Later changes to the document do not reach them.
     */
    inner class SelectedDocument(
        var key: Long?,
        var canCancel: Boolean?,
        var signRows: MutableList<SignRow>?,
        var amount: BigDecimal,
        var currency: String?,
        val documentType: TransferType?,
        val appType: String?,
        val canShowEvvaVia: Boolean?,
    )

    /**
     * Value posted to summaryLiveData: number of selected documents and the joined per-currency
     * totals.
     */
    inner class SignSummary(
        val count: Int,
        val amountText: String,
    )
}
