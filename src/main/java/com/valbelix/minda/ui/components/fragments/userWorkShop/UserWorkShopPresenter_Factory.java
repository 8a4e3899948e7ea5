/*
 * Creates UserWorkShopPresenter objects for Dagger from four providers: Context plus the state,
 * district and city master use cases. The providers are fixed at construction, and each get() call
 * draws one value from every provider and passes them to the presenter constructor. create is a
 * static wrapper over the constructor. newInstance builds a presenter from dependencies that are
 * already resolved, with no providers involved.
 */
package com.valbelix.minda.ui.components.fragments.userWorkShop;

import android.content.Context;

import com.valbelix.minda.domain.CityMasterUseCase;
import com.valbelix.minda.domain.DistrictMasterUseCase;
import com.valbelix.minda.domain.StateMasterUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserWorkShopPresenter_Factory implements Factory<UserWorkShopPresenter> {
  /**
   * The fields hold providers rather than values, so nothing is resolved until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StateMasterUseCase> stateMasterUseCaseProvider;

  private final Provider<DistrictMasterUseCase> districtMasterUseCaseProvider;

  private final Provider<CityMasterUseCase> cityMasterUseCaseProvider;

  public UserWorkShopPresenter_Factory(Provider<Context> contextProvider,
      Provider<StateMasterUseCase> stateMasterUseCaseProvider,
      Provider<DistrictMasterUseCase> districtMasterUseCaseProvider,
      Provider<CityMasterUseCase> cityMasterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.stateMasterUseCaseProvider = stateMasterUseCaseProvider;
    this.districtMasterUseCaseProvider = districtMasterUseCaseProvider;
    this.cityMasterUseCaseProvider = cityMasterUseCaseProvider;
  }

  @Override
  public UserWorkShopPresenter get() {
    // Argument order must match the UserWorkShopPresenter constructor: context, state, district,
    // then city. The providers' get() calls also run in that order, so a provider that throws
    // stops the ones after it from being called.
    return new UserWorkShopPresenter(
        contextProvider.get(),
        stateMasterUseCaseProvider.get(),
        districtMasterUseCaseProvider.get(),
        cityMasterUseCaseProvider.get());
  }

  public static UserWorkShopPresenter_Factory create(
      Provider<Context> contextProvider,
      Provider<StateMasterUseCase> stateMasterUseCaseProvider,
      Provider<DistrictMasterUseCase> districtMasterUseCaseProvider,
      Provider<CityMasterUseCase> cityMasterUseCaseProvider) {
    return new UserWorkShopPresenter_Factory(
        contextProvider,
        stateMasterUseCaseProvider,
        districtMasterUseCaseProvider,
        cityMasterUseCaseProvider);
  }

  public static UserWorkShopPresenter newInstance(
      Context context,
      StateMasterUseCase stateMasterUseCase,
      DistrictMasterUseCase districtMasterUseCase,
      CityMasterUseCase cityMasterUseCase) {
    return new UserWorkShopPresenter(
        context, stateMasterUseCase, districtMasterUseCase, cityMasterUseCase);
  }
}
