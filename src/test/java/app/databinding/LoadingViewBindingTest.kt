/*
 * Inflates LoadingViewBinding under a plain Application and checks the progress bar's id against a
 * fixed literal and against R.id.progress_bar.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.belvitec.donki.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingViewBindingTest {

    @Test
    fun inflatesTheLayoutByItsPinnedIdAndFindsTheProgressBar() {
        val context = RuntimeEnvironment.getApplication()
        val binding = LoadingViewBinding.inflate(LayoutInflater.from(context), null, false)
        // A shift in the generated resource id fails here, even though the lookup through R.id
        // would still match.
        assertEquals(2131362523, binding.progressBar.id)
        assertEquals(R.id.progress_bar, binding.progressBar.id)
    }
}
