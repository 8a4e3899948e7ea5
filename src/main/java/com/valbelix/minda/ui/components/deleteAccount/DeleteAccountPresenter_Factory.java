/*
 * Creates DeleteAccountPresenter objects for Dagger; the presenter takes no constructor arguments,
 * so create returns the one static INSTANCE.
 */
package com.valbelix.minda.ui.components.deleteAccount;

import dagger.internal.Factory;

public final class DeleteAccountPresenter_Factory implements Factory<DeleteAccountPresenter> {
  private static final DeleteAccountPresenter_Factory INSTANCE = new DeleteAccountPresenter_Factory();

  @Override
  public DeleteAccountPresenter get() {
    // get and newInstance both build a fresh presenter, and neither caches one.
    return new DeleteAccountPresenter();
  }

  public static DeleteAccountPresenter_Factory create() {
    return INSTANCE;
  }

  public static DeleteAccountPresenter newInstance() {
    return new DeleteAccountPresenter();
  }
}
