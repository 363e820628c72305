/*
 * Parses a byte stream into an AndroidSVG document for Glide, setting the document size to the
 * requested target size when one is given. Parse errors are rethrown as IOException, so Glide
 * reports them as an ordinary load failure.
 */
package ge.bog.shared.libs

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

internal class SvgStreamDecoder : ResourceDecoder<InputStream, SVG> {

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options,
    ): Resource<SVG> {
        try {
            // Int.MIN_VALUE means the original size was requested
            val svg = SVG.getFromInputStream(source).apply {
                // For example, a 48 by 32 request sets the document to "48" and "32", and the
                // transcoder then renders at exactly that size.
                if (width != Int.MIN_VALUE) setDocumentWidth(width.toString())
                if (height != Int.MIN_VALUE) setDocumentHeight(height.toString())
            }
            return SimpleResource(svg)
        } catch (e: SVGParseException) {
            throw IOException("Cannot load SVG from stream", e)
        }
    }

    /**
     * Every stream is accepted without reading it, so non-SVG input is only rejected once parsing
     * throws.
     */
    override fun handles(
        source: InputStream,
        options: Options,
    ) = true
}
