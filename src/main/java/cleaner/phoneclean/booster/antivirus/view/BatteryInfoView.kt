/*
 * Shows battery level, status, health and temperature in a compound view. The view inflates
 * layout_battery_info into itself and binds four TextViews. setBatteryInfo then copies the strings
 * across, converting the temperature only when the saved unit preference is not "°C".
 */
package cleaner.phoneclean.booster.antivirus.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cleaner.phoneclean.booster.antivirus.BatteryInfo
import cleaner.phoneclean.booster.antivirus.Prefs
import cleaner.phoneclean.booster.antivirus.R
import cleaner.phoneclean.booster.antivirus.UnitConverter

class BatteryInfoView : FrameLayout {

    private var levelView: TextView? = null
    private var statusView: TextView? = null
    private var healthView: TextView? = null
    private var temperatureView: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context) {
        // With attachToRoot set to true, inflate adds the layout to this view and returns this
        // view, so the lookups search its children.
        var rootView = LayoutInflater.from(context).inflate(R.layout.layout_battery_info, this, true)
        levelView = rootView.findViewById(R.id.battery_level)
        temperatureView = rootView.findViewById(R.id.battery_temperature)
        statusView = rootView.findViewById(R.id.battery_status)
        healthView = rootView.findViewById(R.id.battery_health)
    }

    fun setBatteryInfo(info: BatteryInfo?) {
        // A null info sets every text to null.
        levelView?.text = info?.level
        statusView?.text = info?.status
        healthView?.text = info?.health
        // The default is "°C", so the temperature text is shown unchanged when no unit has been
        // saved.
        val preUnit = Prefs.getPrefString("key_unit", "°C")
        if (preUnit == "°C") {
            temperatureView?.text = info?.temperature
        } else {
            // For "30.5°C" the index is 4, giving 30.5. UnitConverter converts that value, toInt
            // truncates the result, and the saved unit string is appended.
            val index = info?.temperature?.indexOf("°C")
            val degree = info?.temperature?.substring(0, index!!)?.toDouble()
            temperatureView?.text = "${UnitConverter.getInstance().convert(degree!!).toInt()}$preUnit"
        }
    }

    /**
     * defStyleAttr is not passed on; this delegates to the two-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs)
}
