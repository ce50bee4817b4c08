package infront.clubapp.shared.utils.extensions

import android.content.Context
import android.os.Build

/**
 * The installed package's version code, as the manifest declares it.
 */
@Suppress("DEPRECATION")
fun Context.getVersionCode(): Int {
    val info = packageManager.getPackageInfo(packageName, 0)
    // toInt keeps the low 32 bits, the versionCode part, and drops versionCodeMajor.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
}
