/* Stand-in for the Toasty library's settings (not served by any registry): the typeface its toasts use. */
package m.a.a;

import android.graphics.Typeface;

public final class a {

    /** The typeface Toasty.custom applies to the toast's text. */
    public static Typeface a_4 = Typeface.DEFAULT;

    private a() {
    }
}
