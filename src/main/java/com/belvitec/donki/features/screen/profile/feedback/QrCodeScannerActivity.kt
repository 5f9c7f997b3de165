/*
 * Opens a camera barcode scanner and returns the first non-blank decoded text to the calling
 * activity as the extra "result" with RESULT_OK. onCreate builds the scanner view with a custom
 * view finder that draws nothing and uses the whole container as its scan area. The camera runs
 * only between onResume and onPause, and this activity is registered as the result handler on each
 * resume.
 */
package com.belvitec.donki.features.screen.profile.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ActivityQrCodeScannerBinding
import com.belvitec.domain.utils.LanguageUtils
import com.google.zxing.Result
import me.dm7.barcodescanner.core.IViewFinder
import me.dm7.barcodescanner.core.ViewFinderView
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject

class QrCodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var binding: ActivityQrCodeScannerBinding
    private lateinit var scannerView: ZXingScannerView

    private val languageUtils: LanguageUtils by inject()

    companion object {
        // The caller receives the scan in onActivityResult under the requestCode passed in here.
        fun start(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, QrCodeScannerActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityQrCodeScannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setScanningInfo()
        setupScannerView()
        setupClickListeners()
    }

    private fun setScanningInfo() {
        binding.scanningInfoText.text = languageUtils.getCurrentLanguageContent().scanningInfo
    }

    private fun setupScannerView() {
        scannerView = object : ZXingScannerView(this) {
            override fun createViewFinderView(context: Context): IViewFinder {
                return FramingScannerView(context)
            }
        }
        // ALL_FORMATS makes the scanner decode every format it supports, not only QR codes.
        scannerView.setFormats(ZXingScannerView.ALL_FORMATS)
        binding.scannerContainer.addView(scannerView)
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener { onBackButtonClicked(it) }
    }

    /**
     * This class is inner so it can read binding. Its empty onDraw paints no overlay, and
     * getFramingRect returns the container's drawing rect, so decoding covers the full container.
     */
    inner class FramingScannerView(context: Context) : ViewFinderView(context, null) {
        override fun onDraw(canvas: Canvas) {
            // do nothing
        }

        override fun getFramingRect(): Rect {
            val rect = Rect()
            binding.scannerContainer.getDrawingRect(rect)
            return rect
        }
    }

    //ZXingScannerView.ResultHandler
    override fun handleResult(rawResult: Result?) {
        // A null or blank decode is ignored, and the activity stays open.
        if (rawResult == null || rawResult.text.isNullOrBlank()) return

        val returnIntent = Intent()
        returnIntent.putExtra("result", rawResult.text)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val returnIntent = Intent()
        setResult(Activity.RESULT_CANCELED, returnIntent)
        finish()
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    /**
     * onCreate always runs first, so scannerView is already assigned when the camera starts here.
     */
    override fun onResume() {
        super.onResume()
        scannerView.setResultHandler(this)
        scannerView.startCamera()
        scannerView.setAutoFocus(true)
        scannerView.flash = false
    }

    private fun onBackButtonClicked(view: View) {
        // Finishing without setResult leaves the default result, RESULT_CANCELED, with no data.
        finish()
    }
}
