package app.badge.sony;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

/**
 * Issues queries through the given resolver on AsyncQueryHandler's worker thread, with results
 * delivered to its callbacks.
 */
public class SonyBadgeQueryHandler extends AsyncQueryHandler {
    /**
     * Constructor
     *
     * @param sonyHomeBadger {@link SonyHomeBadger}
     * @param contentResolver A content resolver to handle async query
     */
    public SonyBadgeQueryHandler(SonyHomeBadger sonyHomeBadger, ContentResolver contentResolver) {
        super(contentResolver);
    }
}
