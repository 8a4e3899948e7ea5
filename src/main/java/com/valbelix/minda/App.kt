/*
 * Sets up process-wide state: static handles to the context, resources and instance, a dependency
 * graph built on first use, and an English base locale applied when the base context is attached.
 * setLanguage later rewrites the shared configuration in place.
 */
package com.valbelix.minda

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.valbelix.minda.di.components.ApplicationComponent
import com.valbelix.minda.di.components.DaggerApplicationComponent
import com.valbelix.minda.di.modules.ApplicationModule
import com.valbelix.minda.di.modules.NetworkModule
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.utils.LocaleHelper
import io.paperdb.Paper
import java.util.Locale

class App : Application() {

    /**
     * mContext is set in attachBaseContext, before onCreate, so getContext can return non-null
     * while getRes and getAppInstance still return null.
     */
    companion object {
        var mContext: Context? = null
        private var mRes: Resources? = null
        private var mInstance: App? = null

        fun getContext(): Context? {
            return mContext
        }

        fun getRes(): Resources? {
            return mRes
        }

        fun getAppInstance(): App? {
            return mInstance
        }
    }

    /**
     * Built on first access with no locking, so that first access should happen on one thread; the
     * network module is pointed at ApiService.prodUrl.
     */
    val applicationComponent: ApplicationComponent by lazy(mode = LazyThreadSafetyMode.NONE) {
        DaggerApplicationComponent.builder()
                .applicationModule(ApplicationModule(this))
                .networkModule(NetworkModule(ApiService.prodUrl, this)).build()
    }

    private var locale: Locale? = null


    override fun onCreate() {
        super.onCreate()
        mContext = this
        mInstance = this
        Paper.init(this)
        mRes = resources

    }

    override fun attachBaseContext(base: Context?) {
        mContext = this
        super.attachBaseContext(LocaleHelper.setLocale(base!!, "en"))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        mContext = this
        super.onConfigurationChanged(newConfig)
        // Re-applies the locale through the one-argument overload after every configuration
        // change.
        LocaleHelper.setLocale(this@App)
    }

    // This function is for changing for application locale
    fun setLanguage(lang: String) {
        val configuration = mContext!!.resources.configuration
        // Skips an empty tag and a language that is already active; with "en" active,
        // setLanguage("hi") switches the locale and setLanguage("en") does nothing.
        if ("" != lang && !configuration.locale.language.equals(lang)) {
            locale = Locale(lang)
            Locale.setDefault(locale)
            configuration.locale = locale
            mContext!!.createConfigurationContext(configuration)
            mContext!!.resources.updateConfiguration(configuration, baseContext.resources.displayMetrics)
        }
    }

}
