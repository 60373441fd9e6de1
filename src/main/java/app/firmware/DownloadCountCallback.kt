/*
 * Adds one to the "downloads" count of a fetched Parse object and saves it in the background; a
 * fetch error changes nothing.
 */
package app.firmware

import com.parse.GetCallback
import com.parse.ParseException
import com.parse.ParseObject

object DownloadCountCallback : GetCallback<ParseObject> {

    override fun done(parseFirmware: ParseObject?, e: ParseException?) {
        if (e == null) {
            val count = parseFirmware!!["downloads"] as Int
            parseFirmware.put("downloads", count + 1)
            parseFirmware.saveInBackground(DownloadsUpdatedCallback.instance)
        }
    }

}
