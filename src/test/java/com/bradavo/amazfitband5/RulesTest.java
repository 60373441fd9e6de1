/*
 * Checks the rules of face files, progress values and stored lists, and what the face list shows
 * when the backend does not answer. Face files are written to temporary files and read back
 * through their Uri; Parse is set up again for the backend test.
 */
package com.bradavo.amazfitband5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bradavo.amazfitband5.views.FacesList;
import com.parse.Parse;
import com.parse.ParseTestHooks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.glide.PreferenceHelper;
import app.progress.Progress;
import device.firmware.AmazfitBand5FirmwareInfo;
import device.firmware.FirmwareFile;
import device.firmware.FirmwareLoader;
import device.firmware.FirmwareType;

/** Face files, progress, stored lists and an unreachable backend. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The Robolectric application; it backs the prefs and resources used below.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Needed because FirmwareFile reads from a Uri, not from bytes.
     */
    private Uri file(byte[] bytes) throws IOException {
        File file = File.createTempFile("face", ".bin");
        Files.write(file.toPath(), bytes);
        return Uri.fromFile(file);
    }

    @Test
    public void aFaceFileIsKnownByItsHeaderAndCarriesItsCrc() throws Exception {
        // Starts with the watch-face header, so its type is WATCHFACE.
        byte[] face = "HMDIAL face bytes".getBytes("US-ASCII");
        FirmwareFile firmwareFile = new FirmwareFile(file(face), context);
        CRC32 crc = new CRC32();
        crc.update(face);
        assertEquals(FirmwareType.WATCHFACE, firmwareFile.getFirmwareInfo().type);
        // The CRC32 of the whole file cast to int, so values above Integer.MAX_VALUE compare as
        // negative.
        assertEquals((int) crc.getValue(), firmwareFile.getFirmwareInfo().crc);
        assertEquals(FirmwareType.RES_COMPRESSED, new AmazfitBand5FirmwareInfo("NERES..".getBytes("US-ASCII")).type);

        // A start that matches no header fully is expected to be refused with an IOException.
        assertThrows(IOException.class, () -> new FirmwareFile(file("HMDIA".getBytes("US-ASCII")), context));
        // 20000 bytes against a limit of 10000 must fail rather than be cut short.
        assertThrows(IOException.class, () -> FirmwareLoader.readStreamLimited(new ByteArrayInputStream(new byte[20000]), 10000));
        // Little-endian, as prepareUpload needs for its three size bytes: a size of 0x012345 goes
        // out as 45 23 01.
        assertArrayEquals(new byte[] {0x78, 0x56, 0x34, 0x12}, FirmwareLoader.intToBytes(0x12345678));
    }

    @Test
    public void progressIsAPercentRoundedToTwoPlaces() {
        // 1 of 3 is 33.333…, kept to two places.
        assertEquals(33.33, new Progress(1, 3, false).getPercent(), 0);
        // A total of 0 gives 0 instead of a division by zero.
        assertEquals(0, new Progress(5, 0, false).getPercent(), 0);
        assertThrows(IllegalStateException.class, () -> new Progress(5, -1, true).getPercent());
    }

    @Test
    public void storedListsReadBackAtTheirLastSize() {
        PreferenceHelper prefs = new PreferenceHelper();
        // Nothing stored reads as an empty list and an empty string, not as null.
        assertTrue(prefs.getStringArray("langList", context).isEmpty());
        assertEquals("", prefs.getString("bluetoothAddress", context));
        prefs.putStringArray("langList", new ArrayList<>(Arrays.asList("English", "Russian", "German")), context);
        // The shorter second list must not keep the old second and third entries.
        prefs.putStringArray("langList", new ArrayList<>(Arrays.asList("Italian")), context);
        assertEquals(Arrays.asList("Italian"), prefs.getStringArray("langList", context));
    }

    @Test
    public void anUnreachableBackendShowsTheErrorAndStopsTheSpinner() {
        // Clears the Parse set up by the app, so it can be initialized again with other settings.
        ParseTestHooks.destroy();
        // maxRetries(0) makes the first failed request final, so the error arrives well within
        // Await's 20 seconds.
        Parse.initialize(new Parse.Configuration.Builder(context).applicationId("band5-app").clientKey("band5-client")
                .server("http://127.0.0.1:9/parse/").maxRetries(0).build());
        FacesList activity = Robolectric.buildActivity(FacesList.class).setup().get();
        // The list screen starts its query on setup; the test waits for the error toast it shows.
        Await.until(() -> context.getString(R.string.errorMessage).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.viewModel.loading.getValue());
        // The spinner is off and no face rows are shown.
        assertEquals(0, activity.listAdapter.getItemCount());
    }
}
