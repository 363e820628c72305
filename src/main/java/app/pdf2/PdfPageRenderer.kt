/*
 * Renders every page of a PDF descriptor to a JPEG in the app cache and wraps the result as an
 * HTML document file, delivered through a Single. renderInBackground drives renderPages. For each
 * page, renderPages opens it, draws it into a pooled bitmap sized to the requested width, saves
 * it, and returns the bitmap to the pool before moving on. Cancellation only sets a flag that is
 * checked before each page, so a page already in progress finishes first.
 */
package app.pdf2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import cache.AppCache
import cache.BitmapPool
import pdf.document.HtmlDocumentFile
import pdf.document.PdfDocument
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.common.UuidProvider

private const val JPEG_QUALITY = 90

internal class PdfPageRenderer(private val context: Context) {

    /**
     * Shared by all render calls on this instance. Each page bitmap is released back here once it
     * has been written to disk.
     */
    private val pageBitmapPool = BitmapPool()

    fun render(input: ParcelFileDescriptor, pageWidth: Int): Single<HtmlDocumentFile> =
        Single.create { emitter -> renderInBackground(pageWidth, input, emitter) }

    private fun renderInBackground(
        pageWidth: Int,
        input: ParcelFileDescriptor,
        emitter: SingleEmitter<HtmlDocumentFile>
    ) {
        // Disposal only raises this flag, and the page loop reads it between pages.
        val cancelled = AtomicBoolean(false)
        emitter.setCancellable { cancelled.set(true) }
        try {
            require(pageWidth > 0) { "pageWidth <= 0" }
            val document = renderPages(input, pageWidth, cancelled)
            val documentFile = HtmlDocumentFile(document, AppCache.cacheDir(context)).apply { writeHtml() }
            if (!emitter.isDisposed()) {
                emitter.onSuccess(documentFile)
            }
        } catch (e: Exception) {
            if (!emitter.isDisposed()) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Any failure, including the cancellation check, reaches the caller as an IOException that
     * wraps the cause.
     */
    private fun renderPages(input: ParcelFileDescriptor, pageWidth: Int, cancelled: AtomicBoolean): PdfDocument {
        return try {
            val documentId = UuidProvider.generateUuid()
            val renderer = PdfRenderer(input)
            renderer.use {
                val pageCount = renderer.pageCount
                val pages = ArrayList<PdfDocument.Page>(pageCount)
                repeat(pageCount) { pageIndex ->
                    check(!cancelled.get()) { "Rendering was cancelled." }
                    val pageBitmap = renderPage(renderer, pageBitmapPool, pageIndex, pageWidth)
                    val fileName = saveBitmap(documentId, pageBitmap, pageIndex)
                    pageBitmapPool.release(pageBitmap)
                    pages += PdfDocument.Page(fileName)
                }
                PdfDocument(documentId, pageCount, pages)
            }
        } catch (e: Exception) {
            throw IOException("Failed to generate document.", e)
        }
    }

    private fun renderPage(renderer: PdfRenderer, pageBitmapPool: BitmapPool, pageIndex: Int, pageWidth: Int): Bitmap =
        renderer.openPage(pageIndex).use { page ->
            val aspectRatio = 1f * page.height / page.width
            val pageHeight = (pageWidth * aspectRatio).toInt()
            pageBitmapPool.obtain(pageWidth, pageHeight).also { bitmap ->
                // Pooled bitmaps are cleared to white before the page is drawn on them
                Canvas(bitmap).apply {
                    drawColor(Color.WHITE)
                    drawBitmap(bitmap, 0f, 0f, null)
                }
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            }
        }

    private fun saveBitmap(documentId: String, pageBitmap: Bitmap, pageIndex: Int): String {
        val file = pageFile(documentId, pageIndex)
        file.outputStream().use { pageBitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, it) }
        // Only the bare name, such as 3.jpeg, is returned. The page files sit in a folder named
        // after the document id.
        return file.name
    }

    /**
     * Builds cacheDir/documentId/pageIndex.jpeg and creates the document folder on first use.
     */
    private fun pageFile(documentId: String, pageIndex: Int): File {
        val cacheDir = AppCache.cacheDir(context)
        return File(cacheDir, documentId)
            .apply { if (!exists()) mkdir() }
            .resolve("$pageIndex.jpeg")
    }
}
