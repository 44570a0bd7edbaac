package com.brivator.arkade.ui.screens.firmware.update.listeners;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import no.nordicsemi.android.dfu.DfuBaseService;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;

/**
 * Turns the Nordic DFU progress callbacks into FirmwareUpdateState values on ldState. The
 * callbacks arrive on the main thread, but postValue is used so the order with the view model's
 * own posts is kept.
 */
public class DfuProgressListenerJv extends DfuProgressListenerAdapter {

    /**
     * The DFU service may post its last notification just after the final callback, so it is
     * cancelled after this delay.
     */
    private static final long NOTIFICATION_CANCEL_DELAY = 200;

    /**
     * Held until the delayed cancel has run, at least 200 ms after the last completion or abort
     * callback.
     */
    private final Context context;
    private final MutableLiveData<FirmwareUpdateState> ldState;

    public DfuProgressListenerJv(Context context, MutableLiveData<FirmwareUpdateState> ldState) {
        this.context = context;
        this.ldState = ldState;
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed,
                                  int currentPart, int partsTotal) {
        // Only percent and partsTotal are kept. The speeds and the current part are dropped.
        ldState.postValue(new FirmwareUpdateState.Changed(percent, partsTotal));
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        ldState.postValue(FirmwareUpdateState.COMPLETED.INSTANCE);
        cancelDfuNotification();
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        ldState.postValue(FirmwareUpdateState.CANCEL.INSTANCE);
        cancelDfuNotification();
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        // Unlike completion and abort, an error leaves the DFU notification in place.
        ldState.postValue(new FirmwareUpdateState.Error(message, errorType));
    }

    private void cancelDfuNotification() {
        // A new main-looper handler for each call, so the cancel runs on the main thread wherever
        // this is called from.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // getSystemService may return null, and then nothing is cancelled.
            if (manager != null) {
                manager.cancel(DfuBaseService.NOTIFICATION_ID);
            }
        }, NOTIFICATION_CANCEL_DELAY);
    }
}
