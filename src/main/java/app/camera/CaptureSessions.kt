/*
 * Opens a camera2 capture session that writes to both a preview surface and an ImageReader,
 * reporting every state change through one nullable callback run on the given handler.
 */
package app.camera

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.media.ImageReader
import android.os.Handler
import android.view.Surface

// The callback receives the configured session, or null when configuration fails or the session closes.
fun CameraDevice.createSession(
    surface: Surface,
    imageReader: ImageReader,
    handler: Handler,
    callback: (CameraCaptureSession?) -> Unit,
) {
    createCaptureSession(
        listOf(surface, imageReader.surface),
        object : CameraCaptureSession.StateCallback() {
            override fun onClosed(session: CameraCaptureSession) {
                // Closing is reported like a configuration failure, so callers may receive null
                // after an earlier non-null session.
                callback.invoke(null)
                super.onClosed(session)
            }

            override fun onConfigured(captureSession: CameraCaptureSession) {
                callback.invoke(captureSession)
            }

            override fun onConfigureFailed(captureSession: CameraCaptureSession) {
                callback.invoke(null)
            }
        },
        handler
    )
}
