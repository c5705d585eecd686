package com.zenvetia.jixiang.update.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 版本更新信息；type 为 3 时强制更新
 */
@Keep
data class ApkUpdateResponseBody(
    val title: String?,//更新标题
    val context: List<String>?,//更新内容，每项一行
    val sdkPath: String?,//安装包下载地址
    val version: String?,//版本号
    val type: Int//更新类型
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(context)
        parcel.writeString(sdkPath)
        parcel.writeString(version)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<ApkUpdateResponseBody> {
        override fun createFromParcel(parcel: Parcel): ApkUpdateResponseBody {
            return ApkUpdateResponseBody(
                parcel.readString(), parcel.createStringArrayList(), parcel.readString(),
                parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ApkUpdateResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
