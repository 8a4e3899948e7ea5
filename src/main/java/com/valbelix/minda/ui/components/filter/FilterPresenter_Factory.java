/*
 * Produces FilterPresenter objects for Dagger from a Context, a UserListingUseCase and a
 * DistrictMasterUseCase. The providers are stored at construction and read only inside get(), so
 * creating the factory creates none of the dependencies. Each get() call requests one value from
 * every provider and hands them to the presenter constructor, and newInstance performs the same
 * construction from values passed in directly.
 */
package com.valbelix.minda.ui.components.filter;

import android.content.Context;

import com.valbelix.minda.domain.DistrictMasterUseCase;
import com.valbelix.minda.domain.UserListingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterPresenter_Factory implements Factory<FilterPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserListingUseCase> userListingUseCaseProvider;

  private final Provider<DistrictMasterUseCase> districtMasterUseCaseProvider;

  public FilterPresenter_Factory(Provider<Context> contextProvider,
      Provider<UserListingUseCase> userListingUseCaseProvider,
      Provider<DistrictMasterUseCase> districtMasterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.userListingUseCaseProvider = userListingUseCaseProvider;
    this.districtMasterUseCaseProvider = districtMasterUseCaseProvider;
  }

  @Override
  public FilterPresenter get() {
    // Providers are read left to right: context, then user listing, then district master, matching
    // the constructor's parameter order.
    return new FilterPresenter(contextProvider.get(), userListingUseCaseProvider.get(), districtMasterUseCaseProvider.get());
  }

  public static FilterPresenter_Factory create(Provider<Context> contextProvider,
      Provider<UserListingUseCase> userListingUseCaseProvider,
      Provider<DistrictMasterUseCase> districtMasterUseCaseProvider) {
    return new FilterPresenter_Factory(contextProvider, userListingUseCaseProvider, districtMasterUseCaseProvider);
  }

  public static FilterPresenter newInstance(Context context,
      UserListingUseCase userListingUseCase, DistrictMasterUseCase districtMasterUseCase) {
    return new FilterPresenter(context, userListingUseCase, districtMasterUseCase);
  }
}
