/*
 * Two enum constants, each holding the same pair of string values.
 */
package com.valbelix.minda.utils

enum class TestEnum(val test:String, val test2:String) {
    USERNAME(test = "test", test2 = "eoor"),
    PASSWORD(test = "test", test2 = "eoor")
}
