package com.brivator.arkade.data.network

import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.entity.LoginEntity
import com.brivator.arkade.data.network.entity.VerificationEntity
import com.brivator.arkade.data.network.request.AuthorizationRequest
import com.brivator.arkade.data.network.request.AuthorizationVerificationRequest
import com.brivator.arkade.data.network.request.LogInRequest
import com.brivator.arkade.data.network.request.ResetPasswordCodeCheckRequest
import com.brivator.arkade.data.network.request.ResetPasswordConfirmRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Sign-in, sign-up and password-reset calls. They live under /auth/, beside the logout route of
 * ProfileApiService; the request classes go out as JSON bodies and single values as form fields.
 */
interface AuthorizationApiService {
    /**
     * The login field takes either the username or the email.
     */
    @POST("/auth/login/")
    suspend fun login(
        @Body request: LogInRequest
    ): LoginEntity

    /**
     * Logs in with the uid of the Firebase user signed in through Google Play Games.
     */
    @FormUrlEncoded
    @POST("/auth/login/google/")
    suspend fun loginGoogle(
        @Field("firebase_uuid") firebaseUuid: String
    ): LoginEntity

    /**
     * Creates an inactive account; the server emails a code that sendVerificationCode confirms.
     */
    @POST("/auth/registration/")
    suspend fun authorization(
        @Body request: AuthorizationRequest
    ): DetailsEntity

    /**
     * Each of the three validate routes posts one form field, so a single field can be checked
     * during sign-up.
     */
    @FormUrlEncoded
    @POST("/auth/registration/validate-username/")
    suspend fun validateUsername(
        @Field("username") username: String
    ): DetailsEntity

    @FormUrlEncoded
    @POST("/auth/registration/validate-email/")
    suspend fun validateEmail(
        @Field("email") email: String
    ): DetailsEntity

    @FormUrlEncoded
    @POST("/auth/registration/validate-password/")
    suspend fun validatePassword(
        @Field("password") password: String
    ): DetailsEntity

    /**
     * A valid code activates the account and returns its token.
     */
    @POST("/auth/registration/verify/")
    suspend fun sendVerificationCode(
        @Body request: AuthorizationVerificationRequest
    ): VerificationEntity

    /**
     * This is form-encoded like the validate calls, with the email as its only field.
     */
    @FormUrlEncoded
    @POST("/auth/registration/resend-code/")
    suspend fun resendEmailVerificationCode(
        @Field("email") email: String
    ): DetailsEntity

    /**
     * Starts a password reset; the server emails a code to the address.
     */
    @FormUrlEncoded
    @POST("/auth/reset-password/")
    suspend fun resetPassword(
        @Field("email") email: String
    ): DetailsEntity

    /**
     * Email and code go out as a JSON body here, unlike the form field that resetPassword sends.
     */
    @POST("/auth/reset-password/check/")
    suspend fun resetPasswordCheck(
        @Body request: ResetPasswordCodeCheckRequest
    ): DetailsEntity

    /**
     * This is the last of the three reset routes under /auth/reset-password/.
     */
    @POST("/auth/reset-password/complete/")
    suspend fun resetPasswordComplete(
        @Body request: ResetPasswordConfirmRequest
    ): DetailsEntity
}
