package image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g2.k_2;

import s1.i_2;

import v1.j_2;

/**
 * Options subclass whose overrides only narrow the return type to GlideRequestOptions, so chained
 * calls keep this type.
 */
public final class GlideRequestOptions extends p2.f_2 {

    /**
     * Merges the given options into this one and returns the result cast to this type.
     */
    @Override
    public final GlideRequestOptions a(p2.a_2<?> requestOptions) {
        return (GlideRequestOptions) super.a(requestOptions);
    }

    @Override
    public GlideRequestOptions b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final GlideRequestOptions d() {
        return (GlideRequestOptions) super.d();
    }

    @Override
    public final GlideRequestOptions h(Class<?> decodeClass) {
        return (GlideRequestOptions) super.h(decodeClass);
    }

    @Override
    public GlideRequestOptions j(y1.a_2 strategy) {
        return (GlideRequestOptions) super.j(strategy);
    }

    @Override
    public final GlideRequestOptions k(k_2 downsampleStrategy) {
        return (GlideRequestOptions) super.k(downsampleStrategy);
    }

    @Override
    public final GlideRequestOptions l(int options) {
        return (GlideRequestOptions) super.l(options);
    }

    @Override
    public final GlideRequestOptions m(Drawable drawable) {
        return (GlideRequestOptions) super.m(drawable);
    }

    /**
     * Each override below delegates to the superclass unchanged; the cast holds because the
     * superclass returns the receiver or a copy of it.
     */
    @Override
    public final GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public final GlideRequestOptions U() {
        return (GlideRequestOptions) super.U();
    }

    @Override
    public final GlideRequestOptions X() {
        return (GlideRequestOptions) super.X();
    }

    @Override
    public final GlideRequestOptions V() {
        return (GlideRequestOptions) super.V();
    }

    /**
     * Width and height are passed through as given, with no range check here.
     */
    @Override
    public GlideRequestOptions a0(int width, int height) {
        return (GlideRequestOptions) super.a0(width, height);
    }

    @Override
    public GlideRequestOptions b0(int priority) {
        return (GlideRequestOptions) super.b0(priority);
    }

    @Override
    public GlideRequestOptions d0(Drawable drawable) {
        return (GlideRequestOptions) super.d0(drawable);
    }

    @Override
    public GlideRequestOptions e0(i_2 priority) {
        return (GlideRequestOptions) super.e0(priority);
    }

    @Override
    public <Y> GlideRequestOptions j0(v1.f_2<Y> option, Y value) {
        return (GlideRequestOptions) super.j0(option, value);
    }

    @Override
    public GlideRequestOptions k0(v1.e_2 key) {
        return (GlideRequestOptions) super.k0(key);
    }

    @Override
    public GlideRequestOptions l0(float sizeMultiplier) {
        return (GlideRequestOptions) super.l0(sizeMultiplier);
    }

    @Override
    public GlideRequestOptions m0(boolean value) {
        return (GlideRequestOptions) super.m0(value);
    }

    @Override
    public GlideRequestOptions p0(j_2<Bitmap> transformation) {
        return (GlideRequestOptions) super.p0(transformation);
    }

    @Override
    public GlideRequestOptions r0(boolean value) {
        return (GlideRequestOptions) super.r0(value);
    }

    /**
     * The clone is cast back so callers keep this options type and the fluent overrides.
     */
    @Override
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }
}
