/*
 * Injects a DownloadsPresenter into the downloadsPresenter field of a DownloadsActivity with one
 * provider lookup per injectMembers call, through a static setter that also accepts an already
 * built presenter.
 */
package com.valbelix.minda.ui.components.downloads;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadsActivity_MembersInjector implements MembersInjector<DownloadsActivity> {
  private final Provider<DownloadsPresenter> downloadsPresenterProvider;

  public DownloadsActivity_MembersInjector(
      Provider<DownloadsPresenter> downloadsPresenterProvider) {
    this.downloadsPresenterProvider = downloadsPresenterProvider;
  }

  public static MembersInjector<DownloadsActivity> create(
      Provider<DownloadsPresenter> downloadsPresenterProvider) {
    return new DownloadsActivity_MembersInjector(downloadsPresenterProvider);
  }

  @Override
  public void injectMembers(DownloadsActivity instance) {
    // The provider is read here rather than in the constructor, so a presenter is obtained only
    // when injection actually happens.
    injectDownloadsPresenter(instance, downloadsPresenterProvider.get());
  }

  public static void injectDownloadsPresenter(DownloadsActivity instance,
      DownloadsPresenter downloadsPresenter) {
    instance.downloadsPresenter = downloadsPresenter;
  }
}
