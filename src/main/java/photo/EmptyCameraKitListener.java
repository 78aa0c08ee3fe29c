/*
 * Provides one shared CameraKitView.ErrorListener instance without fields; the private constructor
 * blocks any other instance.
 */
package photo;

import com.camerakit.CameraKitView;

public final class EmptyCameraKitListener implements CameraKitView.ErrorListener {
    public static final EmptyCameraKitListener INSTANCE = new EmptyCameraKitListener();

    private EmptyCameraKitListener() {
    }
}
