package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import m2.h_2;
import m2.m_2;

import s1.k_2;

/**
 * Request manager that hands out GlideRequestBuilder and stores options only as
 * GlideRequestOptions.
 */
public class GlideRequests extends k_2 {

    @Override
    protected void x(p2.f_2 options) {
        if (options instanceof GlideRequestOptions) {
            super.x(options);
        } else {
            // Other option types are copied into a GlideRequestOptions first
            super.x(new GlideRequestOptions().a(options));
        }
    }

    public GlideRequests(s1.e_2 glide, h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> k(Class<ResourceType> resourceClass) {
        return new GlideRequestBuilder<>(a, this, resourceClass, b);
    }

    @Override
    public GlideRequestBuilder<Bitmap> m() {
        return (GlideRequestBuilder<Bitmap>) super.m();
    }

    @Override
    public GlideRequestBuilder<Drawable> n() {
        return (GlideRequestBuilder<Drawable>) super.n();
    }

    /**
     * Typed load for any model, delegating to s.
     */
    public GlideRequestBuilder<Drawable> load(Object model) {
        return (GlideRequestBuilder<Drawable>) super.s(model);
    }

    @Override
    public GlideRequestBuilder<Drawable> t(String string) {
        return (GlideRequestBuilder<Drawable>) super.t(string);
    }

    @Override
    public synchronized GlideRequests w(p2.f_2 requestOptions) {
        return (GlideRequests) super.w(requestOptions);
    }
}
