/*
 * Extension functions read camera2 characteristics and convert them to app model values, returning
 * an empty array or 0 instead of null when a key or size list is absent.
 */
package app.camera

import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.view.SurfaceHolder
import app.model.FlashMode
import app.model.SurfaceSize

fun CameraCharacteristics.getFlashModes(): Array<FlashMode> {
    // A null availability flag counts as no flash, so only an explicit true yields the four modes.
    if (get(CameraCharacteristics.FLASH_INFO_AVAILABLE) != true) return arrayOf()

    return arrayOf(FlashMode.OFF, FlashMode.ON, FlashMode.AUTO, FlashMode.TORCH)
}

fun CameraCharacteristics.getJpegSizes(): Array<SurfaceSize> {
     val configs = get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return emptyArray()
     return configs.getOutputSizes(ImageFormat.JPEG)?.map {
         SurfaceSize(it.width, it.height)
     }?.toTypedArray() ?: emptyArray()
}

fun CameraCharacteristics.getSurfaceSizes(): Array<SurfaceSize> {
    val configs = get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return emptyArray()
    // These sizes are queried for SurfaceHolder outputs, so they are preview sizes, unlike the
    // JPEG capture sizes above.
    return configs.getOutputSizes(SurfaceHolder::class.java)?.map {
        SurfaceSize(it.width, it.height)
    }?.toTypedArray() ?: emptyArray()
}

fun CameraCharacteristics.getSensorOrientation(): Int {
    // A missing orientation falls back to 0 degrees.
    return get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 0
}
