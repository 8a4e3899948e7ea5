/*
 * Creates DownloadsPresenter objects for Dagger by combining an Android Context with the category
 * list and download data use cases. The three providers are kept from construction, and get()
 * resolves all three on every call, passing them to the presenter constructor in the order
 * context, category list, download data. create is the static entry point that wraps the
 * providers, while newInstance takes ready values and bypasses them.
 */
package com.valbelix.minda.ui.components.downloads;

import android.content.Context;

import com.valbelix.minda.domain.CategoryListUseCase;
import com.valbelix.minda.domain.DownloadDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadsPresenter_Factory implements Factory<DownloadsPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<CategoryListUseCase> categoryListUseCaseProvider;

  private final Provider<DownloadDataUseCase> downloadDataUseCaseProvider;

  public DownloadsPresenter_Factory(Provider<Context> contextProvider,
      Provider<CategoryListUseCase> categoryListUseCaseProvider,
      Provider<DownloadDataUseCase> downloadDataUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.categoryListUseCaseProvider = categoryListUseCaseProvider;
    this.downloadDataUseCaseProvider = downloadDataUseCaseProvider;
  }

  @Override
  public DownloadsPresenter get() {
    // If any provider's get() throws, the exception propagates and no presenter is built.
    return new DownloadsPresenter(contextProvider.get(), categoryListUseCaseProvider.get(),
        downloadDataUseCaseProvider.get());
  }

  public static DownloadsPresenter_Factory create(Provider<Context> contextProvider,
      Provider<CategoryListUseCase> categoryListUseCaseProvider,
      Provider<DownloadDataUseCase> downloadDataUseCaseProvider) {
    return new DownloadsPresenter_Factory(contextProvider, categoryListUseCaseProvider, downloadDataUseCaseProvider);
  }

  public static DownloadsPresenter newInstance(Context context,
      CategoryListUseCase categoryListUseCase, DownloadDataUseCase downloadDataUseCase) {
    return new DownloadsPresenter(context, categoryListUseCase, downloadDataUseCase);
  }
}
