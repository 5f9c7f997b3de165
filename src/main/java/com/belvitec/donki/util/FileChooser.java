package com.belvitec.donki.util;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class FileChooser implements LifecycleObserver {

    private AlertDialog chooserDialog;


    /**
     * Runs once the observed lifecycle reaches ON_DESTROY, so any open dialog closes along with
     * its owner.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        AlertDialog dialog = chooserDialog;
        if (dialog != null)
            dialog.dismiss();

        // Clearing the field makes a second call do nothing and releases the dialog.
        chooserDialog = null;
    }


}
