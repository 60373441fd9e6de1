package app.ralrenia;

import i.p.w;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a new, empty w. The shared INSTANCE holds no state.
 */
public final class LiveDataFactory extends Lambda implements Function0<w<Boolean>> {
    public static final LiveDataFactory INSTANCE = new LiveDataFactory();

    public LiveDataFactory() {
        super(0);
    }

    @Override
    public w<Boolean> invoke() {
        return new w<>();
    }
}
