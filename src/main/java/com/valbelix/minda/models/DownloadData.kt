/*
 * One downloadable file: DownloadsActivity lists name and appends fileName to the download
 * address.
 */
package com.valbelix.minda.models

class DownloadData {
    var name: String? = null
    var fileName: String? = null
}
