package app.logging

import app.constants2.AppConstants
import dg.AppSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The rolling log files the state and debug logs write (and the log upload sends). */
@RunWith(RobolectricTestRunner::class)
class FileLogRotationTest {

    private class RollingLog : FileLogService() {
        override fun getDirName() = "rolling_test"
        override fun getStartIndex() = 1
    }

    @Test
    fun `a file past the size limit hands on to the next, the last back to the first, and fewer files drop the extra ones`() {
        AppConstants.filesDirectory = RuntimeEnvironment.getApplication().filesDir // set once a JVM, by the first test's app
        AppSettings.setLogFilesNumber(3)
        AppSettings.setLogSize(10)
        val log = RollingLog()
        val writer = FileLogService::class.java.getDeclaredField("writerThread").apply { isAccessible = true }
        fun write(line: String) = log.log(line).also { (writer.get(log) as Thread).join() }
        val dir = File(AppConstants.filesDirectory, "rolling_test")
        val files = { dir.list()!!.sorted().associateWith { File(dir, it).readLines().map { line -> line.substringAfterLast(' ') } } }

        listOf("one", "two", "three", "four").forEach(::write)
        assertEquals(mapOf("1" to listOf("four"), "2" to listOf("two"), "3" to listOf("three")), files())

        AppSettings.setLogFilesNumber(2)
        write("five")
        assertEquals(mapOf("1" to listOf("four"), "2" to listOf("five")), files())
    }
}
