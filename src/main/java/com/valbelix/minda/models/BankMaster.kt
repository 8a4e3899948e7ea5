/*
 * Class with no fields; it serves only as the result type of BankDetailsUseCase.
 */
package com.valbelix.minda.models

class BankMaster
