/*
 * Holds a nullable name; CategoryListUseCase returns a list of these.
 */
package com.valbelix.minda.models

class Category {
    var name: String? = null
}
