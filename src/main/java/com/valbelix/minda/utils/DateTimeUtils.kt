package com.valbelix.minda.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat

@SuppressLint("SimpleDateFormat")
object DateTimeUtils {

    /**
     * Turns a server date that starts with yyyy-MM-dd into dd-MM-yyyy, dropping any time after it:
     * "2023-04-05 10:20:30" gives "05-04-2023". Text that does not start with a date comes back
     * unchanged.
     */
    fun getDDMMYYYY(date: String?): String? {
        if (date == null) return null
        return try {
            SimpleDateFormat("dd-MM-yyyy").format(SimpleDateFormat("yyyy-MM-dd").parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }
}
