/*
 * Declares the chat backend's HTTP endpoints for Retrofit: multipart file upload, paged message
 * history, message acknowledgement, push token registration, and saving and checking an approval
 * value. Every parameter travels in the query string except the uploaded file part. Calls with a
 * response body return an RxJava Single and the others a Completable, and none runs until
 * subscribed.
 */
package chat.api

import ge.bog.chat.data.entitiy.response.CheckPolicyApi
import ge.bog.chat.data.history.ChatHistoryResponse
import ge.bog.chat.data.history.FileUploadResponse
import okhttp3.MultipartBody
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ChatApi {
    /**
     * A multipart request needs at least one part. Here the file part is the only body, and all
     * identifiers stay in the URL.
     */
    @Multipart
    @POST("chat-api/file/upload")
    fun uploadFile(
        @Query("alias") alias: String?,
        @Query("chatUserId") chatUserId: String?,
        @Query("secureKey") secureKey: String?,
        @Query("userId") userId: String?,
        @Query("chatId") chatId: String?,
        @Query("channel") channel: String,
        @Part file: MultipartBody.Part
    ): Single<FileUploadResponse>

    /**
     * A null lastMessageDate leaves lastTime out of the URL, because Retrofit drops null query
     * values.
     */
    @GET("chat-api/customer/messages-mobile")
    fun getChatHistory(
        @Query("lastTime") lastMessageDate: Long?,
        @Query("limit") limit: Int,
        @Query("token") token: String,
        @Query("channel") channel: String
    ): Single<ChatHistoryResponse>

    @POST("chat-api/message/acknowledge")
    fun acknowledgeMessage(
        @Query("messageId") messageId: Long?
    ): Completable

    @POST("chat-api/firebase/update")
    fun updateFirebaseToken(
        @Query("channel") channel: String,
        @Query("chatUserId") chatUserId: String?,
        @Query("firebaseToken") firebaseToken: String?,
        @Query("os") os: String,
        @Query("sessionId") sessionId: String?,
        @Query("extCustomerId") extCustomerId: String?
    ): Completable

    @POST("chat-api/approval/save")
    fun saveApproval(
        @Query("ssoToken") ssoToken: String,
        @Query("channel") channel: String,
        @Query("value") approvalValue: String
    ): Completable

    @GET("chat-api/approval/check")
    fun checkApprovalPolicy(
        @Query("ssoToken") ssoToken: String,
        @Query("channel") channel: String
    ): Single<CheckPolicyApi>
}
