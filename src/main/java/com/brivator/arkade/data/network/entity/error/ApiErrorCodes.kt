/*
 * Maps the integer error codes the API returns to string resources for user-facing messages. Each
 * entry pairs a code with a message resource. fromCode turns a raw code into an entry and falls
 * back to UNKNOWN when nothing matches.
 */
package com.brivator.arkade.data.network.entity.error

import com.brivator.arkade.R

/**
 * messageRes defaults to null, but every entry here supplies one, so lookups through these entries
 * always yield a resource.
 */
enum class ApiErrorCodes(val code: Int, val messageRes: Int? = null) {
    USERNAME_IS_REQUIRED(0, R.string.error_username_is_required),
    USERNAME_LENGTH_ERROR(1, R.string.error_username_length),
    USERNAME_IS_ALREADY_EXISTS(2, R.string.error_username_is_already_exist),
    USERNAME_IS_INVALID(3, R.string.error_username_is_invalid),
    EMAIL_IS_REQUIRED(4, R.string.error_email_is_required),
    EMAIL_IS_ALREADY_EXISTS(5, R.string.error_email_is_already_exist),
    EMAIL_IS_INVALID(6, R.string.error_email_is_invalid),
    PASSWORD_IS_REQUIRED(7, R.string.error_password_is_required),
    PASSWORD_LENGTH_ERROR(8, R.string.error_password_length),
    PASSWORD_IS_INVALID(9, R.string.error_password_is_invalid),
    PASSWORD_IS_TOO_COMMON(10, R.string.error_password_is_too_common),
    USER_IS_NOT_REGISTERED(11, R.string.error_user_is_not_registered),
    USER_IS_ALREDY_ACTIVE(12, R.string.error_user_is_already_active),
    CODE_IS_REQUIRED(13, R.string.error_code_is_required),
    CODE_NOT_FOUND(14, R.string.error_code_not_found),
    CODE_IS_EXPIRED(15, R.string.error_code_is_expired),
    USERNAME_EMAIL_IS_REQUIRED(16, R.string.error_username_email_is_required),
    USER_IS_NOT_ACTIVE(17, R.string.error_user_is_not_active),
    USER_PASSWORD_IS_INVALID(18, R.string.error_user_password_is_invalid),
    AUTH_INVALID_TOKEN(19, R.string.error_auth_invalid_token),
    NOT_AUTHENTICATED(20, R.string.error_not_authenticated),
    /**
     * Both Firebase entries share one message resource, so codes 44 and 45 show identical text.
     */
    FIREBASE_UUID_IS_REQUIRED(44, R.string.error_firebase),
    FIREBASE_USER_NOT_FOUND(45, R.string.error_firebase),
    /**
     * Entries are not in code order. fromCode matches by value, so declaration order does not
     * matter while codes stay unique.
     */
    OLD_PASSWORD_IS_REQUIRED(23, R.string.error_old_password_is_required),
    TWITCH_ACCOUNT_IS_NOT_CONNECTED(51, R.string.error_twitch_account_is_not_connected),
    YOUTUBE_LIVE_STREAMING_IS_NOT_ENABLE(61, R.string.error_youtube_live_streaming_is_not_enable),
    YOUTUBE_NO_STREAM_ID(62, R.string.error_youtube_stream_key_empty),
    FIRMWARE_DOES_NOT_EXIST(40, R.string.firmware_does_not_exist),
    BUTTONS_PROFILE_DOES_NOT_EXIST(63, R.string.buttons_profile_does_not_exist),
    CUSTOMIZED_MAPPING_IS_REQUIRED(64, R.string.customized_mapping_is_required),
    CUSTOMIZED_MAPPING_IS_INVALID(65, R.string.customized_mapping_is_invalid),
    APP_VERSION_IS_REQUIRED(67, R.string.app_version_is_required),
    APP_VERSION_FORMAT_IS_WRONG(68, R.string.app_version_format_is_wrong),
    UNKNOWN(-1, R.string.error_unknown),
    ;

    companion object {
        fun fromCode(code: Int): ApiErrorCodes {
            // This is a linear scan where the first match wins. Any unlisted code, such as 21,
            // returns UNKNOWN.
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
