/*
 * Supplies the Android DisplayMetrics object from ApplicationModule to the Dagger graph. get
 * forwards to the static providerDisplayMetrics, which calls the module method and null-checks the
 * result.
 */
package com.valbelix.minda.di.modules;

import android.util.DisplayMetrics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderDisplayMetricsFactory implements Factory<DisplayMetrics> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderDisplayMetricsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DisplayMetrics get() {
    return providerDisplayMetrics(module);
  }

  public static ApplicationModule_ProviderDisplayMetricsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderDisplayMetricsFactory(module);
  }

  public static DisplayMetrics providerDisplayMetrics(ApplicationModule instance) {
    // A null from the module makes checkNotNull throw NullPointerException with this message, so
    // consumers of DisplayMetrics never receive null.
    return Preconditions.checkNotNull(instance.providerDisplayMetrics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
