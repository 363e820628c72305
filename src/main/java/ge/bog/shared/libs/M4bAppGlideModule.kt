/*
 * Configures Glide for the app and ignores Glide modules declared in the manifest. Network URLs
 * load through the OkHttp client from the TimelineProvider entry point. Streams can also decode to
 * SVG and then transcode to BitmapDrawable. Default options are left as they are.
 */
package ge.bog.shared.libs

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.caverock.androidsvg.SVG
import dagger.hilt.android.EntryPointAccessors
import provider.TimelineProvider
import java.io.InputStream

@GlideModule
class M4bAppGlideModule : AppGlideModule() {

    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The call uses replace, not append, so this OkHttp loader takes the place of Glide's
        // default GlideUrl loader instead of being tried alongside it.
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(
                EntryPointAccessors.fromApplication(context, TimelineProvider::class.java).timeline
            )
        )
        registry.append(InputStream::class.java, SVG::class.java, SvgStreamDecoder())
            .register(
                SVG::class.java, BitmapDrawable::class.java,
                SvgToBitmapDrawableTranscoder(context, glide)
            )
    }
}
