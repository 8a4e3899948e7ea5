/*
 * Fills the presenter field of an already-built TicketHistoryActivity from a Provider held by this
 * injector. The constructor or create stores the Provider. Each injectMembers call asks it for one
 * presenter and hands that presenter to the static setter, which writes the field directly.
 */
package com.valbelix.minda.ui.components.ticketHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketHistoryActivity_MembersInjector implements MembersInjector<TicketHistoryActivity> {
  private final Provider<TicketHistoryPresenter> ticketHistoryPresenterProvider;

  public TicketHistoryActivity_MembersInjector(
      Provider<TicketHistoryPresenter> ticketHistoryPresenterProvider) {
    this.ticketHistoryPresenterProvider = ticketHistoryPresenterProvider;
  }

  public static MembersInjector<TicketHistoryActivity> create(
      Provider<TicketHistoryPresenter> ticketHistoryPresenterProvider) {
    return new TicketHistoryActivity_MembersInjector(ticketHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(TicketHistoryActivity instance) {
    // The Provider is consulted on every call, so injecting the same activity twice replaces the
    // field with whatever the second get returns.
    injectTicketHistoryPresenter(instance, ticketHistoryPresenterProvider.get());
  }

  public static void injectTicketHistoryPresenter(
      TicketHistoryActivity instance, TicketHistoryPresenter ticketHistoryPresenter) {
    instance.ticketHistoryPresenter = ticketHistoryPresenter;
  }
}
