/*
 * Builds CustomerPresenter objects for Dagger from five providers: an Android Context and the
 * state master, upload user, district master and city master use cases. The providers are captured
 * at construction and read only in get(), which requests one value from each on every call. create
 * wraps the providers in a new factory, and newInstance builds a presenter straight from supplied
 * values without any provider.
 */
package com.valbelix.minda.ui.components.fragments.customer;

import android.content.Context;

import com.valbelix.minda.domain.CityMasterUseCase;
import com.valbelix.minda.domain.DistrictMasterUseCase;
import com.valbelix.minda.domain.StateMasterUseCase;
import com.valbelix.minda.domain.UploadUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerPresenter_Factory implements Factory<CustomerPresenter> {
  /**
   * Stored unchanged; none of the five providers is read until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<StateMasterUseCase> stateMasterUseCaseProvider;

  private final Provider<UploadUserUseCase> uploadUserUseCaseProvider;

  private final Provider<DistrictMasterUseCase> districtMasterUseCaseProvider;

  private final Provider<CityMasterUseCase> cityMasterUseCaseProvider;

  public CustomerPresenter_Factory(Provider<Context> contextProvider,
      Provider<StateMasterUseCase> stateMasterUseCaseProvider,
      Provider<UploadUserUseCase> uploadUserUseCaseProvider,
      Provider<DistrictMasterUseCase> districtMasterUseCaseProvider,
      Provider<CityMasterUseCase> cityMasterUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.stateMasterUseCaseProvider = stateMasterUseCaseProvider;
    this.uploadUserUseCaseProvider = uploadUserUseCaseProvider;
    this.districtMasterUseCaseProvider = districtMasterUseCaseProvider;
    this.cityMasterUseCaseProvider = cityMasterUseCaseProvider;
  }

  @Override
  public CustomerPresenter get() {
    // Arguments go in constructor order: context, state master, upload user, district master, city
    // master. Upload user sits between state and district, so any reordering of the presenter
    // constructor must be matched both here and in newInstance.
    return new CustomerPresenter(contextProvider.get(), stateMasterUseCaseProvider.get(), uploadUserUseCaseProvider.get(), districtMasterUseCaseProvider.get(), cityMasterUseCaseProvider.get());
  }

  public static CustomerPresenter_Factory create(Provider<Context> contextProvider,
      Provider<StateMasterUseCase> stateMasterUseCaseProvider,
      Provider<UploadUserUseCase> uploadUserUseCaseProvider,
      Provider<DistrictMasterUseCase> districtMasterUseCaseProvider,
      Provider<CityMasterUseCase> cityMasterUseCaseProvider) {
    return new CustomerPresenter_Factory(contextProvider, stateMasterUseCaseProvider, uploadUserUseCaseProvider, districtMasterUseCaseProvider, cityMasterUseCaseProvider);
  }

  public static CustomerPresenter newInstance(Context context,
      StateMasterUseCase stateMasterUseCase, UploadUserUseCase uploadUserUseCase,
      DistrictMasterUseCase districtMasterUseCase, CityMasterUseCase cityMasterUseCase) {
    return new CustomerPresenter(context, stateMasterUseCase, uploadUserUseCase, districtMasterUseCase, cityMasterUseCase);
  }
}
