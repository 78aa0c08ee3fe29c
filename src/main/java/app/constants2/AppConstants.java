/*
 * Shared Android permission groups, two lookup tables from Surface rotation constants to degree
 * values that the static block fills once, two File roots resolved when the class loads, and a
 * default Long limit.
 */
package app.constants2;

import android.Manifest;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.Surface;

import java.io.File;

import aldalia.com.aldalia.App;

public class AppConstants {


    public static final String[] CAMERA_PERMISSIONS = new String[]{Manifest.permission.CAMERA};
    public static final String[] LOCATION_STORAGE_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] AUDIO_STORAGE_PERMISSIONS = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA_AUDIO_PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    public static final SparseIntArray rotationToOrientation = new SparseIntArray();
    public static final SparseIntArray orientationToRotation = new SparseIntArray();
    /**
     * Evaluated during class initialization, so App.getInstance() must already return an instance
     * the first time any member of this class is used, or class loading fails.
     */
    public static File filesDirectory = App.getInstance().getApplicationContext().getFilesDir();
    public static File externalStorageDirectory = Environment.getExternalStorageDirectory();
    public static final Long DEFAULT_LIMIT = 4L;



    static {
        // Keys are appended in ascending order, ROTATION_0 through ROTATION_270; for example
        // get(Surface.ROTATION_90) yields 0.
        AppConstants.rotationToOrientation.append(Surface.ROTATION_0, 90);
        AppConstants.rotationToOrientation.append(Surface.ROTATION_90, 0);
        AppConstants.rotationToOrientation.append(Surface.ROTATION_180, 270);
        AppConstants.rotationToOrientation.append(Surface.ROTATION_270, 180);

        // Keyed by the same Surface constants, so get(Surface.ROTATION_0) yields 270; an unmapped
        // key also yields 0 from get(key), so pass a default to tell a miss apart.
        AppConstants.orientationToRotation.append(Surface.ROTATION_0, 270);
        AppConstants.orientationToRotation.append(Surface.ROTATION_90, 180);
        AppConstants.orientationToRotation.append(Surface.ROTATION_180, 90);
        AppConstants.orientationToRotation.append(Surface.ROTATION_270, 0);
    }


}
