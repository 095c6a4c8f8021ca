/*
 * Saves and loads event backups as JSON, using a Gson instance that has its own serializer and
 * deserializer for EventBase. Writing replaces backup.txt in the app's files directory with the
 * serialized list, or with a JSON null, marks the file read-only and returns its absolute path.
 * Reading runs BackupReadCoroutine with this repository and the content URI. Both directions run
 * on Dispatchers.IO.
 */
package app.data

import android.content.Context
import app.events.model.EventBase
import app.events.model.EventBaseDeserializer
import app.events.model.EventBaseSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Repository handling operations with backup file.
 */
class BackupRepository(appContext: Context) {

    private val filesDirPath = appContext.filesDir.absolutePath
    @JvmField
    val contentResolver = appContext.contentResolver
    /**
     * Built on first access and then reused by every later call.
     */
    val gson by lazy { GsonFactory.createGson() }

    /**
     * The events of the backup behind a content URI, or null when it can't be read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun readEventsFromBackupFile(uri: String): List<EventBase>? = withContext(
        Dispatchers.IO,
        BackupReadCoroutine(this, uri, null) as suspend CoroutineScope.() -> List<EventBase>?
    )

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun writeEventsToBackupFile(events: List<EventBase>?): String {
        return withContext(Dispatchers.IO) {
            val file = File(filesDirPath, "backup.txt")
            // Deleting first means each write starts from a new empty file rather than writing
            // over an earlier backup.
            if (file.exists()) file.delete()
            file.createNewFile()

            val writer = FileWriter(file)
            if (events != null) {
                try {
                    gson.toJson(events, events.javaClass, gson.newJsonWriter(writer))
                } catch (e: IOException) {
                    // IOExceptions become Gson's unchecked JsonIOException, so both branches fail
                    // with the same exception type.
                    throw JsonIOException(e)
                }
            } else {
                try {
                    // A null list is still written as the JSON literal null, so the file is always
                    // created and holds valid JSON.
                    gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer))
                } catch (e: IOException) {
                    throw JsonIOException(e)
                }
            }
            // The content must be flushed before the file is marked read-only and its path is
            // returned.
            writer.flush()
            writer.close()

            file.setReadOnly()

            file.absolutePath
        }
    }

    object GsonFactory {
        fun createGson(): Gson {
            val builder = GsonBuilder().apply {
                // Both adapters are registered for exactly EventBase, one for each direction.
                registerTypeAdapter(EventBase::class.java, EventBaseSerializer())
                registerTypeAdapter(EventBase::class.java, EventBaseDeserializer())
            }
            return builder.create()
        }
    }
}
