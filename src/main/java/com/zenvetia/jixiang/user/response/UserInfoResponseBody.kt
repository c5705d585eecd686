package com.zenvetia.jixiang.user.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 登录用户，保存为 user_info
 */
@Keep
data class UserInfoResponseBody(
    val userId: String?,
    val mobile: String?,
    val token: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(mobile)
        parcel.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<UserInfoResponseBody> {
        override fun createFromParcel(parcel: Parcel): UserInfoResponseBody {
            return UserInfoResponseBody(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserInfoResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
