package mask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Formats an edit text's text after a mask while it is typed. In the format, "[00]" is a group of
 * digit slots and "{/}" literal text placed between them, so "[00]{/}[00]{/}[0000]" turns the
 * typed "01021990" into "01/02/1990". A literal is written only once a digit follows it, or at the
 * end when every slot is filled (unless the change erased text); digits beyond the last slot are dropped. As a focus listener it
 * formats the current text again when the field gains focus.
 */
class MaskTextWatcher(format: String, private val editText: EditText) : TextWatcher,
    View.OnFocusChangeListener {

    /**
     * The mask in order: null for a digit slot, a string for a literal.
     */
    private val elements: List<String?> = parse(format)
    private val slotCount = elements.count { it == null }
    private var formatting = false

    /**
     * Set when the last change removed text, so a trailing literal just erased is not written
     * back.
     */
    private var deleting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!formatting) deleting = before > count
    }

    override fun afterTextChanged(s: Editable?) {
        if (formatting || s == null) return
        val formatted = format(s.toString())
        if (formatted != s.toString()) {
            // The replace below calls this watcher again; the flag keeps it from formatting twice.
            formatting = true
            s.replace(0, s.length, formatted)
            formatting = false
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            deleting = false
            afterTextChanged(editText.text)
        }
    }

    private fun format(text: String): String {
        val digits = text.filter { it.isDigit() }
        val out = StringBuilder()
        val pending = StringBuilder()
        var used = 0
        for (element in elements) {
            if (element != null) {
                pending.append(element)
                continue
            }
            if (used >= digits.length) break
            out.append(pending).append(digits[used++])
            pending.setLength(0)
        }
        if (used == slotCount && used > 0 && !deleting) out.append(pending)
        return out.toString()
    }

    private fun parse(format: String): List<String?> {
        val result = ArrayList<String?>()
        var i = 0
        while (i < format.length) {
            when (val c = format[i]) {
                '[' -> {
                    val end = format.indexOf(']', i)
                    repeat(end - i - 1) { result.add(null) }
                    i = end
                }
                '{' -> {
                    val end = format.indexOf('}', i)
                    result.add(format.substring(i + 1, end))
                    i = end
                }
                else -> result.add(c.toString())
            }
            i++
        }
        return result
    }
}
