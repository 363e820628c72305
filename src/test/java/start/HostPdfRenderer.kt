package start

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer

/**
 * A plain stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer), which under
 * Robolectric has no native PDF library. It reads the file it is handed: each `/Type /Page` object
 * is a page, sized by its `/MediaBox` (or its parent's) in points. A page is drawn as a plain
 * white page: no text or images are rendered. Registered for every run in robolectric.properties.
 */
@Implements(PdfRenderer::class)
class HostPdfRenderer {
    @RealObject
    private lateinit var realRenderer: PdfRenderer
    private lateinit var input: ParcelFileDescriptor
    internal lateinit var pageSizes: List<Pair<Int, Int>>

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        this.input = input
        val channel = FileInputStream(input.fileDescriptor).channel
        val buffer = ByteBuffer.allocate(channel.size().toInt())
        while (buffer.hasRemaining() && channel.read(buffer, buffer.position().toLong()) > 0) {}
        pageSizes = readPageSizes(String(buffer.array(), Charsets.ISO_8859_1))
        if (pageSizes.isEmpty()) throw IOException("file not in PDF format or corrupted")
    }

    @Implementation
    protected fun getPageCount(): Int = pageSizes.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page {
        require(index in pageSizes.indices) { "Invalid page index" }
        return ReflectionHelpers.callConstructor(
            PdfRenderer.Page::class.java,
            ClassParameter.from(PdfRenderer::class.java, realRenderer),
            ClassParameter.from(Int::class.java, index)
        )
    }

    // The renderer owns the descriptor and closes it. Robolectric closes the file behind it first, then
    // reaches into java.io.FileDescriptor, which this JVM does not open to it: that refusal alone is let pass.
    @Implementation
    protected fun close() = try {
        input.close()
    } catch (e: java.lang.reflect.InaccessibleObjectException) {
        Unit
    }

    private fun readPageSizes(text: String): List<Pair<Int, Int>> {
        val dictionaries = Regex("""(\d+)\s+\d+\s+obj\b(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(text)
            .associate { it.groupValues[1] to it.groupValues[2].substringBefore("stream") }
        fun mediaBox(dictionary: String?): Pair<Int, Int>? {
            dictionary ?: return null
            val box = Regex("""/MediaBox\s*\[\s*([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s+([-\d.]+)\s*]""").find(dictionary)
                ?: return mediaBox(Regex("""/Parent\s+(\d+)\s+\d+\s+R""").find(dictionary)?.let { dictionaries[it.groupValues[1]] })
            val (x1, y1, x2, y2) = box.destructured
            return (x2.toDouble() - x1.toDouble()).toInt() to (y2.toDouble() - y1.toDouble()).toInt()
        }
        return dictionaries.values.filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.mapNotNull(::mediaBox)
    }
}

/** The stand-in's page (android.graphics.pdf.PdfRenderer.Page): its size from the file, drawn plain white. */
@Implements(PdfRenderer.Page::class)
class HostPdfPage {
    private var size = 0 to 0

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        size = Shadow.extract<HostPdfRenderer>(renderer).pageSizes[index]
    }

    @Implementation
    protected fun getWidth(): Int = size.first

    @Implementation
    protected fun getHeight(): Int = size.second

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) =
        destination.eraseColor(Color.WHITE)

    @Implementation
    protected fun close() = Unit
}
