package chat.api

/**
 * The chat's Retrofit service for suspending calls, built by ChatNetworkModule on the same client
 * and converter as ChatApi. ChatRepository holds it; no call goes through it, so it declares no
 * endpoint.
 */
interface ChatRestCoroutinesService
