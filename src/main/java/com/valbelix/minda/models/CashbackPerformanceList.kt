/*
 * Row of two nullable strings; CashbackPerformanceUseCase returns a list of these.
 */
package com.valbelix.minda.models

class CashbackPerformanceList {
    var data: String? = null
    var points: String? = null
}
