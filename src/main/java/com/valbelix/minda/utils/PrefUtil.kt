/*
 * Persists a single login flag in the private shared preferences file "Minda", which is opened
 * once at construction.
 */
package com.valbelix.minda.utils

import android.content.Context
import android.content.SharedPreferences

class PrefUtil(var context: Context) {

    private var sharedPreferences : SharedPreferences? = null

    private val isLoggedInKey = "is_logged_in"

    init {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences("Minda", Context.MODE_PRIVATE)
    }

    fun setIsLoggedIn(value: Boolean) {
        val prefEditor = sharedPreferences!!.edit()
        prefEditor.putBoolean(isLoggedInKey, value)
        // apply updates memory at once and writes to disk in the background.
        prefEditor.apply()
    }

    fun getIsLoggedIn(): Boolean {
        return sharedPreferences!!.getBoolean(isLoggedInKey, false)
    }
}
