/*
 * Groups the app's network calls into authorization, account profile, games and button profiles,
 * and streaming accounts. Each suspend function forwards to one of the five Retrofit services
 * passed to the constructor. On the way, some calls wrap arguments in request bodies, turn a file
 * path into a multipart part, or replace a null password with an empty string. The class holds
 * nothing but the services, so it keeps no state of its own between calls. Any order the server
 * expects, such as registering before verifying the mailed code, is left to callers.
 */
package com.brivator.arkade.data.network

import com.brivator.arkade.data.network.entity.AvatarEntity
import com.brivator.arkade.data.network.entity.CheckAppVersionEntity
import com.brivator.arkade.data.network.entity.CustomProfileWrapper
import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.data.network.entity.LoginEntity
import com.brivator.arkade.data.network.entity.ProfileEntity
import com.brivator.arkade.data.network.entity.StreamTwitchBaseUrl
import com.brivator.arkade.data.network.entity.TwitchProfileEntity
import com.brivator.arkade.data.network.entity.UserProfileEntity
import com.brivator.arkade.data.network.entity.VerificationEntity
import com.brivator.arkade.data.network.entity.YouTubeProfileEntity
import com.brivator.arkade.data.network.request.AddUserInfoRequest
import com.brivator.arkade.data.network.request.AuthorizationRequest
import com.brivator.arkade.data.network.request.AuthorizationVerificationRequest
import com.brivator.arkade.data.network.request.DeleteAccountRequest
import com.brivator.arkade.data.network.request.LogInRequest
import com.brivator.arkade.data.network.request.ResetPasswordCodeCheckRequest
import com.brivator.arkade.data.network.request.ResetPasswordConfirmRequest
import com.brivator.arkade.data.network.request.UpdateTwitchChannelRequest
import com.brivator.arkade.data.network.request.UpdateYoutubeChannelRequest
import com.google.gson.JsonElement
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The one entry point to the REST services: each call hands on to its Retrofit service, building
 * the request objects the services take. Errors (HttpException, IOException) reach the caller
 * unchanged.
 */
class ApiHelper(
    private val authorizationApiService: AuthorizationApiService,
    private val profileApiService: ProfileApiService,
    private val gameApiService: GameApiService,
    private val streamApiService: StreamApiService,
    private val streamTwitchDetectService: StreamTwitchDetectService
) {

    /**
     * ==============================================
     * ================== Authorization ==================
     * ==============================================
     */

    suspend fun login(login: String, password: String): LoginEntity =
        authorizationApiService.login(LogInRequest(login, password))

    /**
     * The uid goes out as the form field firebase_uuid. The result is the same LoginEntity type
     * that password login returns, so callers can handle both logins alike.
     */
    suspend fun loginGoogle(firebaseUid: String): LoginEntity =
        authorizationApiService.loginGoogle(firebaseUid)

    /**
     * Packs the three values into one AuthorizationRequest JSON body.
     */
    suspend fun authorization(username: String, email: String, password: String): DetailsEntity =
        authorizationApiService.authorization(AuthorizationRequest(username, email, password))

    /**
     * Each validate call sends one registration field on its own as a form field, so a form can
     * check fields one at a time before calling authorization.
     */
    suspend fun validateUsername(username: String): DetailsEntity =
        authorizationApiService.validateUsername(username)

    suspend fun validateEmail(email: String): DetailsEntity =
        authorizationApiService.validateEmail(email)

    suspend fun validatePassword(password: String): DetailsEntity =
        authorizationApiService.validatePassword(password)

    /**
     * Unlike authorization, this takes a ready request, so the caller builds the
     * AuthorizationVerificationRequest itself.
     */
    suspend fun sendVerificationCode(request: AuthorizationVerificationRequest): VerificationEntity =
        authorizationApiService.sendVerificationCode(request)

    suspend fun resendEmailVerificationCode(email: String): DetailsEntity =
        authorizationApiService.resendEmailVerificationCode(email)

    suspend fun resetPassword(email: String): DetailsEntity =
        authorizationApiService.resetPassword(email)

    /**
     * Pairs the email with the mailed code in one ResetPasswordCodeCheckRequest body.
     */
    suspend fun resetPasswordCheck(email: String, code: String): DetailsEntity =
        authorizationApiService.resetPasswordCheck(ResetPasswordCodeCheckRequest(email, code))

    /**
     * The caller builds the ResetPasswordConfirmRequest; it is passed through unchanged.
     */
    suspend fun resetPasswordComplete(request: ResetPasswordConfirmRequest): DetailsEntity =
        authorizationApiService.resetPasswordComplete(request)

    /**
     * ==============================================
     * ================== Profile ==================
     * ==============================================
     */

    suspend fun getUserProfile(): UserProfileEntity = profileApiService.getProfile()

    /**
     * Returns a UserProfileEntity rather than a DetailsEntity, so the caller gets profile data
     * back from the same call.
     */
    suspend fun updateUserInfo(request: AddUserInfoRequest): UserProfileEntity =
        profileApiService.updateProfileInfo(request)

    suspend fun getAvatar(): AvatarEntity = profileApiService.getAvatar()

    /**
     * Sends the image file at the local path as the multipart part "file".
     */
    suspend fun uploadAvatar(path: String): AvatarEntity {
        // The path must name a readable file. The body reads from it only when the request is
        // written, so a missing file surfaces as an IOException from this call.
        val file = File(path)
        val requestBody = RequestBody.create(MediaType.parse("image/*"), file)
        // The file's own name becomes the part's filename.
        return profileApiService.addAvatar(MultipartBody.Part.createFormData("file", file.name, requestBody))
    }

    /**
     * The service takes the password as a plain form field, so a missing password (an account
     * without one) goes out as an empty value.
     */
    suspend fun changeEmail(email: String, password: String?): DetailsEntity =
        profileApiService.changeEmail(email, password.orEmpty())

    suspend fun verifyChangeEmail(code: String): DetailsEntity =
        profileApiService.verifyChangeEmail(code)

    /**
     * As in changeEmail, a null password goes out as an empty form value.
     */
    suspend fun changePassword(oldPassword: String?, newPassword: String?): DetailsEntity =
        profileApiService.changePassword(oldPassword.orEmpty(), newPassword.orEmpty())

    suspend fun changeUsername(username: String): DetailsEntity =
        profileApiService.changeUsername(username)

    /**
     * Only calls the server; no local token or cached data is cleared here.
     */
    suspend fun logOut(): DetailsEntity = profileApiService.logOut()

    /**
     * deleteAccountRequest sends no arguments, while deleteAccount carries a DeleteAccountRequest
     * body that the caller builds.
     */
    suspend fun deleteAccountRequest(): DetailsEntity = profileApiService.deleteAccountRequest()

    suspend fun deleteAccount(request: DeleteAccountRequest): DetailsEntity =
        profileApiService.deleteAccount(request)

    /**
     * ==============================================
     * ================== Games ==================
     * ==============================================
     */

    suspend fun getGamesCatalog(): List<GameEntity> = gameApiService.getGameCatalog()

    /**
     * The return type is the entity itself, not a Response, so a non-success status reaches the
     * caller as a Retrofit HttpException rather than as null.
     */
    suspend fun getGameById(id: Int): GameEntity = gameApiService.getGameById(id)

    /**
     * Mobile button profiles, including the user's customised ones.
     */
    suspend fun getMobileProfiles(): List<ProfileEntity> =
        gameApiService.getButtonProfiles(ProfileEntity.PlatformTypeEntity.MOBILE.alias, true)

    /**
     * PC button profiles, including the user's customised ones.
     */
    suspend fun getPcProfiles(): List<ProfileEntity> =
        gameApiService.getButtonProfiles(ProfileEntity.PlatformTypeEntity.PC.alias, true)

    /**
     * Both customisation calls address the profile by its server id.
     */
    suspend fun deleteCustomizedProfile(id: Int): DetailsEntity =
        gameApiService.deleteCustomizedProfile(id)

    /**
     * The mapping JSON is wrapped in CustomProfileWrapper, so it travels as a field of that body
     * rather than as the top-level JSON.
     */
    suspend fun setCustomizedMapping(id: Int, customizedMapping: JsonElement): DetailsEntity =
        gameApiService.setCustomizedMapping(id, CustomProfileWrapper(customizedMapping))

    /**
     * Asks for the firmware of one blaster version, an Int like the version CachedDevicesManager
     * stores for each device address.
     */
    suspend fun getCurrentFirmware(blasterVersion: Int): FirmwareEntity =
        gameApiService.getCurrentFirmware(blasterVersion)

    /**
     * The desktop version string is sent exactly as given.
     */
    suspend fun checkDesktopAvailableVersion(currentDesktopVersion: String): CheckAppVersionEntity =
        gameApiService.checkDesktopAvailableVersion(currentDesktopVersion)

    /**
     * ==============================================
     * ================== Stream ==================
     * ==============================================
     */

    suspend fun connectTwitchProfile(token: String): TwitchProfileEntity =
        streamApiService.connectTwitchProfile(token)

    /**
     * Twitch linking takes a token and YouTube linking takes a code; each is passed through
     * unchanged.
     */
    suspend fun connectYoutubeProfile(code: String): YouTubeProfileEntity =
        streamApiService.connectYoutubeProfile(code)

    /**
     * The get and delete calls for both platforms take no id argument.
     */
    suspend fun getTwitchProfile(): TwitchProfileEntity = streamApiService.getTwitchProfile()

    suspend fun getYoutubeProfile(): YouTubeProfileEntity = streamApiService.getYoutubeProfile()

    suspend fun deleteTwitchProfile(): DetailsEntity = streamApiService.deleteTwitchProfile()

    suspend fun deleteYoutubeProfile(): DetailsEntity = streamApiService.deleteYoutubeProfile()

    /**
     * Scope names come back as plain strings.
     */
    suspend fun getTwitchScopes(): List<String> = streamApiService.getTwitchScopes()

    /**
     * As with the other request-object calls, the caller builds the update request for each
     * platform.
     */
    suspend fun updateTwitchChannel(request: UpdateTwitchChannelRequest): DetailsEntity =
        streamApiService.updateTwitchChannel(request)

    suspend fun updateYoutubeChannel(request: UpdateYoutubeChannelRequest): DetailsEntity =
        streamApiService.updateYoutubeChannel(request)

    /**
     * Asks the Twitch ingest service (its own base URL) for the RTMP URL templates.
     */
    suspend fun getStreamTwitchBaseUrl(): StreamTwitchBaseUrl =
        streamTwitchDetectService.getStreamTwitchBaseUrl()
}
