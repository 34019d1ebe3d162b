/*
 * Carries a companion's birth date and optional nationality and passport country codes. It is
 * parcelable so it can travel inside UserCompanion.
 */
package com.qualevik.glide.person.domain.companion

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PrivateInfo(
  val dateOfBirth: Date,
  val nationalityCode: String?,
  val passportCountryCode: String?
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PrivateInfo> =
        object : Parcelable.Creator<PrivateInfo> {
          // Reads the fields in the order writeToParcel writes them: date, nationality, passport
          // country. Changing one order without the other corrupts the result.
          override fun createFromParcel(source: Parcel) = PrivateInfo(
              source.readSerializable() as Date,
              source.readString(),
              source.readString()
          )

          override fun newArray(size: Int): Array<PrivateInfo?> = arrayOfNulls(size)
        }
  }
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
    // The date goes through Java serialization, and the cast on read depends on it.
    writeSerializable(dateOfBirth)
    writeString(nationalityCode)
    writeString(passportCountryCode)
  }
}
