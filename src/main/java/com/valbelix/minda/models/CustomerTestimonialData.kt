/*
 * One testimonial's image, name, description, address and rating, all held as nullable strings.
 */
package com.valbelix.minda.models

class CustomerTestimonialData {
    var image: String? = null
    var name: String? = null
    var desc: String? = null
    var address: String? = null
    var rating: String? = null
}
