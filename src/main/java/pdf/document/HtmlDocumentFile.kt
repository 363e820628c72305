/*
 * Renders a PdfDocument's page images into one HTML page and writes it to a file under the cache
 * directory, with one full-width block image per page in list order.
 */
package pdf.document

import java.io.File
import java.io.IOException

import okio.buffer
import okio.sink

class HtmlDocumentFile(
    val document: PdfDocument,
    cacheDir: File,
    fileName: String = "index.html"
) : File(cacheDir.resolve(document.id), fileName) {
    @Throws(IOException::class)
    fun writeHtml(marginBottom: Int = 0) {
        val htmlContent = wrapPage(marginBottom) {
            for (page in document.pages) {
                append(imageTag(page.image))
            }
        }

        try {
            sink().buffer().use {
                it.writeUtf8(htmlContent)
            }
        } catch (ex: IOException) {
            // Any write failure surfaces as an IOException with a fixed message, keeping the
            // original exception as its cause.
            throw IOException("Failed to write file.", ex)
        }
    }

    companion object {
        private fun wrapPage(marginBottom: Int, pageContent: StringBuilder.() -> Unit) = """
            |<!DOCTYPE html>
            |<html>
            |  <head>
            |    <title>PDF Document</title>
            |    <style>
            |      body {
            |        margin-bottom: ${marginBottom}px;
            |      }
            |      img {
            |        display: block;
            |        width: 100%;
            |      }
            |    </style>
            |  </head>
            |  <body>
            |    ${StringBuilder().apply(pageContent)}
            |  </body>
            |</html>
            """.trimMargin()

        private fun imageTag(src: String) = "<img src=\"$src\">"
    }
}
