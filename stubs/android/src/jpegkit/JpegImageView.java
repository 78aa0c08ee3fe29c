// Stand-in for JpegKit's JPEG view (com.camerakit:jpegkit, not served by Maven Central): shows the JPEG decoded by the platform.
package jpegkit;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class JpegImageView extends ImageView {

    public JpegImageView(Context context) {
        super(context);
    }

    public JpegImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setJpeg(Jpeg jpeg) {
        byte[] bytes = jpeg.getJpegBytes();
        setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
