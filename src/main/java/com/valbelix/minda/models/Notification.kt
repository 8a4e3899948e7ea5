/*
 * One notification's title, message, image, creation date and read flag, all strings.
 */
package com.valbelix.minda.models

class Notification {
    var title: String? = null
    var message: String? = null
    var image: String? = null
    var dateCreated: String? = null
    var read: String? = null
}
