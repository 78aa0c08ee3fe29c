package app.crash

import app.logging.DebugLogService
import app.logging.FileLogService
import app.logging.StateLogService
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class CrashHandlerLoggingTest {

    private class ExitCalled : SecurityException()

    @Test
    fun uncaughtExceptionIsLoggedByTheHandlerAppInstalled() {
        // App.onCreate installs the handler; its System.exit(1) is stopped here so the test can read the logs.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        val previous = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        try {
            assertThrows(ExitCalled::class.java) {
                handler.uncaughtException(Thread.currentThread(), IllegalStateException("disk full"))
            }
        } finally {
            System.setSecurityManager(previous)
        }

        assertTrue(waitForText(StateLogService.getInstance(), "Exception occurred: disk full"))
        assertTrue(waitForText(DebugLogService.getInstance(), "java.lang.IllegalStateException: disk full"))
    }

    // The lines are written by the log services' own writer threads, into the rolling files of the folder
    // each service took when it was made (the services live as long as the process, here across tests).
    private fun waitForText(service: FileLogService, text: String): Boolean {
        val dir = FileLogService::class.java.getDeclaredField("logDir").apply { isAccessible = true }.get(service) as File
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (dir.listFiles().orEmpty().any { it.readText().contains(text) }) return true
            Thread.sleep(50)
        }
        return false
    }
}
