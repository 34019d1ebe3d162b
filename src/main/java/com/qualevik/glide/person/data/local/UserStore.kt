/*
 * Contract for local user state: the UserConfiguration and a stream of its changes, the bearer
 * token, the profile icon, the verification flag, name updates, and clear() to drop it all.
 */
package com.qualevik.glide.person.data.local

import android.graphics.Bitmap
import com.qualevik.glide.person.domain.config.UserConfiguration
import io.reactivex.Flowable

interface UserStore {
    fun getConfig(): UserConfiguration?
    fun observeConfig(): Flowable<UserConfiguration>
    fun setConfig(configuration: UserConfiguration)
    fun setToken(bearerToken: String)
    fun getToken(): String
    fun clearToken()
    fun saveUserIcon(icon: Bitmap?)
    fun saveUserVerificationStatus(value: Boolean)
    fun updateUserDetails(firstName: String, lastName: String)
    fun clear()
}
