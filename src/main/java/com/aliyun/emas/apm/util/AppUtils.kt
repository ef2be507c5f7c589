/*
 * Reads the running app's own package info to report its version code and version name; both calls
 * let NameNotFoundException propagate to the caller.
 */
package com.aliyun.emas.apm.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object AppUtils {
    /**
     * 获取app的versionCode
     * @param context Context 上下文
     * @return Int
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context): Int {

        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the long code is cut to Int with toInt, which keeps only the low 32
            // bits.
            packageInfo.longVersionCode.toInt()
        } else packageInfo.versionCode
    }

    /**
     * 获取app的versionName
     * @param context Context 上下文
     * @return String
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionName(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Falls back to "0.0" when the package declares no versionName.
        return packageInfo.versionName ?: "0.0"
    }

}
