/*
 * Holds the server URL, channel and channel secret, which appModule registers as a singleton.
 */
package app.di5

class ChannelConfig(
    val serverUrl: String,
    val channel: String,
    val channelSecret: String,
)
