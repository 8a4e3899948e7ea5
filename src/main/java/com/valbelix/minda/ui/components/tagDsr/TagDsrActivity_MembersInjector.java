/*
 * Injects a TagDsrPresenter into a TagDsrActivity's tagDsrPresenter field. create stores the
 * provider. injectMembers asks that provider for one presenter per call and passes it to the
 * static injectTagDsrPresenter, which can also be used alone.
 */
package com.valbelix.minda.ui.components.tagDsr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagDsrActivity_MembersInjector implements MembersInjector<TagDsrActivity> {
  private final Provider<TagDsrPresenter> tagDsrPresenterProvider;

  public TagDsrActivity_MembersInjector(Provider<TagDsrPresenter> tagDsrPresenterProvider) {
    this.tagDsrPresenterProvider = tagDsrPresenterProvider;
  }

  public static MembersInjector<TagDsrActivity> create(
      Provider<TagDsrPresenter> tagDsrPresenterProvider) {
    return new TagDsrActivity_MembersInjector(tagDsrPresenterProvider);
  }

  @Override
  public void injectMembers(TagDsrActivity instance) {
    injectTagDsrPresenter(instance, tagDsrPresenterProvider.get());
  }

  public static void injectTagDsrPresenter(TagDsrActivity instance,
      TagDsrPresenter tagDsrPresenter) {
    // Direct field write. It needs the field to be at least package-visible and does not guard
    // against null.
    instance.tagDsrPresenter = tagDsrPresenter;
  }
}
