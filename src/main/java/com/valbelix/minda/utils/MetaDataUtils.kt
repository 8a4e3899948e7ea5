/*
 * Builds a FileMetaData (display name, formatted size, path, extension, original URI string and
 * byte size) from a URI string by sorting the URI by kind. Document URIs are split by provider
 * authority: external-storage ids become file paths, downloads and media ids go through content
 * queries, and other documents are queried and flagged as online. Plain content and file URIs are
 * handled after that. Query-based branches share createFileMetaData, and the getFileSize,
 * getFileExtension and getFileName helpers shape the values; an unmatched case returns null.
 */
package com.valbelix.minda.utils

import android.content.ContentUris
import android.content.Context
import android.icu.text.DecimalFormat
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.valbelix.minda.models.FileMetaData
import java.io.File
import java.util.Locale

class MetaDataUtils {
    companion object {

        /**
         * Returns null when no branch matches, when a required path or id is missing, or when a
         * query yields no row.
         */
        fun getFileMetaData(fileUri: String, mContext: Context): FileMetaData? {
            val uri = Uri.parse(fileUri)

            if (DocumentsContract.isDocumentUri(mContext, uri)) {
                if (isExternalStorageDocument(uri)) {
                    val docId: String = DocumentsContract.getDocumentId(uri)
                    // Ids look like "volume:relative/path", and the part before the first colon
                    // picks the volume.
                    val split: Array<out String> = docId.split(":").toTypedArray()
                    val type: String = split[0]

                    if (split.isEmpty())
                        return null
                    else if (!"primary".equals(type, ignoreCase = true)) {
                        // For a non-primary volume, an id such as "ABCD:dir/a.txt" gives name
                        // "ABCD/dir/a.txt" and path "storage/ABCD/dir/a.txt". File.length reports
                        // 0 if nothing is found at that path.
                        val name = docId.replace(":", "/")
                        val path = "storage/" + docId.replace(":", "/")
                        val size = File(path).length()
                        val calSize = getFileSize(size)
                        val ext = getFileExtension(path)
                        return FileMetaData(
                            name,
                            calSize,
                            path,
                            ext,
                            uri.toString(),
                            size
                        )
                    } else {
                        // Only ids with a part after the colon resolve. "primary:Docs/a.txt" maps
                        // to the external storage root plus "/Docs/a.txt", while a bare "primary"
                        // falls through to the final null.
                        if (split.size > 1) {
                            val name = split[1]
                            val path = Environment.getExternalStorageDirectory()
                                .toString() + "/" + split[1]
                            val size = File(path).length()
                            val calSize = getFileSize(size)
                            val ext = getFileExtension(path)
                            return FileMetaData(
                                name,
                                calSize,
                                path,
                                ext,
                                uri.toString(),
                                size
                            )
                        }
                    }
                } else if (isDownloadsDocument(uri)) {
                    // The provider is first asked for its display name. The path is then rebuilt
                    // under the public Download folder from the extension-less name and the
                    // extension, so "report" and "pdf" give ".../Download/report.pdf".
                    var fileMetaData =
                        createFileMetaData(uri, columnName = OpenableColumns.DISPLAY_NAME, context = mContext)

                    if (fileMetaData?.name != null) {
                        fileMetaData.path =
                            Environment.getExternalStorageDirectory().toString() + "/Download/" + fileMetaData.name + "." + fileMetaData.ext
                        return fileMetaData
                    }

                    // last resort, attempt seeing it as a real file path
                    var id: String = DocumentsContract.getDocumentId(uri)
                    // Ids prefixed "raw:" carry an absolute path, so the prefix is dropped and the
                    // file is read directly if it exists.
                    if (id.startsWith("raw:")) {
                        id = id.replaceFirst(Regex("raw:"), "")
                        val file = File(id)

                        if (file.exists()) {
                            val name = file.name
                            val size = File(id).length()
                            val calSize = getFileSize(size)
                            val ext = getFileExtension(id)
                            return FileMetaData(
                                name,
                                calSize,
                                id,
                                ext,
                                uri.toString(),
                                size
                            )
                        }
                    }

                    // Otherwise the id must be a number, because Long.valueOf throws on anything
                    // else, including a "raw:" path whose file is missing. The number is appended
                    // to the public downloads URI, and the DATA column supplies the path.
                    val contentUri: Uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        java.lang.Long.valueOf(id)
                    )
                    fileMetaData = createFileMetaData(contentUri, columnName = MediaStore.Images.Media.DATA, context = mContext)
                    return fileMetaData
                } else if (isMediaDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]

                    var contentUri: Uri? = null
                    // Only image, video and audio map to a MediaStore table. Any other type leaves
                    // contentUri null, and createFileMetaData then returns null.
                    when (type) {
                        "image" -> contentUri =
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> contentUri =
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> contentUri =
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }

                    val selection = "_id=?"
                    // The part after the colon is the row id matched against _id, and the _data
                    // column supplies the path.
                    val selectionArgs = arrayOf(split[1])

                    val fileMetaData = createFileMetaData(contentUri, selection, selectionArgs, "_data", context = mContext)
                    return fileMetaData
                } else {
                    // Other document providers are only queried for name and size, so the path
                    // stays empty and the result is flagged onlineFile.
                    val fileMetaData = createFileMetaData(
                        uri,
                        columnName = null,
                        context = mContext
                    )
                    fileMetaData?.onlineFile = true
                    return fileMetaData
                }
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                if (isGooglePhotosUri(uri)) {
                    // For this authority the last path segment is used as the file path itself,
                    // and a URI without segments yields null.
                    val path = uri.lastPathSegment
                        ?: return null
                    val name = getFileName(path)
                    val size = File(path).length()
                    val calSize = getFileSize(size)
                    val ext = getFileExtension(path)
                    return FileMetaData(
                        name,
                        calSize,
                        path,
                        ext,
                        uri.toString(),
                        size
                    )
                } else {
                    val fileMetaData = createFileMetaData(
                        uri,
                        columnName = null,
                        context = mContext
                    )
                    fileMetaData?.onlineFile = true
                    return fileMetaData
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // file URIs carry the path directly, so name, size and extension come from the
                // file system.
                val path = uri.path
                    ?: return null
                val name = getFileName(path)
                val size = File(path).length()
                val calSize = getFileSize(size)
                val ext = getFileExtension(path)
                return FileMetaData(
                    name,
                    calSize,
                    path,
                    ext,
                    uri.toString(),
                    size
                )
            }

            return null
        }

        /**
         * Queries uri with an optional selection and reads only the first row, which must expose
         * DISPLAY_NAME and SIZE. The path comes from columnName when one is given and is otherwise
         * empty. Returns null for a null uri, a null cursor or an empty result, and use closes the
         * cursor on every exit.
         */
        private fun createFileMetaData(uri: Uri?, selection: String? = null, selectionArgs: Array<String>? = null, columnName: String?, context: Context): FileMetaData? {
            if (uri == null)
                return null

            context.contentResolver.query(uri, null, selection, selectionArgs, null)
                ?.use { cursor ->
                    if (!cursor.moveToFirst()) {
                        return null
                    }

                    // get the filename
                    val name =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    // get the file size in bytes
                    val size =
                        cursor.getInt(cursor.getColumnIndex(OpenableColumns.SIZE)).toLong()
                    val calSize = getFileSize(size)
                    // get the file path if available
                    val path: String =
                        if (columnName != null) {
                            cursor.getString(
                                cursor
                                    .getColumnIndex(columnName)
                            )
                        } else {
                            ""
                        }

                    // The extension comes from the display name, and the stored name has it
                    // stripped: "notes.TXT" gives name "notes" and ext "txt".
                    val ext = getFileExtension(name)

                    return FileMetaData(
                        getFileName(name),
                        calSize,
                        path,
                        ext,
                        uri.toString(),
                        size
                    )
                }

            return null
        }

        /**
         * Takes the text after the last dot and lower-cases it, so "/a/Photo.JPG" gives "jpg". A
         * null or dot-less input gives an empty string.
         */
        private fun getFileExtension(filePath: String?): String {
            val lastIndex = filePath?.lastIndexOf(".") ?: -1
            return if (lastIndex < 0) "" else filePath?.substring(lastIndex + 1)?.lowercase(Locale.getDefault()) ?: ""
        }

        /**
         * Formats bytes with two decimals in binary units, and anything under 1 MB is shown in KB.
         * For example, 500 gives "0.49 KB", 1536 gives "1.50 KB" and 5242880 gives "5.00 MB".
         * Sizes of 1 TB or more give an empty string.
         */
        private fun getFileSize(size: Long): String {
            var suffix = ""
            val d = DecimalFormat("0.00")
            val sizeFloat = size.toFloat()
            return when {
                sizeFloat < 1024.0f * 1024.0f -> {
                    suffix = " KB"
                    d.format(sizeFloat / 1024.0f) + suffix
                }
                sizeFloat < 1024.0f * 1024.0f * 1024.0f -> {
                    suffix = " MB"
                    d.format(sizeFloat / (1024.0f * 1024.0f)) + suffix
                }
                sizeFloat < 1024.0f * 1024.0f * 1024.0f * 1024.0f -> {
                    suffix = " GB"
                    d.format(sizeFloat / (1024.0f * 1024.0f * 1024.0f)) + suffix
                }
                else -> ""
            }
        }

        /**
         * Drops the extension from the last path element, so "/a/b/report.pdf" gives "report".
         * With no dot, the whole input is returned unchanged, directory part included.
         */
        private fun getFileName(filePath: String): String {
            val file = File(filePath)
            val name = file.name
            val lastIndex = name.lastIndexOf(".")
            if (lastIndex < 0) {
                return filePath
            }
            return name.substring(0, lastIndex)
        }

        /**
         * Providers are told apart by URI authority alone.
         */
        private fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        private fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        private fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        private fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }
    }
}
