/*
 * Shows one face from the intent's extras and lets the user favourite it, report it, download it
 * or choose a band. Favourites are a list of titles stored under "favList", and showFavourite sets
 * the button label from it. A band address remembered in prefs becomes bluetoothDevice, which the
 * view model's connect needs. Choosing a band opens a sheet whose rows come from devices and
 * starts a BLE scan with a ScanResultsCallback built on this activity. The downloads, reports and
 * connection themselves happen in the view model and the callbacks this activity passes itself to.
 */
package com.bradavo.amazfitband5.views;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavo.amazfitband5.R;
import com.bumptech.glide.Glide;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.button.MaterialButton;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.ArrayList;

import app.ads.AdFailedListener;
import app.ads.FaceDetailBannerAdListener;
import app.ads.InterstitialAdHandler;
import app.ads.ScanResultsCallback;
import app.ads.SelectDeviceListener;
import app.firmware.FaceDetailBluetoothViewModel;
import app.firmware.ReportCountCallback;
import app.glide.GlideRequestManager;
import app.glide.ImageLoadListener;
import app.glide.PreferenceHelper;
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanSettings;
import ui.dialog.bottom.BottomDialog;

/** Shows one face from the extras of FaceClickListener, downloads it and sends it to the band. */
public final class FaceDetailBluetooth extends AppCompatActivity {
    /**
     * Backs the favourites, the remembered band address and the ads flag read below.
     */
    public final PreferenceHelper prefs = new PreferenceHelper();
    /**
     * Obtained through ViewModelProvider, so it outlives a configuration change of this activity.
     */
    public FaceDetailBluetoothViewModel viewModel;
    public UnifiedNativeAd nativeAd;
    public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * The rows of BluetoothScanController, index for index.
     */
    public final ArrayList<BluetoothDevice> devices = new ArrayList<>();
    public RecyclerView.Adapter devicesAdapter;
    public BottomDialog dialogSheet;
    public BluetoothLeScannerCompat scanner;
    public ScanResultsCallback scanCallback;
    /**
     * Stays null until an address is remembered or a band is chosen; connect then only shows the
     * choose-band toast.
     */
    public BluetoothDevice bluetoothDevice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detail_bluetooth);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // Every text view of the layout is filled from the extra of the same name.
        viewModel = new ViewModelProvider(this).get(FaceDetailBluetoothViewModel.class);
        Intent intent = getIntent();
        // ids and extras pair by index, so both arrays must keep the same order and length; a
        // missing extra shows as empty text.
        int[] ids = {R.id.title, R.id.author, R.id.language, R.id.downloads, R.id.specification, R.id.timeformat, R.id.type, R.id.background};
        String[] extras = {"title", "author", "language", "downloads", "specification", "timeformat", "type", "background"};
        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setText(intent.getStringExtra(extras[i]));
        }
        // The cast holds because GeneratedAppGlideModuleImpl makes every RequestManager a
        // GlideRequestManager.
        ImageView image = findViewById(R.id.image);
        ((GlideRequestManager) Glide.with(this)).asDrawable().load(intent.getStringExtra("image"))
                .listener(new ImageLoadListener(image)).into(image);
        // Sets the label of the favourite button from the start.
        showFavourite();
        // Nothing stored reads as an empty string, which leaves bluetoothDevice null.
        String address = prefs.getString("bluetoothAddress", this);
        if (!address.isEmpty()) {
            // getRemoteDevice builds the device from its address without a scan; an address that
            // is not a valid Bluetooth address makes it throw.
            bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
            ((TextView) findViewById(R.id.bandAddress)).setText(address);
        }
        // Any value other than 1 loads the banner and both interstitials; 1 hides the ad space
        // instead.
        if (prefs.getInt("adsRemoved", this) != 1) {
            NativeBannerAd bannerAd = new NativeBannerAd(this, "YOUR_PLACEMENT_ID");
            bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new FaceDetailBannerAdListener(this, bannerAd)).build());
            // The second interstitial only gets an error listener here and loads no ad.
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdListener(new AdFailedListener());
            InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdHandler(this)).build());
        } else {
            findViewById(R.id.adSpace).setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches by view id; a view whose id is not listed here acts as the back button.
     */
    public final void onClick(View view) {
        Intent intent = getIntent();
        int id = view.getId();
        if (id == R.id.author) {
            startActivity(new Intent(this, SearchList.class).putExtra("query", intent.getStringExtra("author")));
        } else if (id == R.id.favourite) {
            ArrayList<String> favourites = prefs.getStringArray("favList", this);
            String title = intent.getStringExtra("title");
            // A title that is already in the list is removed, otherwise it is added, so each tap
            // toggles it. With duplicate titles, only one is removed.
            if (!favourites.remove(title)) {
                favourites.add(title);
            }
            // Stored before showFavourite reads the list back.
            prefs.putStringArray("favList", favourites, this);
            showFavourite();
        } else if (id == R.id.download) {
            viewModel.download(intent.getStringExtra("url"), intent.getStringExtra("objectId"), this);
        } else if (id == R.id.report) {
            // A new report with a count of 1 goes to ReportCountCallback together with the
            // existing reports for the same face.
            ParseObject report = new ParseObject("Reports");
            report.put("faceId", intent.getStringExtra("objectId"));
            report.put("reportsCount", 1);
            ParseQuery<ParseObject> query = ParseQuery.getQuery("Reports");
            query.whereEqualTo("faceId", intent.getStringExtra("objectId"));
            query.findInBackground(new ReportCountCallback<>(this, report));
        } else if (id == R.id.chooseBand) {
            // Each tap builds a new sheet, adapter and scan callback and starts another scan.
            View sheet = LayoutInflater.from(this).inflate(R.layout.devices_sheet, null);
            RecyclerView list = sheet.findViewById(R.id.devicesList);
            list.setLayoutManager(new LinearLayoutManager(this));
            devicesAdapter = new BluetoothScanController(this);
            list.setAdapter(devicesAdapter);
            dialogSheet = new BottomDialog(this, true);
            dialogSheet.setBackgroundColorRes(R.color.lightdark);
            dialogSheet.setContentView(sheet);
            dialogSheet.cancelable = true;
            dialogSheet.show();
            scanner = BluetoothLeScannerCompat.getScanner();
            scanCallback = new ScanResultsCallback(this);
            // A null filter list reports every device; a report delay of 1000 ms delivers the
            // results in batches about once a second.
            scanner.startScan(null, new ScanSettings.Builder().setReportDelay(1000).build(), scanCallback);
        } else {
            onBackPressed();
        }
    }

    /**
     * Reads the stored list afresh, so the label matches the last putStringArray.
     */
    private void showFavourite() {
        boolean favourite = prefs.getStringArray("favList", this).contains(getIntent().getStringExtra("title"));
        ((MaterialButton) findViewById(R.id.favourite)).setText(favourite ? R.string.removefav : R.string.addfav);
    }

    /** The devices found by the scan, one row each; tapping a row chooses that band. */
    public static final class BluetoothScanController extends RecyclerView.Adapter<BluetoothScanController.DeviceViewHolder> {
        public final FaceDetailBluetooth activity;

        /**
         * Holds the activity so that its devices list is read at every bind.
         */
        public BluetoothScanController(FaceDetailBluetooth activity) {
            this.activity = activity;
        }

        @Override
        public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, so the row gets the RecyclerView's
            // layout params.
            return new DeviceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.device_item, parent, false));
        }

        @Override
        public void onBindViewHolder(DeviceViewHolder holder, int position) {
            // Name and address go on two lines of the same row.
            BluetoothDevice device = activity.devices.get(position);
            ((TextView) holder.itemView.findViewById(R.id.deviceName)).setText(device.getName() + "\n" + device.getAddress());
            // The listener gets the holder and the device of this position.
            holder.itemView.setOnClickListener(new SelectDeviceListener(this, holder, device));
        }

        @Override
        public int getItemCount() {
            // The count follows devices, so the list shows new devices only after the adapter is
            // notified.
            return activity.devices.size();
        }

        public static final class DeviceViewHolder extends RecyclerView.ViewHolder {
            public DeviceViewHolder(View view) {
                super(view);
            }
        }
    }
}
