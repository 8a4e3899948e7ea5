/*
 * Produces users-list presenters from a context and a user-listing use case. create() stores the
 * two providers, and each get() reads one value from each of them and constructs a presenter.
 * newInstance() builds one directly from supplied values without touching any provider.
 */
package com.valbelix.minda.ui.components.usersList;

import android.content.Context;

import com.valbelix.minda.domain.UserListingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsersListPresenter_Factory implements Factory<UsersListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<UserListingUseCase> userListingUseCaseProvider;

  public UsersListPresenter_Factory(Provider<Context> contextProvider, Provider<UserListingUseCase> userListingUseCaseProvider) {  
    this.contextProvider = contextProvider;
    this.userListingUseCaseProvider = userListingUseCaseProvider;
  }

  @Override
  public UsersListPresenter get() {
    // The argument order matches the constructor: the context, then the listing use case. Each
    // call results in a new presenter.
    return new UsersListPresenter(contextProvider.get(), userListingUseCaseProvider.get());
  }

  public static UsersListPresenter_Factory create(Provider<Context> contextProvider, Provider<UserListingUseCase> userListingUseCaseProvider) {  
    return new UsersListPresenter_Factory(contextProvider, userListingUseCaseProvider);
  }

  public static UsersListPresenter newInstance(Context context, UserListingUseCase userListingUseCase) {  
    return new UsersListPresenter(context, userListingUseCase);
  }
}
