package com.brivator.arkade.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Утилиты для работы со временем
 */
object TimeUtils {

    const val USER_DATE_FORMAT = "yyyy-MM-dd"

    /**
     * Преобразование метки времени в строку даты (по умолчанию в формате "yyyy-MM-dd")
     */
    fun convertTimestampToString(timestamp: Long, dateFormat: String = USER_DATE_FORMAT): String {
        val date = Date(timestamp)
        // Uses the device's default locale and time zone, so the same timestamp can show as a
        // different date on other devices.
        val format = SimpleDateFormat(dateFormat)
        return format.format(date)
    }

    /**
     * Преобразование строки даты (по умолчанию в формате "yyyy-MM-dd") в метку времени
     */
    fun convertStringToTimestamp(dateString: String, dateFormat: String = USER_DATE_FORMAT): Long? {
        val format = SimpleDateFormat(dateFormat)
        return try {
            // Text that cannot be parsed returns null rather than throwing.
            val date = format.parse(dateString)
            date?.time
        } catch (e: Exception) {
            null
        }
    }
}
