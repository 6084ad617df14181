/*
 * Lists the device's launchable apps other than this one as AppModel entries with a bitmap icon,
 * label and package name, sorted by label. The query runs on the IO dispatcher, and any exception
 * thrown while querying or rendering comes back as a failed Result rather than propagating.
 */
package app.apps

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.graphics.drawable.toBitmap
import app.proxy.ui.AppModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.graphics.asImageBitmap

class InstalledAppsRepository(private val context: Context) {
    suspend fun loadInstalledApps(): Result<List<AppModel>> {
        val packageManager = context.packageManager
        return runCatching {
            withContext(Dispatchers.IO) {
                packageManager
                    .getInstalledApplications(PackageManager.GET_META_DATA)
                    .filterNotNull()
                    // Only launchable apps, excluding this one
                    .filter {
                        context.packageManager.getLaunchIntentForPackage(it.packageName) != null && it.packageName != context.packageName
                    }
                    .map {
                        // Each icon is rendered at its intrinsic size, and the label loaded here
                        // is also the key for the final sort.
                        val icon = it.loadIcon(packageManager)
                        AppModel(
                            image = icon.toBitmap(icon.intrinsicWidth, icon.intrinsicHeight)
                                .asImageBitmap(),
                            name = it.loadLabel(packageManager).toString(),
                            packageName = it.packageName
                        )
                    }.sortedWith(compareBy { it.name })
            }
        }
    }
}
