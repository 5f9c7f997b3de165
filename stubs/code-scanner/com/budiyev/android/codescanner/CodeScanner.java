/*
 * Stand-in for com.budiyev.android.codescanner.CodeScanner (code-scanner library, not served here).
 * Only the members the app calls. There is no camera on this host: the preview is a state, and a
 * decoded code reaches the scanner through CodeScannerView.deliverDecoded, the way the camera's
 * decoder would hand it over.
 */
package com.budiyev.android.codescanner;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Decodes codes seen by the camera preview shown in a {@link CodeScannerView}. */
public final class CodeScanner {
    /** The camera facing away from the user. */
    public static final int CAMERA_BACK = -1;

    /** Every barcode format. */
    public static final List<BarcodeFormat> ALL_FORMATS =
            Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    @Nullable private DecodeCallback decodeCallback;
    @Nullable private ErrorCallback errorCallback;
    private boolean previewActive = false;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    @NonNull
    public List<BarcodeFormat> getFormats() {
        return formats;
    }

    public void setFormats(@NonNull List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    @NonNull
    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(@NonNull AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    @NonNull
    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(@NonNull ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    @Nullable
    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    @Nullable
    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(@Nullable ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    /** Starts (or restarts) the preview; codes are decoded only while it runs. */
    public void startPreview() {
        previewActive = true;
    }

    /** Stops the preview and frees the camera. */
    public void releaseResources() {
        previewActive = false;
    }

    /**
     * A code decoded from the preview: handed to the decode callback when the preview runs and the
     * code's format is one of the formats asked for. In single mode the preview then stops until
     * startPreview is called again. Returns whether the code was handed over.
     */
    boolean onDecoded(@NonNull Result result) {
        DecodeCallback callback;
        synchronized (this) {
            if (!previewActive || !formats.contains(result.getBarcodeFormat())) {
                return false;
            }
            if (scanMode == ScanMode.SINGLE) {
                previewActive = false;
            }
            callback = decodeCallback;
        }
        if (callback == null) {
            return false;
        }
        callback.onDecoded(result);
        return true;
    }
}
