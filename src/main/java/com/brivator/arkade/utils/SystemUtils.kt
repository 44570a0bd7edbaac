/*
 * Gathers helpers that read device state, such as location, Bluetooth and installed packages, and
 * that launch system screens or other apps through intents. Methods that start activities catch
 * and log the exceptions, so a failed launch does nothing visible. The country helpers build their
 * list from the JVM's available locales, and the lookup rebuilds that list on each call.
 */
package com.brivator.arkade.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.brivator.arkade.R
import com.brivator.arkade.data.local.CountryModel
import timber.log.Timber
import java.util.Locale

object SystemUtils {

    /**
     * Keeps one locale per non-empty country code, takes its English display name trimmed, drops
     * names of two characters or fewer and sorts the rest alphabetically.
     */
    fun getAvailableCountries(): List<CountryModel> {
        return Locale.getAvailableLocales()
            .filter { it.country.isNotEmpty() }
            .distinctBy { it.country }
            .map { CountryModel(it.country, it.getDisplayCountry(Locale.ENGLISH).trim()) }
            .filter { it.displayName.length > 2 }
            .sortedBy { it.displayName }
    }

    fun getOverlayPermissionIntent(context: Context?) = Intent(
        Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${context?.packageName}")
    )

    /**
     * Проверка на включенную геолокацию
     */
    fun isLocationEnable(context: Context): Boolean {
        // Stays 0 if the setting cannot be read, which equals LOCATION_MODE_OFF, so a missing
        // setting reports location as disabled.
        var locationMode = 0
        // From API 28 on, LocationManager answers directly, and a missing service counts as
        // disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = ContextCompat.getSystemService(context, LocationManager::class.java)
            return locationManager?.isLocationEnabled ?: false
        } else {
            try {
                locationMode =
                    Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    /**
     * Проверка на включенный блютуз
     */
    fun isBLEEnabled(context: Context): Boolean {
        val bluetoothManager: BluetoothManager? =
            ContextCompat.getSystemService(context, BluetoothManager::class.java)
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter
        // A missing manager or adapter yields false, the same as Bluetooth being off.
        return bluetoothAdapter?.isEnabled == true
    }

    /**
     * Создание канала нотификаций
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createNotificationChannel(context: Context, channelId: String, channelName: String): String {
        // IMPORTANCE_NONE keeps notifications on this channel silent and out of sight. The id is
        // returned so the caller can pass it straight to a notification builder.
        val chan = NotificationChannel(
            channelId,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val service = ContextCompat.getSystemService(context, NotificationManager::class.java)
        service?.createNotificationChannel(chan)
        return channelId
    }

    fun openLink(context: Context?, url: String?) {
        try {
            // A null url returns without launching anything, and a failure such as no app handling
            // the link is only logged.
            url ?: return
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Timber.e(e, "Error open link")
        }
    }

    fun contactUs(context: Context?) {
        if (context == null) return

        // SENDTO with a mailto URI limits the chooser to email apps, with the address taken from
        // the contact_email string resource.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:${context.getString(R.string.contact_email)}")
        }
        try {
            context.startActivity(
                Intent.createChooser(
                    emailIntent, context.getString(R.string.reset_password_choose_email_client)
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Uses the system display density and truncates toward zero, so 10 dp at density 2.75 gives
     * 27.5 and returns 27.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    fun appIsGame(info: ApplicationInfo): Boolean {
        return try {
            // API 26 and newer read the app category; older versions test the game flag bit.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return info.category == ApplicationInfo.CATEGORY_GAME
            }

            @Suppress("DEPRECATION")
            info.flags and ApplicationInfo.FLAG_IS_GAME == ApplicationInfo.FLAG_IS_GAME
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e(e, "Package info not found for name: ${info.packageName}")
            return false
        }
    }

    fun appIsInstalled(packageManager: PackageManager, packageName: String?): Boolean {
        packageName ?: return false
        return try {
            // getPackageInfo throws NameNotFoundException for an unknown package, which the catch
            // turns into false; a null name returns false before the lookup.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun getCountryByCode(code: String?): String? {
        // A null or unknown code matches no country and returns null.
        return getAvailableCountries().find { it.code == code }?.displayName
    }
}
