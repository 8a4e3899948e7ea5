/*
 * A UseCase that passes an Invoice to DataRepository.uploadInvoice and returns the resulting
 * Status Single without change.
 */
package com.valbelix.minda.domain

import com.valbelix.minda.data.DataRepository
import com.valbelix.minda.models.Invoice
import com.valbelix.minda.models.Status
import io.reactivex.Single
import javax.inject.Inject

class InvoiceUploadUseCase @Inject constructor(private val dataRepository: DataRepository) : UseCase<Invoice, Single<Status>>() {
    override fun execute(parameters: Invoice): Single<Status> {
        return dataRepository.uploadInvoice(parameters)
    }
}
