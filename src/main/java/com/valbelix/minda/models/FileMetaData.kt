/*
 * Name, size text, path, extension, uri and byte count are given at construction. onlineFile
 * starts false.
 */
package com.valbelix.minda.models

class FileMetaData(var name: String?, val size: String, var path: String?, var ext: String?, val uri: String, val sizeBytes: Long) {
    var onlineFile: Boolean = false
}
