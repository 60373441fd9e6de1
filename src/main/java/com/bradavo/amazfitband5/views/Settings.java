/*
 * Shows the settings screen without an action bar. The rate button opens a dialog holding a rating
 * bar, and any other clicked view goes back.
 */
package com.bradavo.amazfitband5.views;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.bradavo.amazfitband5.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ads.RatingClickListener;
import app.firmware.NoOpDialogListener;

/** Settings screen: rate the app, or go back. */
public final class Settings extends AppCompatActivity {
    /**
     * Hidden here because the layout draws its own header.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * Wired to several views; only the id rate opens the dialog.
     */
    public final void onClick(View view) {
        if (view.getId() == R.id.rate) {
            View dialogView = getLayoutInflater().inflate(R.layout.rate_app_dialog, null);
            // Handed to RatingClickListener so that the positive button can reach the chosen
            // rating.
            RatingBar ratingBar = dialogView.findViewById(R.id.ratings);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this, R.style.AlertDialogStyle);
            builder.setView(dialogView);
            builder.setPositiveButton(getString(R.string.rate), new RatingClickListener(this, ratingBar));
            // The negative button does nothing but close the dialog.
            builder.setNegativeButton(getString(R.string.later), NoOpDialogListener.instance);
            builder.show();
        } else {
            onBackPressed();
        }
    }
}
