/*
 * Extends BaseSizeBar to show a size with a separate unit label. The base class handles reset and
 * setSize unchanged. initView binds the tv_size and tv_unit views through bindViews and keeps the
 * unit TextView. It must run before either setUnitText overload, because both assert that unitView
 * is non-null.
 */
package cleaner.phoneclean.booster.antivirus.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import cleaner.phoneclean.booster.antivirus.BaseSizeBar
import cleaner.phoneclean.booster.antivirus.R

@SuppressLint("ModuleApiLint")
class TotalSizeBar : BaseSizeBar {

    private var mContext: Context? = null
    private var unitView: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun reset() {
        super.reset()
    }

    fun initView() {
        super.bindViews(mContext, R.id.tv_size, R.id.tv_unit)
        unitView = findViewById<TextView>(R.id.tv_unit)
    }

    override fun setSize(size: Long) {
        super.setSize(size)
    }

    fun setUnitText(resId: Int) {
        // Throws NullPointerException if initView has not run yet.
        unitView!!.setText(resId)
    }

    fun setUnitText(text: String) {
        unitView!!.text = text
    }

    fun setBehaviorText(resId: Int) {
    }

    fun setBehaviorVisibility(visibility: Int) {
    }

    fun setBehaviorText(text: String) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)
}
