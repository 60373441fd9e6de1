/*
 * Extends Glide's RequestBuilder, and GlideRequestManager.as creates every builder as this type.
 * Most overrides delegate to super and cast the result back to GlideRequestBuilder, a runtime
 * check that throws if super hands back another type. listener and the Object and String load
 * overrides instead call super and return this builder. applyRequestOptions, clone and
 * withDiskCacheStrategy declare the generic subtype as their return type, which lets loadListImage
 * chain typed calls on one builder.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    @Override
    public RequestBuilder useAnimationPool(boolean enabled) {
        return (GlideRequestBuilder) super.useAnimationPool(enabled);
    }

    @Override
    public RequestBuilder listener(RequestListener listener) {
        // Like the Object and String load overrides, this ignores super's return value and gives
        // back this builder, so chaining stays on the same instance.
        super.listener(listener);
        return this;
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        // Unlike the Object and String overloads, this returns super's result cast, so
        // GlideRequestManager.load(Integer) gets whatever super produced.
        return (GlideRequestBuilder) super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object model) {
        // Both load overrides set the model and return this.
        super.load(model);
        return this;
    }

    @Override
    public RequestBuilder load(String model) {
        super.load(model);
        return this;
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions options) {
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override
    public RequestBuilder decode(Class cls) {
        return (GlideRequestBuilder) super.decode(cls);
    }

    @Override
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    public RequestBuilder downsample(DownsampleStrategy downsampleStrategy) {
        return (GlideRequestBuilder) super.downsample(downsampleStrategy);
    }

    @Override
    public RequestBuilder optionalCenterCrop() {
        // The three optional transform overrides follow the same cast-and-return pattern as the
        // rest.
        return (GlideRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    public RequestBuilder optionalCenterInside() {
        return (GlideRequestBuilder) super.optionalCenterInside();
    }

    @Override
    public RequestBuilder optionalFitCenter() {
        return (GlideRequestBuilder) super.optionalFitCenter();
    }

    @Override
    public RequestBuilder override(int width, int height) {
        return (GlideRequestBuilder) super.override(width, height);
    }

    @Override
    public RequestBuilder priority(Priority priority) {
        return (GlideRequestBuilder) super.priority(priority);
    }

    @Override
    public RequestBuilder set(Option option, Object value) {
        return (GlideRequestBuilder) super.set(option, value);
    }

    @Override
    public RequestBuilder signature(Key signature) {
        return (GlideRequestBuilder) super.signature(signature);
    }

    @Override
    public RequestBuilder skipMemoryCache(boolean enabled) {
        return (GlideRequestBuilder) super.skipMemoryCache(enabled);
    }

    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> cls, Context context) {
        // GlideRequestManager.as passes its own glide and context, itself as the manager, and the
        // requested transcode class.
        super(glide, requestManager, cls, context);
    }

    public GlideRequestBuilder<TranscodeType> applyRequestOptions(BaseRequestOptions<?> options) {
        // Typed form of apply; loadListImage uses it to merge a RequestOptions that sets the HTTP
        // timeout.
        return (GlideRequestBuilder) super.apply(options);
    }

    @Override // java.lang.Object
    public GlideRequestBuilder<TranscodeType> clone() {
        // Narrows the return type so a copy keeps the typed chain methods without a cast.
        return (GlideRequestBuilder) super.clone();
    }

    public GlideRequestBuilder<TranscodeType> withDiskCacheStrategy(DiskCacheStrategy strategy) {
        // A typed alias for diskCacheStrategy that lets callers chain without a cast.
        return (GlideRequestBuilder) super.diskCacheStrategy(strategy);
    }
}
