package app.glide;

import k.d.a.m.m_2;
import k.d.a.m.n_2;
import k.d.a.m.u.k_2;
import k.d.a.m.w.c.l_2;

/**
 * Each override calls the superclass and casts the result back, so chained calls keep this type.
 * The cast throws ClassCastException if super returns something that is not an AppRequestOptions.
 */
public final class AppRequestOptions extends k.d.a.q.e implements Cloneable {
    @Override
    public k.d.a.q.a A(boolean enabled) {
        return (AppRequestOptions) super.A(enabled);
    }

    @Override
    public k.d.a.q.a b(k.d.a.q.a options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public k.d.a.q.a c() {
        return (AppRequestOptions) super.c();
    }

    @Override
    public Object clone() {
        // clone goes through e_4 rather than Object.clone, so the copy keeps this type.
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public k.d.a.q.a e_4() {
        return (AppRequestOptions) super.e_4();
    }

    @Override
    public k.d.a.q.a f(Class cls) {
        return (AppRequestOptions) super.f(cls);
    }

    @Override
    public k.d.a.q.a g(k_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public k.d.a.q.a h(l_2 downsampleStrategy) {
        return (AppRequestOptions) super.h(downsampleStrategy);
    }

    @Override
    public k.d.a.q.a l() {
        // l sets x and returns this directly without calling super.
        this.x = true;
        return this;
    }

    @Override
    public k.d.a.q.a q(int width, int height) {
        return (AppRequestOptions) super.q(width, height);
    }

    @Override
    public k.d.a.q.a s(k.d.a.f_2 priority) {
        return (AppRequestOptions) super.s(priority);
    }

    @Override
    public k.d.a.q.a u(n_2 option, Object value) {
        return (AppRequestOptions) super.u(option, value);
    }

    @Override
    public k.d.a.q.a v(m_2 signature) {
        return (AppRequestOptions) super.v(signature);
    }

    @Override
    public k.d.a.q.a w(boolean enabled) {
        return (AppRequestOptions) super.w(enabled);
    }

    /**
     * This is the typed entry point GlideRequestManager.p uses to copy options of another type
     * into a fresh AppRequestOptions.
     */
    public AppRequestOptions applyOptions(k.d.a.q.a<?> options) {
        return (AppRequestOptions) super.b(options);
    }
}
