/*
 * Takes no input and returns DataRepository's Single of invoices unchanged; it does not extend
 * UseCase.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.InvoiceDetails
import io.reactivex.Single
import javax.inject.Inject

class InvoiceListUseCase @Inject constructor(private val dataRepository: DataRepository) {
    fun execute(): Single<List<InvoiceDetails>> {
        return dataRepository.getInvoiceList()
    }
}
