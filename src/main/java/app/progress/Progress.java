/*
 * Holds done and total counts with a chunked flag and derives a percentage from them; asking for
 * the percentage while chunked throws IllegalStateException.
 */
package app.progress;

import java.math.BigDecimal;

/**Internal simple Progress data class.*/

public final class Progress {

    public long done;

    public long total;

    public final double getPercent() {
        if (chunked) {
            String msg = "Chunked can not get percent!".toString();
            throw new IllegalStateException(msg);
        } else {

            long done = this.done;
            long total = this.total;

            // A total of zero or less gives 0; otherwise done times 100 over total is rounded
            // half-up to 2 places, e.g. 1 done of 3 gives 33.33.
            return total <= 0L ? (double)0.00F : (new BigDecimal(String.valueOf((double)done * (double)100.00F))).divide(new BigDecimal(String.valueOf((double)total * (double)1.00F)), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    public boolean chunked;

    public Progress() {
        this(0, 0, false, 7);
    }

    public Progress( long done,  long total, boolean chunked) {
        this.done = done;
        this.total = total;
        this.chunked = chunked;
    }

    public Progress( long done, long total, boolean chunked, int mask) {
        // Bits 1, 2 and 4 reset done, total and chunked to their defaults before assignment, so
        // the no-argument constructor's mask 7 resets all three.
        if ((mask & 1) != 0) {
            done = 0L;
        }

        if ((mask & 2) != 0) {
            total = 0L;
        }

        if ((mask & 4) != 0) {
            chunked = false;
        }
        this.done = done;
        this.total = total;
        this.chunked = chunked;
    }

}
