// Stand-in for JpegKit's JPEG holder (com.camerakit:jpegkit, not served by Maven Central): it keeps the encoded bytes.
package jpegkit;

public class Jpeg {

    private final byte[] jpegBytes;

    public Jpeg(byte[] jpegBytes) {
        this.jpegBytes = jpegBytes;
    }

    public byte[] getJpegBytes() {
        return jpegBytes;
    }
}
