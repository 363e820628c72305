/*
 * Supplies an OkHttpClient through the timeline property to code depending on this interface.
 */
package provider

import okhttp3.OkHttpClient

interface TimelineProvider {

    val timeline: OkHttpClient
}
