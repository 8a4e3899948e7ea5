/*
 * Builds PackProductListingPresenter objects from three providers: an Android Context, a
 * PackProductDetailListUseCase and a SelectedSegmentUseCase. get pulls from all three on every
 * call and passes them in the order the constructor declares. The static create wraps providers in
 * a new factory, and newInstance takes finished dependencies and calls the constructor directly.
 */
package com.valbelix.minda.ui.components.participatingPacks;

import android.content.Context;

import com.valbelix.minda.domain.PackProductDetailListUseCase;
import com.valbelix.minda.domain.SelectedSegmentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackProductListingPresenter_Factory implements Factory<PackProductListingPresenter> {
  private final Provider<Context> contextProvider;
  /**
   * Holds the pack-specific detail list use case, a different type from the
   * ProductDetailListUseCase used by the home presenter factory.
   */
  private final Provider<PackProductDetailListUseCase> productDetailListUseCaseProvider;
  private final Provider<SelectedSegmentUseCase> mSelectedSegmentUseCaseProvider;

  public PackProductListingPresenter_Factory(Provider<Context> contextProvider,
      Provider<PackProductDetailListUseCase> productDetailListUseCaseProvider,
      Provider<SelectedSegmentUseCase> mSelectedSegmentUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.productDetailListUseCaseProvider = productDetailListUseCaseProvider;
    this.mSelectedSegmentUseCaseProvider = mSelectedSegmentUseCaseProvider;
  }

  @Override
  public PackProductListingPresenter get() {
    // Java evaluates the three get calls left to right. A failure in the context provider
    // therefore stops either use case from being requested at all.
    return new PackProductListingPresenter(contextProvider.get(), productDetailListUseCaseProvider.get(), mSelectedSegmentUseCaseProvider.get());
  }

  public static PackProductListingPresenter_Factory create(Provider<Context> contextProvider, Provider<PackProductDetailListUseCase> productDetailListUseCaseProvider, Provider<SelectedSegmentUseCase> mSelectedSegmentUseCaseProvider) {
    return new PackProductListingPresenter_Factory(contextProvider, productDetailListUseCaseProvider, mSelectedSegmentUseCaseProvider);
  }

  /** Proxies {@link PackProductListingPresenter#PackProductListingPresenter(Context, PackProductDetailListUseCase, SelectedSegmentUseCase)}. */
  public static PackProductListingPresenter newInstance(Context context, PackProductDetailListUseCase packProductDetailListUseCase, SelectedSegmentUseCase selectedSegmentUseCase) {
    return new PackProductListingPresenter(context, packProductDetailListUseCase, selectedSegmentUseCase);
  }
}
