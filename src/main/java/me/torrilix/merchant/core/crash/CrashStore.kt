package me.torrilix.merchant.core.crash

import com.google.gson.Gson
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import me.torrilix.merchant.BuildConfig

/** Crash reports kept as one JSON file each in [dir] (filesDir/crashes) until they are sent. */
class CrashStore(private val dir: File) {
    private val gson = Gson()

    fun save(threadName: String, throwable: Throwable, now: Long = System.currentTimeMillis()): File {
        dir.mkdirs()
        val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
        val report = linkedMapOf(
            "kind" to CrashReporterKt.CRASH_KIND,
            "time" to now,
            "thread" to threadName,
            "exception" to throwable.javaClass.name,
            "message" to throwable.message,
            "stack" to stack,
            "version" to BuildConfig.VERSION_NAME,
            "versionCode" to BuildConfig.VERSION_CODE,
        )
        val file = File(dir, "crash-$now-${System.nanoTime()}.json")
        file.writeText(gson.toJson(report))
        return file
    }

    /** Saved reports, oldest first. */
    fun pending(): List<File> = dir.listFiles { f -> f.isFile && f.name.endsWith(".json") }.orEmpty().sortedBy { it.name }
}
