package app.firmware;

public final class NoOpDialogListener implements android.content.DialogInterface.OnClickListener {

    /**
     * One shared instance is enough because the listener holds no state.
     */
    public static final app.firmware.NoOpDialogListener instance = new app.firmware.NoOpDialogListener();

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Nothing to do; the dialog closes on its own.
    }
}
