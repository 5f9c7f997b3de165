/*
 * Stand-in for com.budiyev.android.codescanner.CodeScannerView (code-scanner library, not served
 * here): the view that shows the camera preview. There is no camera on this host, so
 * deliverDecoded is where a decoded code comes in, as the camera's decoder would deliver it.
 */
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.Result;

/** Preview area of a {@link CodeScanner}. */
public final class CodeScannerView extends FrameLayout {
    @Nullable private CodeScanner codeScanner;

    public CodeScannerView(@NonNull Context context) {
        super(context);
    }

    public CodeScannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    void setCodeScanner(@NonNull CodeScanner codeScanner) {
        this.codeScanner = codeScanner;
    }

    /**
     * The camera's decoder output: passes a decoded code to the scanner that uses this view.
     * Returns whether it reached the decode callback (no scanner, a stopped preview or an unwanted
     * format keep it back).
     */
    public boolean deliverDecoded(@NonNull Result result) {
        CodeScanner scanner = codeScanner;
        return scanner != null && scanner.onDecoded(result);
    }
}
