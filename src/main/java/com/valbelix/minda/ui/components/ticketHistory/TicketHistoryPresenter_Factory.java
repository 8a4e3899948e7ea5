/*
 * Builds TicketHistoryPresenter objects whose only constructor argument is a
 * RedemptionUserUseCase. get pulls the use case from the stored Provider each time it is called.
 * newInstance skips providers and wraps a use case the caller already holds.
 */
package com.valbelix.minda.ui.components.ticketHistory;

import com.valbelix.minda.domain.RedemptionUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketHistoryPresenter_Factory implements Factory<TicketHistoryPresenter> {
    private final Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider;

    public TicketHistoryPresenter_Factory(
            Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
        this.redemptionUserUseCaseProvider = redemptionUserUseCaseProvider;
    }

    @Override
    public TicketHistoryPresenter get() {
        // Each get makes a new presenter; whether presenters share one use case depends on the
        // Provider's own binding.
        return new TicketHistoryPresenter(redemptionUserUseCaseProvider.get());
    }

    public static TicketHistoryPresenter_Factory create(
            Provider<RedemptionUserUseCase> redemptionUserUseCaseProvider) {
        return new TicketHistoryPresenter_Factory(redemptionUserUseCaseProvider);
    }

    public static TicketHistoryPresenter newInstance(RedemptionUserUseCase redemptionUserUseCase) {
        return new TicketHistoryPresenter(redemptionUserUseCase);
    }
}
