package app.media

import android.app.Application
import app.storage.StorageModule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileManagerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val module = StorageModule()
    private val directories = module.provideDirectoryProvider(context)
    private val fileManager = module.provideStorage(context, directories, module.provideNameGenerator())

    @Test
    fun signatureKnownOnlyByNameIsFoundInItsDirectoryAndRemoved() {
        val signature = File(directories.signatureDirectory + "sign_1.png").apply { writeText("x") }

        assertTrue(fileManager.removeFileByType("signature", "sign_1.png"))
        assertFalse(signature.exists())
    }

    @Test
    fun audioMissingFromItsDirectoryIsNotRemoved() {
        assertFalse(fileManager.removeFileByType("audio", "rec_1.mp4"))
    }
}
