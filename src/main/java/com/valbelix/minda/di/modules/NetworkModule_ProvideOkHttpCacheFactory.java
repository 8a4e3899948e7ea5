/*
 * Supplies the OkHttp Cache built by NetworkModule. get forwards to the static provideOkHttpCache,
 * which calls the module and rejects null.
 */
package com.valbelix.minda.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class NetworkModule_ProvideOkHttpCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  public NetworkModule_ProvideOkHttpCacheFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    return provideOkHttpCache(module);
  }

  public static NetworkModule_ProvideOkHttpCacheFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOkHttpCacheFactory(module);
  }

  public static Cache provideOkHttpCache(NetworkModule instance) {
    // This calls the module on every use and stores nothing, so reuse of one Cache object depends
    // on the module or on the binding's scope.
    return Preconditions.checkNotNull(instance.provideOkHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
