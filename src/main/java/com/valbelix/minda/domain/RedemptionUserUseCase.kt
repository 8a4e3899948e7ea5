/*
 * Puts redemption and support calls on DataRepository behind one injectable class. execute, the
 * UseCase entry point, submits a Redemption. The other methods handle pending approvals, coupon
 * history, issue types, tickets, club info and UPI charges. Every method forwards its argument and
 * returns the repository's Single unchanged, so errors and threading are left to the caller.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.CouponsHistory
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.Redemption
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.Ticket
import io.reactivex.Single
import javax.inject.Inject

class RedemptionUserUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Redemption, Single<Status>>() {
    override fun execute(parameters: Redemption): Single<Status> {
        return dataRepository.redeem(parameters)
    }

    /**
     * The screen string is passed through untouched; any meaning it carries lies in
     * DataRepository.
     */
    fun fetchPendingApproval(screen: String): Single<List<RedemptionOrder>> {
        return dataRepository.fetchPendingApproval(screen)
    }

    fun updatePendingApproval(redemptionOrder: RedemptionOrder): Single<Status> {
        return dataRepository.updatePendingApproval(redemptionOrder)
    }

    fun fetchCouponsHistory(): Single<CouponsHistory> {
        return dataRepository.fetchCouponsHistory()
    }

    /**
     * The language is forwarded as is; fetchRaiserComplaintHistory does the same with
     * getTicketHistory.
     */
    fun fetchIssueTypes(language: String): Single<List<IssueType>> {
        return dataRepository.getIssueTypes(language)
    }

    fun raiseTicket(ticket: Ticket): Single<Status> {
        return dataRepository.raiseTicket(ticket)
    }

    fun fetchRaiserComplaintHistory(language: String): Single<List<Ticket>> {
        return dataRepository.getTicketHistory(language)
    }

    /**
     * These two calls return the ClubInfo and UPICharges holders declared in this package.
     */
    fun getListOfClubInfo(): Single<List<ClubInfo>> {
        return dataRepository.getListOfClubInfo()
    }

    fun getListOfUPICharges(): Single<List<UPICharges>> {
        return dataRepository.getListOfUPICharges()
    }
}
