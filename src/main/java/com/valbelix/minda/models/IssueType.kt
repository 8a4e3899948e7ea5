/*
 * Pairs an issue type's id with its name; both start null.
 */
package com.valbelix.minda.models

class IssueType {
    var issueTypeId: String? = null
    var issueType: String? = null

}
