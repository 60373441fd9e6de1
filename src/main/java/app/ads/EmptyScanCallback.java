package app.ads;

/**
 * Adds no overrides and keeps whatever behaviour g_2 defines.
 */
public final class EmptyScanCallback extends q.a.a.a.a.a.g_2 {
}
