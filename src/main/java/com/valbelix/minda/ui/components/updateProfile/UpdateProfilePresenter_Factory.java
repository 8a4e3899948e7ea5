/*
 * Makes UpdateProfilePresenter instances from a Context and a UserUseCase. get resolves both
 * Providers on every call and passes the results straight to the presenter's constructor.
 * newInstance accepts ready values for callers without providers, and create just forwards to the
 * constructor.
 */
package com.valbelix.minda.ui.components.updateProfile;

import android.content.Context;

import com.valbelix.minda.usecase.UserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateProfilePresenter_Factory implements Factory<UpdateProfilePresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<UserUseCase> userUseCaseProvider;

    public UpdateProfilePresenter_Factory(
            Provider<Context> contextProvider, Provider<UserUseCase> userUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.userUseCaseProvider = userUseCaseProvider;
    }

    @Override
    public UpdateProfilePresenter get() {
        // The context is resolved before the use case because Java evaluates arguments left to
        // right, so if the context Provider throws, the use-case Provider is never asked.
        return new UpdateProfilePresenter(contextProvider.get(), userUseCaseProvider.get());
    }

    public static UpdateProfilePresenter_Factory create(
            Provider<Context> contextProvider, Provider<UserUseCase> userUseCaseProvider) {
        return new UpdateProfilePresenter_Factory(contextProvider, userUseCaseProvider);
    }

    public static UpdateProfilePresenter newInstance(Context context, UserUseCase userUseCase) {
        return new UpdateProfilePresenter(context, userUseCase);
    }
}
