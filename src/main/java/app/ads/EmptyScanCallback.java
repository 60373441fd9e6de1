package app.ads;

/**
 * Adds no overrides and keeps whatever behaviour ScanCallback defines.
 */
public final class EmptyScanCallback extends no.nordicsemi.android.support.v18.scanner.ScanCallback {
}
