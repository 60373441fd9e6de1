/*
 * On each click this builds a fresh bottom sheet of shortcut buttons over the FacesList activity
 * and shows it. Each button performs one action and then dismisses the sheet: resetting filters
 * and sorting, opening the favourites or settings screen, opening a help video, confirming
 * deletion of skin files, or starting a billing connection. The connection result reaches
 * BillingConnectionListener, which queries the ad-removal product and passes the details on to
 * PurchaseLauncher. The remove-ads button is hidden when the stored "adsRemoved" value is 1, and
 * no sheet state is kept between clicks.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.bradavo.amazfitband5.R;
import com.bradavo.amazfitband5.views.FacesList;
import com.bradavo.amazfitband5.views.FavouriteList;
import com.bradavo.amazfitband5.views.Settings;

import java.util.List;

import app.firmware.DeleteSkinFilesListener;
import app.firmware.NoOpDialogListener;
import app.firmware.WatchFaceViewModel;
import app.ralrenia.WatchFaceAdapter;
import k.c.a.a.q_2;
import k.c.a.a.t_2;
import k.c.a.a.u_2;

/**
 * Keeps only the FacesList activity. That activity serves as the context, the preference holder
 * and the owner of the billingClient field that the purchase code reads later.
 */
public final class AdsRemovedSheetListener implements View.OnClickListener {
    public final FacesList faces;

    public AdsRemovedSheetListener(FacesList facesList) {
        this.faces = facesList;
    }

    @Override
    public final void onClick(View view) {
        // This is read before the sheet is built because the value decides, near the end, whether
        // the remove-ads button is shown. Only the exact value 1 hides it.
        int adsRemoved = this.faces.prefs.getInt("adsRemoved", this.faces);
        final ui.dialog.bottom.BottomDialog bottomSheet = new ui.dialog.bottom.BottomDialog(this.faces, true);
        bottomSheet.setBackgroundColorRes(R.color.colorPrimary);
        // The view parameter is reused to hold the inflated sheet layout, since the clicked view
        // is not needed after this point. The button lookups below all search this inflated
        // layout.
        view = LayoutInflater.from(this.faces).inflate(R.layout.ads_removed_sheet, null);
        final MaterialButton actionAll = (MaterialButton) view.findViewById(R.id.action_all);
        final MaterialButton actionFavourite = (MaterialButton) view.findViewById(R.id.action_favourite);
        final MaterialButton actionVideoHelp = (MaterialButton) view.findViewById(R.id.action_videoHelp);
        final MaterialButton actionDelete = (MaterialButton) view.findViewById(R.id.action_delete);
        final MaterialButton actionSetting = (MaterialButton) view.findViewById(R.id.action_setting);
        final MaterialButton removeAds = (MaterialButton) view.findViewById(R.id.action_removeAds);
        ((MaterialButton) view.findViewById(R.id.close)).setOnClickListener(new DismissListener(bottomSheet));
        actionAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The language and type lists are cleared before they are written, so "langList"
                // and "typeList" are stored as empty arrays. The category and sorting are stored
                // as 0, so the persisted values match the cleared view model before resetFilters
                // refreshes the adapter.
                WatchFaceViewModel viewModel = FacesList.getViewModel(AdsRemovedSheetListener.this.faces);
                FacesList facesList = AdsRemovedSheetListener.this.faces;
                WatchFaceAdapter listAdapter = facesList.listAdapter;
                viewModel.languages.clear();
                viewModel.types.clear();
                try {
                    viewModel.prefs.putStringArray("langList", viewModel.languages, facesList);
                    viewModel.prefs.putStringArray("typeList", viewModel.types, facesList);
                    viewModel.prefs.putInt("selectedCategory", 0, facesList);
                    viewModel.prefs.putInt("sorting", 0, facesList);
                    viewModel.resetFilters(listAdapter, facesList);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
                bottomSheet.dismiss();
            }
        });
        actionFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdsRemovedSheetListener.this.faces.startActivity(new Intent(AdsRemovedSheetListener.this.faces, FavouriteList.class));
                bottomSheet.dismiss();
            }
        });
        actionVideoHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This is an implicit VIEW intent, so the system chooses which installed app opens
                // the video address.
                AdsRemovedSheetListener.this.faces.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.youtube.com/watch?v=f3EgZh9cFBE")));
                bottomSheet.dismiss();
            }
        });
        actionDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FacesList.getViewModel(AdsRemovedSheetListener.this.faces);
                Context context = AdsRemovedSheetListener.this.faces;
                // Deletion happens only from this confirmation dialog: OK runs
                // DeleteSkinFilesListener with the activity as context, and Cancel uses the shared
                // no-op listener. The sheet is dismissed as soon as the dialog is shown, not after
                // the user answers.
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context, R.style.AlertDialogStyle);
                dialogBuilder.setTitle(context.getString(R.string.deletefaces));
                dialogBuilder.setMessage(context.getString(R.string.deleteInfo));
                dialogBuilder.setPositiveButton(context.getString(R.string.ok), new DeleteSkinFilesListener(context));
                dialogBuilder.setNegativeButton(context.getString(R.string.cancel), NoOpDialogListener.instance);
                dialogBuilder.show();
                bottomSheet.dismiss();
            }
        });
        actionSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AdsRemovedSheetListener.this.faces.startActivity(new Intent(AdsRemovedSheetListener.this.faces, Settings.class));
                bottomSheet.dismiss();
            }
        });
        removeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FacesList facesList = AdsRemovedSheetListener.this.faces;
                int i = FacesList.DEFAULT_VALUE;
                // A new client is created on every press and stored on the activity.
                // BillingConnectionListener and PurchaseLauncher read this same instance back
                // through facesList.billingClient, so this assignment must happen before either of
                // them runs.
                k.c.a.a.d client = new k.c.a.a.d(null, facesList, facesList);
                facesList.billingClient = client;
                BillingConnectionListener billingClientStateListener = new BillingConnectionListener(facesList);
                k.c.a.a.g_2 result;
                // There are three early exits that never bind. If client.a() is true, the listener
                // gets q_2.k. If state a_4 is 1, it gets q_2.d, and if a_4 is 3, it gets q_2.l.
                if (client.a()) {
                    k.e.b.c.h.i.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                    result = q_2.k;
                } else {
                    int state = client.a_4;
                    if (state == 1) {
                        k.e.b.c.h.i.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                        result = q_2.d;
                    } else if (state == 3) {
                        k.e.b.c.h.i.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                        result = q_2.l;
                    } else {
                        // The state is set to 1 before binding. Every path below that does not
                        // bind successfully resets it to 0.
                        client.a_4 = 1;
                        u_2 broadcastManager = client.d;
                        t_2 receiver = broadcastManager.b;
                        Context receiverContext = broadcastManager.a;
                        IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                        // The receiver.b flag ensures the purchases-updated receiver is registered
                        // at most once for this receiver object, even if setup runs again.
                        if (!receiver.b) {
                            receiverContext.registerReceiver(receiver.c.b, filter);
                            receiver.b = true;
                        }
                        k.e.b.c.h.i.a.a("BillingClient", "Starting in-app billing setup.");
                        // The connection object is stored in client.h because it is the one passed
                        // to bindService, and it carries the listener. After a successful bind,
                        // the listener is therefore not called from this method.
                        client.h = new k.c.a.a.p_2(client, billingClientStateListener);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        // Only the first resolved service is used. It must belong to
                        // com.android.vending and have a non-null class name, otherwise a failure
                        // message is logged.
                        List<ResolveInfo> queryIntentServices = client.f.getPackageManager().queryIntentServices(intent, 0);
                        if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                            ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String serviceName = serviceInfo.name;
                                String str;
                                if ("com.android.vending".equals(packageName) && serviceName != null) {
                                    ComponentName componentName = new ComponentName(packageName, serviceName);
                                    Intent bindIntent = new Intent(intent);
                                    bindIntent.setComponent(componentName);
                                    bindIntent.putExtra("playBillingLibraryVersion", client.b);
                                    // Flag 1 is Context.BIND_AUTO_CREATE. On success the sheet is
                                    // dismissed and the method returns early, skipping the
                                    // synchronous listener call below.
                                    if (client.f.bindService(bindIntent, client.h, 1)) {
                                        k.e.b.c.h.i.a.a("BillingClient", "Service was bonded successfully.");
                                        bottomSheet.dismiss();
                                        return;
                                    }
                                    str = "Connection to Billing service is blocked.";
                                } else {
                                    str = "The device doesn't have valid Play Store.";
                                }
                                k.e.b.c.h.i.a.b("BillingClient", str);
                            }
                        }
                        // This is reached when no service resolves, when the first match has no
                        // ServiceInfo, when the package or name check fails, or when the bind is
                        // refused. The connecting state is cleared and q_2.c is reported.
                        client.a_4 = 0;
                        k.e.b.c.h.i.a.a("BillingClient", "Billing service unavailable on device.");
                        result = q_2.c;
                    }
                }
                // For every outcome that did not bind, the listener receives the result
                // synchronously during this click. Only a result whose code is 0 goes on to the
                // product query.
                billingClientStateListener.a(result);
                bottomSheet.dismiss();
            }
        });
        if (adsRemoved == 1) {
            // Value 8 is View.GONE, so the button is hidden and also takes up no space in the
            // sheet layout.
            removeAds.setVisibility(8);
        }
        bottomSheet.setBackgroundColorRes(R.color.lightdark);
        bottomSheet.setContentView(view);
        bottomSheet.cancelable = true;
        bottomSheet.show();
    }
}
