/*
 * Shows one banner passed in the arguments as a title, a description with tappable links, an
 * optional date line and its media in a WebView, with a close button. newInstance stores the
 * banner under "banner", and the banner getter reads it back from there. The view binding exists
 * only between onCreateView and onDestroyView, so every UI step goes through binding?. and does
 * nothing when there is no view. Each onStart calls setOptionEnabled(false), fills the views, then
 * wires the close button to close().
 */
package banner

import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.FragmentBannerDetailBinding
import base.BaseFragment
import com.belvitec.domain.model.galbevex.Banner

class BannerDetailFragment : BaseFragment() {

    /**
     * Read from the arguments on every access rather than cached, so it is null if the fragment
     * was created without newInstance.
     */
    private val banner: Banner? get() = arguments?.getSerializable("banner") as Banner?

    private var binding: FragmentBannerDetailBinding? = null

    companion object {
        fun newInstance(banner: Banner): BannerDetailFragment = BannerDetailFragment().apply {
            arguments = Bundle().apply { putSerializable("banner", banner) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBannerDetailBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        setOptionEnabled(false)
        populateViews()
        setupClickListener()
    }

    private fun populateViews() {
        binding?.apply {
            title.text = banner?.bannerTittle

            description.text = banner?.bannerDescription
            // LinkMovementMethod lets links inside the description text respond to taps.
            description.movementMethod = LinkMovementMethod.getInstance()
            description.isClickable = true

            // Both dates are needed: if either is null or empty the date row is hidden, otherwise
            // it shows "A from B" built from the start and end values.
            if (banner?.bannerStartDate.isNullOrEmpty() || banner?.bannerEndDate.isNullOrEmpty()) {
                date.visibility = View.GONE
            } else {
                date.text = "${banner?.bannerStartDate} from ${banner?.bannerEndDate}"
                date.visibility = View.VISIBLE
            }

            // Type 1 wraps the banner image URL in a small HTML page that shows it at full width;
            // any other value, null included, loads bannerMediaUrl directly, and a null URL is
            // passed as an empty string.
            when (banner?.bannerMediaTypeValue) {
                1 -> {
                    webView.settings.run {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                    }
                    // Escaped so the URL cannot break out of the src attribute
                    val image = banner?.bannerMediaImage?.imageUrl?.let { TextUtils.htmlEncode(it) }
                    val html = "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">\n    <meta " +
                            "name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n    <meta " +
                            "http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n</head>\n<body style=\"margin: 0;\">" +
                            "\n    <img src=\"$image\" width=\"100%\" />\n</body>\n</html>"
                    // Passing null as the encoding sends the HTML as plain text; the charset comes
                    // from the MIME type.
                    webView.loadData(html, "text/html; charset=UTF-8", null)
                }
                else -> {
                    webView.settings.run {
                        javaScriptEnabled = true
                        loadWithOverviewMode = true
                        useWideViewPort = true
                    }
                    webView.loadUrl(banner?.bannerMediaUrl.orEmpty())
                }
            }
        }
    }

    private fun setupClickListener() {
        binding?.apply {
            closeButton.setOnClickListener { handleClick(it) }
        }
    }

    private fun handleClick(v: View) {
        close()
    }
}
