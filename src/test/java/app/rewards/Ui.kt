package app.rewards

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.host.AppHost
import com.belvitec.domain.utils.LanguageUtils
import org.koin.core.context.GlobalContext

/** Finding and tapping views by their text, in a screen or a dialog. */
object Ui {
    fun tap(root: View, text: String) {
        fun find(v: View): View? {
            if (v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(root) ?: error("no \"$text\" in ${AppHost.visibleTexts(root)}")
        // the nearest view that listens for taps, as a finger would reach it
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        AppHost.settle()
    }

    val words get() = GlobalContext.get().get<LanguageUtils>().currentLanguageContent
}
