/*
 * Constructs PacksPresenter instances that need three collaborators: a Context, a
 * PackCategoryUseCase and a VehicleUseCase. The factory holds one provider per collaborator, and
 * get resolves all three in constructor order on each call. create and the public constructor
 * yield the same kind of factory, while newInstance builds a presenter directly from supplied
 * objects.
 */
package com.valbelix.minda.ui.components.packs;

import android.content.Context;

import com.valbelix.minda.domain.PackCategoryUseCase;
import com.valbelix.minda.domain.VehicleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PacksPresenter_Factory implements Factory<PacksPresenter> {
  private final Provider<Context> contextProvider;
  private final Provider<PackCategoryUseCase> packCategoryListUseCaseProvider;
  private final Provider<VehicleUseCase> vehicleUseCaseProvider;

  public PacksPresenter_Factory(Provider<Context> contextProvider,
      Provider<PackCategoryUseCase> packCategoryListUseCaseProvider,
      Provider<VehicleUseCase> vehicleUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.packCategoryListUseCaseProvider = packCategoryListUseCaseProvider;
    this.vehicleUseCaseProvider = vehicleUseCaseProvider;
  }

  @Override
  public PacksPresenter get() {
    // The providers are called left to right, context first. If one throws, the later ones are
    // never reached and no presenter is made.
    return new PacksPresenter(contextProvider.get(), packCategoryListUseCaseProvider.get(), vehicleUseCaseProvider.get());
  }

  public static PacksPresenter_Factory create(Provider<Context> contextProvider, Provider<PackCategoryUseCase> packCategoryListUseCaseProvider, Provider<VehicleUseCase> vehicleUseCaseProvider) {
    return new PacksPresenter_Factory(contextProvider, packCategoryListUseCaseProvider, vehicleUseCaseProvider);
  }

  /** Proxies {@link PacksPresenter#PacksPresenter(Context, PackCategoryUseCase, VehicleUseCase)}. */
  public static PacksPresenter newInstance(Context context, PackCategoryUseCase packCategoryUseCase, VehicleUseCase vehicleUseCase) {
    return new PacksPresenter(context, packCategoryUseCase, vehicleUseCase);
  }
}
