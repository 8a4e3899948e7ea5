/*
 * Builds TagDsrPresenter objects from a Context and a TagDsrUseCase. get pulls a value from each
 * stored provider at call time and constructs a new presenter. newInstance builds one from
 * arguments the caller already has.
 */
package com.valbelix.minda.ui.components.tagDsr;

import android.content.Context;

import com.valbelix.minda.domain.TagDsrUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TagDsrPresenter_Factory implements Factory<TagDsrPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<TagDsrUseCase> tagDsrUseCaseProvider;

  public TagDsrPresenter_Factory(Provider<Context> contextProvider,
      Provider<TagDsrUseCase> tagDsrUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.tagDsrUseCaseProvider = tagDsrUseCaseProvider;
  }

  @Override
  public TagDsrPresenter get() {
    // Java evaluates arguments left to right, so the Context provider is queried before the
    // use-case provider. The order of the values must match the presenter constructor's (Context,
    // TagDsrUseCase) order.
    return new TagDsrPresenter(contextProvider.get(), tagDsrUseCaseProvider.get());
  }

  public static TagDsrPresenter_Factory create(Provider<Context> contextProvider,
      Provider<TagDsrUseCase> tagDsrUseCaseProvider) {
    // Both providers are stored as given. Neither is called until get runs.
    return new TagDsrPresenter_Factory(contextProvider, tagDsrUseCaseProvider);
  }

  public static TagDsrPresenter newInstance(Context context, TagDsrUseCase tagDsrUseCase) {
    return new TagDsrPresenter(context, tagDsrUseCase);
  }
}
