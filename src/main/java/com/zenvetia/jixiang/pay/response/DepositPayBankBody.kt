package com.zenvetia.jixiang.pay.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 支付方式
 */
@Keep
data class DepositPayBankBody(
    val bankCode: String,//支付方式编码
    val bankName: String//支付方式名称
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankCode)
        parcel.writeString(bankName)
    }

    companion object CREATOR : Parcelable.Creator<DepositPayBankBody> {
        override fun createFromParcel(parcel: Parcel): DepositPayBankBody {
            return DepositPayBankBody(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DepositPayBankBody?> {
            return arrayOfNulls(size)
        }
    }
}
