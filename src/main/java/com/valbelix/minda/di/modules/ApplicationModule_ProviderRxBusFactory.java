/*
 * Hands the RxBus from ApplicationModule to the Dagger graph. get delegates to the static
 * providerRxBus, which calls the module and throws if the result is null.
 */
package com.valbelix.minda.di.modules;

import com.valbelix.minda.utils.RxBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProviderRxBusFactory implements Factory<RxBus> {
  private final ApplicationModule module;

  public ApplicationModule_ProviderRxBusFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public RxBus get() {
    // Returns whatever the module method returns, because this factory caches no instance of its
    // own.
    return providerRxBus(module);
  }

  public static ApplicationModule_ProviderRxBusFactory create(ApplicationModule module) {
    return new ApplicationModule_ProviderRxBusFactory(module);
  }

  public static RxBus providerRxBus(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.providerRxBus(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
