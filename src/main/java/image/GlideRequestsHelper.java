/*
 * Casts Glide's request manager for a view or fragment to GlideRequests. This throws
 * ClassCastException unless Glide builds GlideRequests.
 */
package image;

import android.view.View;

import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;

public final class GlideRequestsHelper {

    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
