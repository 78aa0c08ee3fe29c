package app.crash

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

        val filesDir = RuntimeEnvironment.getApplication().filesDir
        assertTrue(waitForText(File(filesDir, "service_state/1"), "Exception occurred: disk full"))
        assertTrue(waitForText(File(filesDir, "service_debug/1"), "java.lang.IllegalStateException: disk full"))
    }

    // The lines are written by the log services' own writer threads.
    private fun waitForText(file: File, text: String): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (file.exists() && file.readText().contains(text)) return true
            Thread.sleep(50)
        }
        return false
    }
}
