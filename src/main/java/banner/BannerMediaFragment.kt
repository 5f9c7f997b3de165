/*
 * Shows the media of one banner passed in the arguments and closes when its container is tapped.
 * Type 1 banners load their image into an ImageView with Glide, other types load bannerMediaUrl in
 * a WebView, and the view not in use is hidden. The binding is kept only while the view exists,
 * and the views and click listener are set again on each onStart.
 */
package banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belvitec.donki.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.databinding.FragmentBannerMediaBinding
import base.BaseFragment
import com.belvitec.domain.model.galbevex.Banner

class BannerMediaFragment : BaseFragment() {

    private val banner: Banner? get() = arguments?.getSerializable("banner") as Banner?

    private var binding: FragmentBannerMediaBinding? = null

    companion object {
        fun newInstance(banner: Banner): BannerMediaFragment = BannerMediaFragment().apply {
            arguments = Bundle().apply { putSerializable("banner", banner) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBannerMediaBinding.inflate(layoutInflater, container, false)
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
            // Null or any value other than 1 takes the WebView branch; each branch sets both
            // visibilities, so only one of the two views is shown.
            when (banner?.bannerMediaTypeValue) {
                1 -> {
                    webView.visibility = View.GONE
                    imageView.visibility = View.VISIBLE
                    val image = banner?.bannerMediaImage?.imageUrl
                    // The request is tied to imageParent; the placeholder shows while loading,
                    // then the image fades in over 400 ms, scaled with fitCenter.
                    Glide.with(imageParent).load(image).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade(400)).placeholder(R.drawable.dd_placeholder_wide)
                        .into(imageView)
                }
                else -> {
                    webView.visibility = View.VISIBLE
                    imageView.visibility = View.GONE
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
            container.setOnClickListener { handleClick(it) }
        }
    }

    private fun handleClick(v: View) {
        close()
    }
}
