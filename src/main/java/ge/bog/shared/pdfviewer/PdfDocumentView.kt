/*
 * Shows HTML documents from the app cache directory in an embedded WebView and reports load and
 * scroll events to listeners. Files are served through WebViewAssetLoader under a fixed http path,
 * so the WebView itself is denied direct file and content access. loadDocument first loads
 * about:blank, then posts a block that registers the one-shot invalidate callback and notifies
 * load listeners, and then loads the asset URL. AssetWebViewClient records the current zoom scale,
 * which getScrollRange uses to compute the scroll target for animateScrollToEnd. After release
 * destroys the WebView, no other method may be called.
 */
package ge.bog.shared.pdfviewer

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Property
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.webkit.WebViewAssetLoader
import androidx.webkit.WebViewClientCompat
import pdf.document.HtmlDocumentFile
import cache.AppCache
import util.OneShotInvalidateListener
import util.ViewPoster
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.floor
import kotlin.math.max
import kotlin.properties.Delegates

class PdfDocumentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
	: FrameLayout(context, attrs, defStyleAttr) {

	/**
	 * Assigned only in init; reading it before then makes the notNull delegate throw.
	 */
	internal var webView: WebView by Delegates.notNull()
		private set
	/**
	 * Its callback calls notifyScroll(initial = true), which scrolls back to the top before
	 * reporting.
	 */
	private var oneShotInvalidateListener: OneShotInvalidateListener by Delegates.notNull()

	/**
	 * Kept so contentScale can read the zoom; it must be the same instance installed as the
	 * webViewClient.
	 */
	private var assetClient: AssetWebViewClient

	init {
		// View.setOnScrollChangeListener exists only from API 23, so older devices use an
		// onScrollChanged override instead.
		webView = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			true -> ScrollAwareWebView(context, this)
			else -> LegacyScrollWebView(context, this)
		}

		webView.clearCache(true)
		webView.isVerticalScrollBarEnabled = false
		webView.isHorizontalScrollBarEnabled = false

		// disable irrelevant system features
		webView.isLongClickable = false
		webView.isHapticFeedbackEnabled = false

		webView.webViewClient = WebViewClient()

		webView.setInitialScale(100)
		webView.settings.apply {
			// content is served through the asset loader only
			setAllowFileAccessFromFileURLs(false)
			setAllowUniversalAccessFromFileURLs(false)
			setAllowFileAccess(false)
			setAllowContentAccess(false)
			javaScriptEnabled = false
			loadWithOverviewMode = true
			useWideViewPort = true
			setSupportZoom(true)
			builtInZoomControls = true
			displayZoomControls = false
		}

		// Replaces the plain client set above, so request interception and scale tracking start
		// here.
		assetClient = AssetWebViewClient(buildAssetLoader())
		webView.webViewClient = assetClient
		webView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

		addView(webView)

		oneShotInvalidateListener = OneShotInvalidateListener(webView) {
			notifyScroll(initial = true)
		}
	}

	/**
	 * The path prefix must match the segment in assetBaseUri; requests under it are answered from
	 * files in AppCache.cacheDir.
	 */
	private fun buildAssetLoader() = WebViewAssetLoader.Builder().setHttpAllowed(true).addPathHandler(
			"/ge.bog.businessbank.pdf_cache_files/",
			WebViewAssetLoader.InternalStoragePathHandler(this.context, AppCache.cacheDir(this.context))
		).build()

	interface OnLoadListener {
		fun onLoaded(pdfView: PdfDocumentView)
	}

	fun interface OnScrollListener {
		fun onScrolled(pdfView: PdfDocumentView, initial: Boolean)
	}

	/**
	 * Reports scrolling through onScrollChanged, for API levels below 23.
	 */
	private class LegacyScrollWebView(context: Context, private val pdfView: PdfDocumentView)
		: WebView(context) {
		override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
			pdfView.scrollListener?.onScrolled(pdfView, initial = false)
		}
	}

	/**
	 * Reports scrolling through an OnScrollChangeListener, for API level 23 and above.
	 */
	private class ScrollAwareWebView(context: Context, private val pdfView: PdfDocumentView)
		: WebView(context) {
		init {
			setOnScrollChangeListener { view, x, y, oldX, oldY ->
				pdfView.scrollListener?.onScrolled(pdfView, initial = false)
			}
		}
	}

	private class AssetWebViewClient(private val assetLoader: WebViewAssetLoader) : WebViewClientCompat() {

		/**
		 * Stays 1f until the WebView first reports a scale change.
		 */
		var scale = 1f
			private set

		override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
			scale = newScale
		}

		/**
		 * WebViewAssetLoader returns null for URLs no handler matches, and the WebView then loads
		 * them normally.
		 */
		override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse?
				= assetLoader.shouldInterceptRequest(request.url)

		/**
		 * Overload called on older API levels, routed to the same loader.
		 */
		@Deprecated("Deprecated in Java")
		override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse?
				= assetLoader.shouldInterceptRequest(Uri.parse(url))
	}

	/**
	 * Copy-on-write lets a listener remove itself inside the forEach in loadDocument without a
	 * ConcurrentModificationException.
	 */
	private val listeners = CopyOnWriteArrayList<OnLoadListener>()
	private var scrollListener: OnScrollListener? = null

	fun setOnScrollListener(listener: OnScrollListener?) {
		scrollListener = listener
	}

	/**
	 * A listener already present is not added again.
	 */
	fun addLoadListener(listener: OnLoadListener) {
		when (listener) {
			in listeners -> return
			else -> listeners += listener
		}
	}

	/**
	 * `true` if the content can scroll further down.
	 */
	val canScrollDown get() = webView.canScrollVertically(1)

	/**
	 * `true` if the content can scroll further up.
	 */
	val canScrollUp get() = webView.canScrollVertically(-1)

	fun clearAllCaches() {
		webView.clearCache(true)
		// An IOException here is swallowed, so a failed clear leaves the cached files in place.
		try {
			AppCache.clear(context)
		} catch (e: IOException) { /* ignored */
		}
	}

	private val contentScale get() = assetClient.scale

	private fun getScrollRange(): Int {
		return with(webView) {
			// The content height is scaled by zoom, minus the visible height inside padding, and
			// floored at 0. For example, contentHeight 1000 at scale 1.5 gives 1500; a view 800
			// high with 50 top and 50 bottom padding gives 1500 - 700 = 800.
			max(0f, floor(contentHeight * contentScale) - (height - paddingBottom - paddingTop)).toInt()
		}
	}

	private fun notifyScroll(initial: Boolean) {
		with(webView) {
			// Posting defers the scroll and the callback until after the work already queued on
			// the WebView.
			post {
				if (initial) {
					scrollTo(0, 0)
				}
				scrollListener?.onScrolled(this@PdfDocumentView, initial)
			}
		}
	}

	private var scrollAnimator: Animator? = null

	fun loadDocument(file: HtmlDocumentFile) {
		// The blank page is requested before the posted block and the real URL.
		webView.loadUrl("about:blank")
		ViewPoster.post(this) {
			oneShotInvalidateListener.register()

			listeners.forEach {
				it.onLoaded(this)
			}
		}
		// the path is resolved relative to the directory served by the asset loader
		webView.loadUrl(
				assetBaseUri
						.buildUpon()
						.appendEncodedPath(file.toRelativeString(AppCache.cacheDir(this.context)))
						.build()
						.toString()
		)
	}

	/**
	 * Release resources.
	 * This view can't be used anymore afterwards.
	 */
	fun release() {
		// This also deletes the cached files the asset loader serves.
		clearAllCaches()

		webView.destroy()
	}

	fun pause() = webView.onPause()

	fun resume() = webView.onResume()

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()

		// Stops the animator from scrolling a detached view.
		scrollAnimator?.cancel()
	}

	fun removeLoadListener(listener: OnLoadListener) {
		listeners -= listener
	}

	/**
	 * Smoothly scrolls to the end of the document.
	 */
	fun animateScrollToEnd() {
		scrollAnimator?.cancel()
		// The target is computed once at start, so content that grows later is not fully reached.
		scrollAnimator = ObjectAnimator.ofInt(webView, scrollYProperty, getScrollRange())
				.setDuration(500/* ms */)
				.apply {
		            addListener(object : Animator.AnimatorListener {
			            override fun onAnimationEnd(animation: Animator) {
				            // cancel() also calls onAnimationEnd, so a cancelled scroll still
				            // notifies listeners.
				            notifyScroll(initial = false)
			            }

			            override fun onAnimationRepeat(animation: Animator) {
			            }

			            override fun onAnimationCancel(animation: Animator) {
			            }

			            override fun onAnimationStart(animation: Animator) {
			            }
                    })
                    start()
		        }
	}

	companion object {

		/**
		 * @see android.webkit.WebViewClient#shouldInterceptRequest
		 */
		private val assetBaseUri: Uri = Uri.Builder()
				.scheme("http")
				.authority("appassets.androidplatform.net")
				.appendPath("ge.bog.businessbank.pdf_cache_files")
				.build()

		/**
		 * Lets ObjectAnimator drive vertical scrolling while keeping the current horizontal
		 * offset.
		 */
		private val scrollYProperty = object : Property<WebView, Int>(Int::class.java, "scrollY") {
			override fun set(view: WebView, value: Int) = view.scrollTo(view.scrollX, value)

			override fun get(view: WebView) = view.scrollY
		}
	}
}
