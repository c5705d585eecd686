/*
 * Starts app-wide services once per process and tracks the live activities. onCreate stores the
 * instance for getInstance, initializes DeviceId only when the stored privacy flag is true, then
 * sets up MMKV, ToastUtil, FileDownloader, the startup Builder and LiveEventBus, and last
 * registers callbacks that add each created activity to mActivities and remove it when destroyed.
 */
package com.zenvetia.jixiang.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.DeviceId
import config.Options
import startup.Builder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.liulishuo.filedownloader.FileDownloader
import com.tencent.mmkv.MMKV
import toast.ToastUtil

class BaseApplication : Application() {
    var mActivities: MutableList<Activity?> = ArrayList()

    companion object {
        private  var mInstance: BaseApplication? = null
        // Returns null until onCreate has run, so callers must handle a missing instance.
        fun getInstance(): BaseApplication? {
            return mInstance
        }
        //全局唯一的 FlutterEngine 缓存 Id
        const  val FLUTTER_ENGINE_CACHE_ID: String = "flutter_engine"
    }

    /**
     * Only calls finish on each tracked activity; entries leave the list later, in
     * onActivityDestroyed.
     */
    fun finishAllActivities() {
        mActivities.forEach {
            it?.finish()
        }
    }

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // The flag defaults to false when the key is absent, so DeviceId is skipped until it has
        // been saved as true.
        val sp = getSharedPreferences("privacy_init", MODE_PRIVATE)
        val isAgree = sp.getBoolean("privacy_init_success", false)
        if (isAgree) {
            DeviceId.init(this)
        }
        MMKV.initialize(this)
        ToastUtil.init(this)
        FileDownloader.setup(this)

        Builder.with(this)
            .options(Options())
            .install()
        LiveEventBus
            .config()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mActivities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                mActivities.remove(activity)
            }
        })
    }
}
