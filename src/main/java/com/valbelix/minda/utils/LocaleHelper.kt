package com.valbelix.minda.utils

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    /**
     * Applies the language picked on the language screen ("en" until one is picked).
     */
    fun setLocale(context: Context): Context {
        return setLocale(context, CacheUtils.getSelectedLanguage())
    }

    /**
     * Makes language the default locale and returns a context whose resources use it.
     */
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
