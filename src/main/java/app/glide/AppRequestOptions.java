/*
 * Subclasses Glide's RequestOptions so that option objects built for the app keep their own
 * runtime type through chained calls. Each override passes the call to the superclass and casts
 * the result to AppRequestOptions, which throws ClassCastException if that result is of any other
 * type. The declared return types stay RequestOptions, so callers still need a cast to reach the
 * subclass. lock returns this instead, and applyOptions is the only method declared to return
 * AppRequestOptions.
 */
package app.glide;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Adds no fields of its own, so every option it carries lives in the inherited state.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {
    @Override
    public RequestOptions useAnimationPool(boolean enabled) {
        // The cast is only a runtime type check; the value returned is whatever super returned.
        return (AppRequestOptions) super.useAnimationPool(enabled);
    }

    @Override
    public RequestOptions apply(BaseRequestOptions options) {
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public RequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public RequestOptions clone() {
        // The copy keeps this type.
        return (AppRequestOptions) super.clone();
    }

    @Override
    public RequestOptions decode(Class cls) {
        return (AppRequestOptions) super.decode(cls);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestOptions lock() {
        // lock returns this directly rather than super's result.
        super.lock();
        return this;
    }

    @Override
    public RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public RequestOptions signature(Key signature) {
        return (AppRequestOptions) super.signature(signature);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean enabled) {
        return (AppRequestOptions) super.skipMemoryCache(enabled);
    }

    /**
     * This is the typed entry point GlideRequestManager.setRequestOptions uses to copy options of another type
     * into a fresh AppRequestOptions.
     */
    public AppRequestOptions applyOptions(BaseRequestOptions<?> options) {
        // Delegates exactly like apply; only the declared return type differs.
        return (AppRequestOptions) super.apply(options);
    }
}
