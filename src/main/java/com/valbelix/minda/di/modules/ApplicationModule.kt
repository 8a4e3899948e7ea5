/*
 * Supplies the application-wide bindings the Dagger graph draws on: the Application as Context, a
 * DataRepository built over an injected RemoteDataSource, and small helpers. The two
 * @ApplicationScope methods yield one shared instance per component; the others are unscoped.
 */
package com.valbelix.minda.di.modules

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.di.scope.ApplicationScope
import com.valbelix.minda.remote.RemoteDataSource
import com.valbelix.minda.utils.AppInfo
import com.valbelix.minda.utils.RxBus

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val application: Application) {

    /**
     * Scoped, so every consumer of Context in this component receives the same Application object.
     */
    @ApplicationScope
    @Provides
    fun providesApplicationContext(): Context = application

    @ApplicationScope
    @Provides
    fun providerDataRepository(remoteDataSource: RemoteDataSource): DataRepository = DataRepository(remoteDataSource)

    /**
     * Unscoped, so Dagger calls this method again for each request and each caller gets its own
     * AppInfo.
     */
    @Provides
    fun provideAppInfo(): AppInfo = AppInfo()

    @Provides
    fun providerDisplayMetrics(): DisplayMetrics = application.resources.displayMetrics

    @Provides
    fun providerRxBus(): RxBus = RxBus()
}
