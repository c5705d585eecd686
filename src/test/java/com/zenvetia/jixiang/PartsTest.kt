/*
 * Exercises standalone pieces without the host. It checks a checkout response body's Parcelable
 * round trip, splitting a permission's protection level from its flags, and switching a SQLite
 * cursor to forward-only window filling. It also checks the view bindings of ten layouts. No test
 * here calls TestHost; each builds what it needs.
 */
package com.zenvetia.jixiang

import android.content.pm.PermissionInfo
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.os.Parcel
import android.view.LayoutInflater
import android.view.ViewGroup
import app.support.PermissionFlags
import app.viewbinding.DialogApkDownloadBinding
import app.viewbinding.DialogConfirmContextBinding
import app.viewbinding.LoadingLayoutBinding
import app.viewbinding.LoginMobileNumberBinding
import app.viewbinding.MainActivityBinding
import app.viewbinding.PayGuideBinding
import app.viewbinding.UserCancellationAccountBinding
import app.viewbinding.UserSettingBinding
import app.viewbinding.VideoBinding
import app.viewbinding.WebViewBinding
import com.feibian.shufaxuetang.R
import com.zenvetia.jixiang.pay.response.DepositLoadCheckoutResponseBody
import com.zenvetia.jixiang.pay.response.DepositPayBankBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sqlite.compat.SQLiteCursorCompat

@RunWith(RobolectricTestRunner::class)
class PartsTest {
    @Test
    fun checkoutSurvivesParcelRoundTrip() {
        // Only the bank list differs between calls, so the loop covers a filled and an empty list.
        fun body(banks: List<DepositPayBankBody>) = DepositLoadCheckoutResponseBody(
            "CNY", "人民币", "¥", 19900, "2026-12-31", "I1", "书法课", "O1", "2026-12-16", "T",
            "定金", 0.5, banks, "WAIT", "13800000000", "张三", 199.0, 198.5
        )
        for (original in listOf(body(listOf(DepositPayBankBody("ALI", "支付宝"), DepositPayBankBody("WX", "微信"))), body(emptyList()))) {
            val parcel = Parcel.obtain()
            original.writeToParcel(parcel, 0)
            // createFromParcel reads from the current position, so the parcel is rewound first.
            parcel.setDataPosition(0)
            // Passes only if the rebuilt body compares equal by value to the written one.
            assertEquals(original, DepositLoadCheckoutResponseBody.CREATOR.createFromParcel(parcel))
            // Reading must consume exactly what was written; any field written but not read, or
            // the reverse, leaves the position off the data size.
            assertEquals(parcel.dataSize(), parcel.dataPosition())
            parcel.recycle()
        }
    }

    @Test
    fun permissionFlagsSplitLevelAndFlags() {
        // PROTECTION_SIGNATURE is 2 and PROTECTION_FLAG_PRIVILEGED is 0x10, so the combined value
        // 0x12 should split into level 2 and flags 0x10.
        val info = PermissionInfo().apply {
            protectionLevel = PermissionInfo.PROTECTION_SIGNATURE or PermissionInfo.PROTECTION_FLAG_PRIVILEGED
        }
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, PermissionFlags.getProtectionLevel(info))
        assertEquals(PermissionInfo.PROTECTION_FLAG_PRIVILEGED, PermissionFlags.getProtectionFlags(info))
    }

    @Test
    fun cursorBecomesForwardOnly() {
        // A null path gives an in-memory database.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE t (v INTEGER)")
        val cursor = db.rawQuery("SELECT v FROM t", null) as SQLiteCursor
        // Read by reflection, since SQLiteCursor has no getter for this field.
        val field = SQLiteCursor::class.java.getDeclaredField("mFillWindowForwardOnly").apply { isAccessible = true }
        assertFalse(field.getBoolean(cursor))
        SQLiteCursorCompat.setForwardOnly(cursor, true)
        assertTrue(field.getBoolean(cursor))
        cursor.close()
        db.close()
    }

    @Test
    fun eachBindingBindsItsLayoutAndNamesAMissingView() {
        // Inflation uses a themed activity context.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(android.app.Activity::class.java).setup().get())
        val bindings = listOf(
            DialogApkDownloadBinding.inflate(inflater), DialogConfirmContextBinding.inflate(inflater),
            LoadingLayoutBinding.inflate(inflater), LoginMobileNumberBinding.inflate(inflater),
            MainActivityBinding.inflate(inflater), PayGuideBinding.inflate(inflater),
            UserCancellationAccountBinding.inflate(inflater), UserSettingBinding.inflate(inflater),
            VideoBinding.inflate(inflater), WebViewBinding.inflate(inflater)
        )
        // Ten distinct roots show that each inflate built its own view tree.
        assertEquals(10, bindings.map { it.root }.toSet().size)

        val setting = UserSettingBinding.inflate(inflater)
        (setting.switchRecommend.parent as ViewGroup).removeView(setting.switchRecommend)
        val error = runCatching { UserSettingBinding.bind(setting.root) }.exceptionOrNull()!!
        assertEquals("Missing required view with ID: com.feibian.shufaxuetang:id/switch_recommend", error.message)
        // Binding the root of another layout is expected to fail too.
        assertTrue(runCatching { PayGuideBinding.bind(inflater.inflate(R.layout.activity_video, null)) }.isFailure)
    }
}
