package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import s1.i_2;
import s1.j_2;
import s1.k_2;

/**
 * Request builder whose overrides only narrow return types to GlideRequestBuilder, so chains stay
 * typed with TranscodeType.
 */
public class GlideRequestBuilder<TranscodeType> extends j_2<TranscodeType>{

    /**
     * Package-private, so builders are created through GlideRequests.k rather than directly.
     */
    GlideRequestBuilder(s1.e_2 glide, k_2 requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> s0(p2.e_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.s0(requestListener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> a(p2.a_2<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
    }

    /**
     * The clone is cast back so the copy keeps this builder type and its fluent overrides.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(Class<?> decodeClass) {
        return (GlideRequestBuilder<TranscodeType>) super.h(decodeClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j(y1.a_2 strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.j(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k(g2.k_2 downsampleStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.k(downsampleStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l(int options) {
        return (GlideRequestBuilder<TranscodeType>) super.l(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.m(drawable);
    }

    /**
     * The model is passed on untouched; a null model is whatever the superclass makes of it.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> F0(Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.F0(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> G0(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.G0(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> U() {
        return (GlideRequestBuilder<TranscodeType>) super.U();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> V() {
        return (GlideRequestBuilder<TranscodeType>) super.V();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> X() {
        return (GlideRequestBuilder<TranscodeType>) super.X();
    }

    /**
     * Width and height are forwarded as given, with no range check in this class.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> a0(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.a0(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> b0(int priority) {
        return (GlideRequestBuilder<TranscodeType>) super.b0(priority);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(drawable);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> e0(i_2 priority) {
        return (GlideRequestBuilder<TranscodeType>) super.e0(priority);
    }

    /**
     * The generic Y ties the value type to the option, so a mismatched pair fails to compile.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> j0(v1.f_2<Y> option, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.j0(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(v1.e_2 key) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.l0(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> m0(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.m0(value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> p0(v1.j_2<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.p0(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> r0(boolean value) {
        return (GlideRequestBuilder<TranscodeType>) super.r0(value);
    }
}
