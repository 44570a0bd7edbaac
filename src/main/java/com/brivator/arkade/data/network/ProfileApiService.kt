/*
 * Declares the Retrofit endpoints for the signed-in user's own profile: reading it, changing
 * email, username and password, updating info, avatar upload and download, logout and account
 * deletion. Form methods send their fields as URL-encoded bodies, which Retrofit allows only under
 * @FormUrlEncoded.
 */
package com.brivator.arkade.data.network

import com.brivator.arkade.data.network.entity.AvatarEntity
import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.request.AddUserInfoRequest
import com.brivator.arkade.data.network.request.DeleteAccountRequest
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part

interface ProfileApiService {
    @GET("/profiles/me/")
    suspend fun getProfile(): UserProfileEntity

    /**
     * A GET to the delete-account path, while deleteAccount below sends a DELETE with a body to
     * the same path.
     */
    @GET("/profiles/delete-account/")
    suspend fun deleteAccountRequest(): DetailsEntity

    @FormUrlEncoded
    @POST("/profiles/change-email/")
    suspend fun changeEmail(
        @Field("email") email: String,
        @Field("password") password: String
    ): DetailsEntity

    @POST(" /auth/logout/")
    suspend fun logOut(): DetailsEntity

    @FormUrlEncoded
    @POST("/profiles/change-username/")
    suspend fun changeUsername(
        @Field("username") username: String
    ): DetailsEntity

    @FormUrlEncoded
    @POST("/profiles/change-email/complete/")
    suspend fun verifyChangeEmail(
        @Field("code") code: String
    ): DetailsEntity

    @PATCH("/profiles/update-info/")
    suspend fun updateProfileInfo(
        @Body request: AddUserInfoRequest
    ) : UserProfileEntity

    @FormUrlEncoded
    @POST("/profiles/change-password/")
    suspend fun changePassword(
        @Field("old_password") oldPass: String,
        @Field("password") newPass: String
    ): DetailsEntity

    /**
     * Without a leading slash, these avatar paths resolve relative to the base URL's path, while
     * the slash-led paths replace that path.
     */
    @GET("profiles/avatar/get/")
    suspend fun getAvatar(): AvatarEntity

    @Multipart
    @POST("profiles/avatar/add/")
    suspend fun addAvatar(
        @Part file: MultipartBody.Part
    ): AvatarEntity

    @HTTP(method = "DELETE", path = "/profiles/delete-account/", hasBody = true)
    suspend fun deleteAccount(
        @Body deleteAccountRequest: DeleteAccountRequest,
    ): DetailsEntity
}
