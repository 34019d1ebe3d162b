/*
 * Nationality records loaded from per-language JSON assets, with a lookup by country code. Each
 * call reads the asset again. getNationality loads the list for the device language and scans it.
 */
package com.qualevik.glide.person.presentation.screens.home.companion

import com.qualevik.glide.person.utils.JsonUtils
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Types
import java.util.Locale

@JsonClass(generateAdapter = true)
data class Nationality(val id: String, val name: String, val alpha2: String, val alpha3: String) {
    companion object {

        fun getNationalitiesByLocale(): List<Nationality> {
            val languageCode = Locale.getDefault().language
            return getNationalities(languageCode)
        }

        // Falls back to the English list when no asset exists for the language
        fun getNationalities(alpha2: String?): List<Nationality> {
            val type = Types.newParameterizedType(List::class.java, Nationality::class.java)
            // For example, "DE" becomes countries/nationalities-de.json and null becomes the en
            // file. If neither loads, the !! throws.
            return (JsonUtils.loadAssetJson<List<Nationality>>(
                "countries/nationalities-${
                    (alpha2
                        ?: "en").lowercase()
                }.json", type
            )
                ?: JsonUtils.loadAssetJson<List<Nationality>>("countries/nationalities-en.json", type))!!
        }

        fun getNationality(code: String?): Nationality? {
            for (nationality in getNationalitiesByLocale()) {
                // The first entry whose alpha3 or alpha2 equals the code wins, and a null code
                // matches none.
                if (nationality.alpha3 == code || nationality.alpha2 == code) {
                    return nationality
                }
            }

            return null
        }
    }
}
