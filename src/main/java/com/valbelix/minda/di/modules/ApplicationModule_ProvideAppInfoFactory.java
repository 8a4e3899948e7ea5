/*
 * Exposes the AppInfo from ApplicationModule as a Dagger Factory. get delegates to the static
 * provideAppInfo, which calls the module and rejects a null result.
 */
package com.valbelix.minda.di.modules;

import com.valbelix.minda.utils.AppInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAppInfoFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppInfo get() {
    return provideAppInfo(module);
  }

  public static ApplicationModule_ProvideAppInfoFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAppInfoFactory(module);
  }

  public static AppInfo provideAppInfo(ApplicationModule instance) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // injection sites never receive null.
    return Preconditions.checkNotNull(instance.provideAppInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
