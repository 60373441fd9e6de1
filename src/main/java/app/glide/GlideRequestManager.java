package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import k.d.a.h_2;
import k.d.a.i_2;
import k.d.a.n.m_2;

public class GlideRequestManager extends i_2 {
    @Override
    public h_2 i(Class cls) {
        // Every builder made here is a GlideRequestBuilder. The casts in j, k, m and in
        // loadListImage depend on that.
        return new GlideRequestBuilder<>(this.e, this, cls, this.f);
    }

    @Override
    public h_2 j() {
        return (GlideRequestBuilder) i(Bitmap.class).C_2(i_2.p);
    }

    @Override
    public h_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public h_2 m(Integer resourceId) {
        return (GlideRequestBuilder) k().J(resourceId);
    }

    @Override
    public void p(k.d.a.q.e options) {
        // Options of any other type are copied into a new AppRequestOptions, so super.p always
        // receives the app type.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyOptions(options);
        }
        super.p(options);
    }

    public GlideRequestManager(k.d.a.c glide, k.d.a.n.h_2 lifecycle, m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }
}
