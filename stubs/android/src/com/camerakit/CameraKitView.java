// Stand-in for CameraKit's camera view (com.camerakit:camerakit, not served by Maven Central): a camera is a device,
// so this view opens none; it holds the listeners and settings the screens hand it, and a capture hands the callback
// a picture as the camera would: a small JPEG of one plain colour, delivered on the main thread.
package com.camerakit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import java.io.ByteArrayOutputStream;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraKitView extends FrameLayout {

    public interface ImageCallback {
        void onImage(CameraKitView view, byte[] jpeg, int orientation);
    }

    public interface PreviewListener {
        void onStart();

        void onStop();
    }

    public interface CameraListener {
        void onOpened();

        void onClosed();
    }

    public interface ErrorListener {
    }

    private PreviewListener previewListener;
    private CameraListener cameraListener;
    private ErrorListener errorListener;
    private float imageMegaPixels;

    public CameraKitView(Context context) {
        super(context);
    }

    public CameraKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void captureImage(ImageCallback callback) {
        Bitmap picture = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(70, 130, 180));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        post(() -> callback.onImage(this, jpeg.toByteArray(), 0));
    }

    public void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    public void setCameraListener(CameraListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setImageMegaPixels(float imageMegaPixels) {
        this.imageMegaPixels = imageMegaPixels;
    }

    public void requestPermissions(Activity activity) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
