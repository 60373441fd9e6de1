package app.glide;

import android.content.Context;

import k.d.a.h_2;
import k.d.a.i_2;
import k.d.a.m.m_2;
import k.d.a.m.n_2;
import k.d.a.m.u.k_2;
import k.d.a.m.w.c.l_2;

/**
 * Overrides cast super's result to GlideRequestBuilder. This holds only while super returns this
 * or a copy of this class.
 */
public class GlideRequestBuilder<TranscodeType> extends h_2<TranscodeType> implements Cloneable {
    @Override
    public k.d.a.q.a A(boolean enabled) {
        return (GlideRequestBuilder) super.A(enabled);
    }

    @Override
    public h_2 B(k.d.a.q.d listener) {
        // Returns this after the super call rather than super's result.
        super.B(listener);
        return this;
    }

    @Override
    public h_2 C_2(k.d.a.q.a options) {
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override
    public h_2 J(Integer resourceId) {
        return (GlideRequestBuilder) super.J(resourceId);
    }

    @Override
    public h_2 K(Object model) {
        // K and L set J and N directly and return this. loadListImage writes the same two fields,
        // so a change here must be mirrored there.
        this.J = model;
        this.N = true;
        return this;
    }

    @Override
    public h_2 L(String model) {
        this.J = model;
        this.N = true;
        return this;
    }

    @Override
    public k.d.a.q.a b(k.d.a.q.a options) {
        // b routes to C_2, not super.b, so both entry points share one path.
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override
    public k.d.a.q.a f(Class cls) {
        return (GlideRequestBuilder) super.f(cls);
    }

    @Override
    public k.d.a.q.a g(k_2 strategy) {
        return (GlideRequestBuilder) super.g(strategy);
    }

    @Override
    public k.d.a.q.a h(l_2 downsampleStrategy) {
        return (GlideRequestBuilder) super.h(downsampleStrategy);
    }

    @Override
    public k.d.a.q.a m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public k.d.a.q.a n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    public k.d.a.q.a o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    public k.d.a.q.a q(int width, int height) {
        return (GlideRequestBuilder) super.q(width, height);
    }

    @Override
    public k.d.a.q.a s(k.d.a.f_2 priority) {
        return (GlideRequestBuilder) super.s(priority);
    }

    @Override
    public k.d.a.q.a u(n_2 option, Object value) {
        return (GlideRequestBuilder) super.u(option, value);
    }

    @Override
    public k.d.a.q.a v(m_2 signature) {
        return (GlideRequestBuilder) super.v(signature);
    }

    @Override
    public k.d.a.q.a w(boolean enabled) {
        return (GlideRequestBuilder) super.w(enabled);
    }

    public GlideRequestBuilder(k.d.a.c glide, i_2 requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    public GlideRequestBuilder<TranscodeType> applyRequestOptions(k.d.a.q.a<?> options) {
        return (GlideRequestBuilder) super.C_2(options);
    }

    @Override // java.lang.Object
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public k.d.a.q.a e_4() {
        // e_4 returns clone() so that copies made through the base API keep the subclass type.
        return clone();
    }

    public GlideRequestBuilder<TranscodeType> downsampleWith(k_2 strategy) {
        // A typed alias for g that lets callers chain without a cast.
        return (GlideRequestBuilder) super.g(strategy);
    }
}
