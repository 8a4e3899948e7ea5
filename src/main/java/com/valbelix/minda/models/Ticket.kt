/*
 * An issue ticket: issue type, its id and position, description, image, date, status and ticket
 * number.
 */
package com.valbelix.minda.models

class Ticket {
    var issueType: String? = null
    var issueTypeId: String? = null
    var issueTypePosition: Int? = null
    var description: String? = null
    var image: String? = null
    var date: String? = null
    var status: String? = null
    var ticketNumber: String? = null
}
