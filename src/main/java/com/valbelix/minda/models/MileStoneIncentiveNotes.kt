/*
 * Two text columns that outside code can read but never assign.
 */
package com.valbelix.minda.models

class MileStoneIncentiveNotes {

    var col1: String? = null
        private set

    var col2: String? = null
        private set
}
