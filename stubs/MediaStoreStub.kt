// Stand-in for the phone's media provider (authority "media"), which Robolectric does not have.
// SQLite-backed; it does for real what the app asks of MediaStore.Images.Media.EXTERNAL_CONTENT_URI:
// query, insert from RELATIVE_PATH and DISPLAY_NAME (filling _data, bucket_display_name and
// date_added), openFile for reading and writing, and delete (row and file).
package stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.Media
import java.io.File

class MediaStoreStub : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (${Media._ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "${Media.DISPLAY_NAME} TEXT, ${Media.DATA} TEXT, ${Media.RELATIVE_PATH} TEXT, " +
                "${Media.BUCKET_DISPLAY_NAME} TEXT, ${Media.BUCKET_ID} INTEGER, " +
                "${Media.MIME_TYPE} TEXT, ${Media.DATE_ADDED} INTEGER)"
        )
        return true
    }

    /** content://media/external/images/media/ID narrows the selection to that row. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        val byId = "${Media._ID} = ?"
        return (if (selection == null) byId else "($selection) AND $byId") to
            ((args ?: emptyArray()) + id.toString())
    }

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor {
        val (sel, args) = where(uri, selection, selectionArgs)
        return db.query("images", projection, sel, args, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val folder = (row.getAsString(Media.RELATIVE_PATH) ?: Environment.DIRECTORY_PICTURES).trimEnd('/')
        val name = row.getAsString(Media.DISPLAY_NAME) ?: "IMG_${System.currentTimeMillis()}.jpg"
        row.put(Media.RELATIVE_PATH, "$folder/")
        row.put(Media.DISPLAY_NAME, name)
        row.put(Media.DATA, File(Environment.getExternalStorageDirectory(), "$folder/$name").path)
        row.put(Media.BUCKET_DISPLAY_NAME, folder.substringAfterLast('/'))
        row.put(Media.BUCKET_ID, folder.lowercase().hashCode())
        if (!row.containsKey(Media.DATE_ADDED)) {
            row.put(Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        return ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, db.insertOrThrow("images", null, row))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val path = query(uri, arrayOf(Media.DATA), null, null, null).use {
            if (!it.moveToFirst()) throw java.io.FileNotFoundException(uri.toString())
            it.getString(0)
        }
        val file = File(path)
        file.parentFile?.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (sel, args) = where(uri, selection, selectionArgs)
        query(uri, arrayOf(Media.DATA), selection, selectionArgs, null).use {
            while (it.moveToNext()) File(it.getString(0)).delete()
        }
        return db.delete("images", sel, args)
    }

    /**
     * Always returns 0 and changes no row in this stub, unlike MediaStore, which writes the values
     * to the matching rows and returns how many it changed.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int = 0

    override fun getType(uri: Uri): String = "image/*"
}
