/*
 * Holds a deposit checkout order, with its amounts, order details, student contact and available
 * payment methods, and lets it travel through an Android Parcel. writeToParcel writes every field
 * in a fixed order, with the payment-method list as a count followed by each entry's own parcel
 * data. CREATOR.createFromParcel reads the fields back in exactly that order, so any field added,
 * removed or reordered must be changed in both methods together.
 */
package com.zenvetia.jixiang.pay.response

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DepositLoadCheckoutResponseBody(
    val currency: String,//结算币种
    val currencyDesc: String,//币种名称
    val currencySymbol: String,//符号
    val depositAmount: Long,//订单金额
    val expiredDate: String,//过期时间
    val itemNo: String,//商品编号
    val itemTitle: String,// 商品名称
    val orderNumber: String,
    val orderTime: String,//下单时间
    val orderType: String,//交易类型
    val orderTypeDesc: String,//交易类型描述
    val paidUpAmount: Double,//成功支付金额
    val payBankList: List<DepositPayBankBody>,//支付方式集合
    val paymentStatus: String,//交易状态
    val stuMobile: String,
    val stuName: String,
    val totalAmount: Double,//总金额
    val waitPaidAmount: Double//待支付金额
) : Parcelable {
    /**
     * Zero means no special contents, such as file descriptors, are reported for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeString(currencyDesc)
        parcel.writeString(currencySymbol)
        parcel.writeLong(depositAmount)
        parcel.writeString(expiredDate)
        parcel.writeString(itemNo)
        parcel.writeString(itemTitle)
        parcel.writeString(orderNumber)
        parcel.writeString(orderTime)
        parcel.writeString(orderType)
        parcel.writeString(orderTypeDesc)
        parcel.writeDouble(paidUpAmount)
        // The count goes first so the reader knows how many entries follow; an empty list writes
        // just 0 and no entries.
        parcel.writeInt(payBankList.size)
        payBankList.forEach {
            // Each entry is written inline with no per-item null marker, so the reader must call
            // DepositPayBankBody.CREATOR directly rather than a typed-list reader.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(paymentStatus)
        parcel.writeString(stuMobile)
        parcel.writeString(stuName)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(waitPaidAmount)
    }

    companion object CREATOR : Parcelable.Creator<DepositLoadCheckoutResponseBody> {
        override fun createFromParcel(parcel: Parcel): DepositLoadCheckoutResponseBody {
            // The !! throws NullPointerException if a null string comes back, for example when
            // read order no longer matches write order.
            val currency = parcel.readString()!!
            val currencyDesc = parcel.readString()!!
            val currencySymbol = parcel.readString()!!
            val depositAmount = parcel.readLong()
            val expiredDate = parcel.readString()!!
            val itemNo = parcel.readString()!!
            val itemTitle = parcel.readString()!!
            val orderNumber = parcel.readString()!!
            val orderTime = parcel.readString()!!
            val orderType = parcel.readString()!!
            val orderTypeDesc = parcel.readString()!!
            val paidUpAmount = parcel.readDouble()
            val size = parcel.readInt()
            // A negative count makes this ArrayList constructor throw IllegalArgumentException
            // before any entry is read.
            val payBankList = ArrayList<DepositPayBankBody>(size)
            payBankList.run {
                var index = 0
                // Reads exactly size entries; with size 2 it makes two createFromParcel calls,
                // then moves on to paymentStatus.
                while (index != size) {
                    add(DepositPayBankBody.CREATOR.createFromParcel(parcel))
                    index++
                }
            }
            val paymentStatus = parcel.readString()!!
            val stuMobile = parcel.readString()!!
            val stuName = parcel.readString()!!
            val totalAmount = parcel.readDouble()
            val waitPaidAmount = parcel.readDouble()
            return DepositLoadCheckoutResponseBody(
                currency, currencyDesc, currencySymbol, depositAmount, expiredDate, itemNo,
                itemTitle, orderNumber, orderTime, orderType, orderTypeDesc, paidUpAmount,
                payBankList, paymentStatus, stuMobile, stuName, totalAmount, waitPaidAmount
            )
        }

        override fun newArray(size: Int): Array<DepositLoadCheckoutResponseBody?> {
            return arrayOfNulls(size)
        }
    }
}
