/*
 * Describes a person's companion, identified by id and href, together with its private info. It
 * can be written to an Android Parcel and rebuilt from one.
 */
package com.qualevik.glide.person.domain.companion

import android.os.Parcel
import android.os.Parcelable

data class UserCompanion(
  val firstName: String,
  val href: String,
  val id: String,
  val lastName: String,
  val personId: String,
  val privateInfo: PrivateInfo
): Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<UserCompanion> =
        object : Parcelable.Creator<UserCompanion> {
          // Reads the five strings in write order, then lets PrivateInfo read on from the same
          // position. A null string here throws through !!.
          override fun createFromParcel(source: Parcel) = UserCompanion(
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              PrivateInfo.CREATOR.createFromParcel(source)
          )

          override fun newArray(size: Int): Array<UserCompanion?> = arrayOfNulls(size)
        }
  }
  override fun describeContents() = 0
  override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
    writeString(firstName)
    writeString(href)
    writeString(id)
    writeString(lastName)
    writeString(personId)
    // PrivateInfo is written inline with no wrapper, so createFromParcel must call
    // PrivateInfo.CREATOR directly at the same point.
    privateInfo.writeToParcel(dest, flag)
  }
}
