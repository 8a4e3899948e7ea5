/*
 * Builds view-order presenters from a context, an order-list use case and an update-order use
 * case. get() calls each of the three stored providers once, in that order, and passes the results
 * to the presenter constructor. create() only stores the providers in a new factory, and
 * newInstance() constructs a presenter from values the caller supplies.
 */
package com.valbelix.minda.ui.components.viewOrders;

import android.content.Context;

import com.valbelix.minda.domain.OrderListUseCase;
import com.valbelix.minda.domain.UpdateOrderUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewOrderPresenter_Factory implements Factory<ViewOrderPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<OrderListUseCase> orderListUseCaseProvider;

  private final Provider<UpdateOrderUseCase> updateOrderUseCaseProvider;

  public ViewOrderPresenter_Factory(Provider<Context> contextProvider, Provider<OrderListUseCase> orderListUseCaseProvider, Provider<UpdateOrderUseCase> updateOrderUseCaseProvider) {  
    this.contextProvider = contextProvider;
    this.orderListUseCaseProvider = orderListUseCaseProvider;
    this.updateOrderUseCaseProvider = updateOrderUseCaseProvider;
  }

  @Override
  public ViewOrderPresenter get() {
    // Every call produces a separate presenter with fresh lookups on all three providers; any
    // sharing comes from the providers, not from this factory.
    return new ViewOrderPresenter(contextProvider.get(), orderListUseCaseProvider.get(), updateOrderUseCaseProvider.get());
  }

  public static ViewOrderPresenter_Factory create(Provider<Context> contextProvider, Provider<OrderListUseCase> orderListUseCaseProvider, Provider<UpdateOrderUseCase> updateOrderUseCaseProvider) {  
    return new ViewOrderPresenter_Factory(contextProvider, orderListUseCaseProvider, updateOrderUseCaseProvider);
  }

  public static ViewOrderPresenter newInstance(Context context, OrderListUseCase orderListUseCase, UpdateOrderUseCase updateOrderUseCase) {  
    return new ViewOrderPresenter(context, orderListUseCase, updateOrderUseCase);
  }
}
