package com.valbelix.minda.di.modules

import android.app.Application
import android.util.Base64

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.valbelix.minda.di.scope.ApplicationScope
import com.valbelix.minda.models.User
import com.valbelix.minda.remote.ApiService

import dagger.Module
import dagger.Provides

import io.paperdb.Paper

import java.util.concurrent.TimeUnit

import kotlin.text.Charsets

import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// we use retrofit like HttpClient as OkHttp is low level networking client.
// modules make our easy for us to inject the dependencies like gson,cache etc.....,

@Module
class NetworkModule(private val baseUrl: String, private val application: Application) {

    companion object {
        const val CACHE_SIZE = 10 * 1024 * 1024L

    }


    @ApplicationScope          //scope to access this dependencies across the complete application
    @Provides
    fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    @ApplicationScope
    @Provides
    fun provideOkHttpCache(): Cache {
        // Scoped so this component opens the cache directory through one Cache only, because
        // OkHttp cannot share a directory between two Cache objects. The limit is 10 * 1024 * 1024
        // = 10,485,760 bytes.
        return Cache(application.cacheDir, CACHE_SIZE)
    }

    @Provides
    @ApplicationScope
    fun provideOkHttpClient(cache: Cache): OkHttpClient {
        return OkHttpClient.Builder().apply {
            
            this.cache(cache) //we provided with application cache directory
            this.addInterceptor(headersInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS) //we need to provide the connection timeout
                .readTimeout(60, TimeUnit.SECONDS) //we need to provide read timeout

        }.build()

    }

    @ApplicationScope
    @Provides
    fun provideRetrofit(gson: Gson, okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @ApplicationScope
    @Provides
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)


    // Adds JSON and basic-auth headers built from the stored user to every request
    private fun headersInterceptor(): Interceptor {
        return Interceptor { chain ->
            // Built anew for each request, so with no stored user (after logout) it stays empty.
            var authRequest = ""
            val user = Paper.book().read<User?>("key_user")
            if (user != null) {
                // userId "u1" and password "p" give "u1:p", sent as "Basic dTE6cA==".
                val data = (user.userId + ":" + user.password).toByteArray(Charsets.UTF_8)

                // NO_WRAP keeps the value on one line; Android's default Base64 flags add line
                // breaks, and OkHttp rejects header values that contain them.
                authRequest = "Basic " + Base64.encodeToString(data, Base64.NO_WRAP)
            }
            val originalRequest = chain.request()
            val newRequest = originalRequest.newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .addHeader("authType", "basic")
                .addHeader(
                    "Authorization",
                    authRequest
                )
                .build()
            chain.proceed(newRequest)
        }
    }
}
