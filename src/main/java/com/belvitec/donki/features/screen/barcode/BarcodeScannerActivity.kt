/*
 * Shows a camera preview that decodes barcodes with the CodeScanner library and checks whether the
 * scanned product is available. onCreate checks the camera permission, and once it is granted
 * setupCodeScanner configures the scanner. Its decode callback stores the barcode and sends it as
 * a GetProductInfoIntent to BarcodeScannerViewModel. The view model's states come back through
 * render: a loading dialog, a not-found dialog on error, or ProductInfoActivity opened with the
 * stored barcode when the product is available. The preview is released in onPause and started
 * again in onResume, on a tap, or after the not-found dialog.
 */
package com.belvitec.donki.features.screen.barcode

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import app.databinding.ActivityBarcodeScannerBinding
import ui.LoadingDialog
import product.AvailabilityState as BarcodeScannerViewState
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.belvitec.domain.model.product.GetProductInfoIntent
import com.belvitec.domain.utils.LanguageUtils
import com.belvitec.donki.features.screen.productInfo.ProductInfoActivity
import com.belvitec.donki.mvi.MviActivity
import org.koin.android.ext.android.getKoin

class BarcodeScannerActivity : MviActivity<BarcodeScannerViewModel, BarcodeScannerViewState>() {
    private lateinit var codeScanner: CodeScanner
    private lateinit var binding: ActivityBarcodeScannerBinding
    /**
     * Resolved from Koin on first use, so it is only looked up when the first loading state
     * arrives.
     */
    private val loadingDialog by lazy { getKoin().get<LoadingDialog>() }
    /**
     * Matched in onRequestPermissionsResult to tell this camera request apart from any other
     * permission result delivered to the activity.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 1
    private val analytics by lazy {
        getKoin().get<AnalyticsTracker>()
    }
    private val languageUtils by lazy { getKoin().get<LanguageUtils>() }
    /**
     * The decode callback writes this and renderState reads it when availability arrives, so the
     * product screen receives the barcode of the latest scan; it stays empty until the first
     * decode.
     */
    private var scannedBarcode = ""  // To store the scanned barcode

    override fun createContentView(): View = binding.root

    override fun initViews() {
        binding = ActivityBarcodeScannerBinding.inflate(layoutInflater)
    }

    override fun render(viewState: BarcodeScannerViewState) = renderState(viewState)

    override fun createViewModel(): BarcodeScannerViewModel =
        ViewModelProvider(this).get(BarcodeScannerViewModel::class.java)

    /**
     * While loading it returns right after showing the dialog, so error and availability are only
     * acted on in a non-loading state. An error prints its trace and shows the not-found dialog.
     * isProductAvailable true opens ProductInfoActivity with scannedBarcode, while false or null
     * does nothing here.
     */
    fun renderState(viewState: BarcodeScannerViewState) {
        if (viewState.isLoading) {
            loadingDialog.show(this)
            return
        } else {
            loadingDialog.hide()
        }
        viewState.error?.let {
            it.printStackTrace()
            showProductNotFoundDialog(languageUtils.getCurrentLanguageContent().productNotFound)
        }
        viewState.isProductAvailable?.let {
            if (it) {
                ProductInfoActivity.launch(this, scannedBarcode)
            }
        }
    }


    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(context, BarcodeScannerActivity::class.java)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the scanner with the preview view
        codeScanner = CodeScanner(this, binding.scannerView)
        // The scanner is configured right away only when permission is already held; otherwise
        // configuration waits for onRequestPermissionsResult.
        requestCameraPermission()

        // Set up button listeners
        setupButtonListeners()
    }

    override fun onPause() {
        // Frees the camera while the activity is not in the foreground; onResume starts the
        // preview again when permission is held.
        codeScanner.releaseResources()
        super.onPause()
    }

    // Handle camera permission
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(android.Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        } else {
            setupCodeScanner()
        }
    }

    private fun setupCodeScanner() {
        binding.scanHintText.text = languageUtils.getCurrentLanguageContent().scanBarcodeHere
        // Scanner configuration
        codeScanner.apply {
            camera = CodeScanner.CAMERA_BACK // Use back camera
            formats = CodeScanner.ALL_FORMATS // Scan all barcode formats
            autoFocusMode = AutoFocusMode.SAFE // Auto-focus mode
            // SINGLE mode decodes one code per preview, which is why the tap listener below and
            // the not-found dialog call startPreview again.
            scanMode = ScanMode.SINGLE // Scan a single code
            isAutoFocusEnabled = true // Enable auto-focus
            isFlashEnabled = false // Disable flash by default

            // Set callback for when a barcode is scanned
            decodeCallback = DecodeCallback { result ->
                runOnUiThread {
                    scannedBarcode = result.text  // Store the scanned barcode
                    viewModel.sendIntent(GetProductInfoIntent("df", scannedBarcode))
                }
            }

            // Set callback for errors during scanning
            errorCallback = ErrorCallback { thr ->
                runOnUiThread {
                    Toast.makeText(
                        this@BarcodeScannerActivity,
                        "Camera initialization error: ${thr.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Tap the scanner view to restart the scan
        binding.scannerView.setOnClickListener {
            codeScanner.startPreview() // Restart camera preview
        }
    }

    // Handle back and flash buttons
    private fun setupButtonListeners() {
        // Back button
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Flash button to toggle flash
        binding.flashButton.setOnClickListener {
            codeScanner.isFlashEnabled = !codeScanner.isFlashEnabled // Toggle flash
        }
    }


    private fun showProductNotFoundDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(languageUtils.getCurrentLanguageContent().productNotFoundTitle)
        builder.setMessage(message)

        // Add a dismiss button and handle it
        builder.setPositiveButton("Ok") { dialog, _ ->
            dialog.dismiss()
            // Restart the camera preview after the dialog is dismissed
            codeScanner.startPreview()
        }

        // Show the alert dialog
        builder.show()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An interrupted request delivers empty results
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setupCodeScanner()
            } else {
                // On denial setupCodeScanner is not called, and onResume skips startPreview while
                // the permission is missing.
                Toast.makeText(this, "Permission Denied!", Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, once the camera permission is granted, to pair with the release in onPause.
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            codeScanner.startPreview()
        }

        // Reports the screen as barcodeScanner each time the activity returns to the foreground,
        // not only on first creation.
        analytics.setCurrentScreen(
            this,
            "barcodeScanner",
            BarcodeScannerActivity::class.java.simpleName
        )
    }
}
