/*
 * Holds optional gender, birthday and location strings, and each may be null.
 */
package com.brivator.arkade.data.network.request

data class AddUserInfoRequest(
    val gender: String?,
    val birthday: String?,
    val location: String?,
)
