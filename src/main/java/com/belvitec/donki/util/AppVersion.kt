/*
 * Reads this app's version code from the package manager as a Long and narrows it to Int, leaving
 * 0 when no package info is returned.
 */
package com.belvitec.donki.util

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat

fun Activity.getVersionCode(): Int {
    var versionCode: Long = 0
    packageManager?.getPackageInfo(packageName, 0)?.let {
        versionCode = PackageInfoCompat.getLongVersionCode(it)
    }
    return versionCode.toInt()
}

object AppVersion {
    fun getVersionCode(activity: Activity): Int = activity.getVersionCode()
}
