package app.firmware

import android.content.Context
import android.widget.Toast
import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.SaveCallback

/**
 * Bumps reportsCount on the first match, or saves defaultObject when the query found nothing. A
 * failed query saves nothing, and neither it nor a failed save shows a message.
 */
class ReportCountCallback<T : ParseObject>(private val context: Context, private val defaultObject: ParseObject) : FindCallback<T> {

    override fun done(objects: List<T>?, e: ParseException?) {
        if (e == null) {
            val report: ParseObject
            val callback: SaveCallback
            if (!objects!!.isEmpty()) {
                // Only the first result is counted. The cast throws if reportsCount is missing or
                // not an Int.
                val count = objects[0]["reportsCount"] as Int
                objects[0].put("reportsCount", count + 1)
                report = objects[0]
                callback = SaveCallback {
                    if (it == null) Toast.makeText(context, "Thank you for your report\nFirmware files will be available within 15 days", Toast.LENGTH_LONG).show()
                }
            } else {
                report = defaultObject
                callback = SaveCallback {
                    if (it == null) Toast.makeText(context, "Thank you for your report\nFirmware files will be available within 45 days", Toast.LENGTH_LONG).show()
                }
            }
            report.saveInBackground(callback)
        }
    }
}
