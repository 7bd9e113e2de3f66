package cleaner.phoneclean.booster.antivirus.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cleaner.phoneclean.booster.antivirus.BatteryMode
import cleaner.phoneclean.booster.antivirus.BatteryModeSetting
import cleaner.phoneclean.booster.antivirus.BatteryStatus
import cleaner.phoneclean.booster.antivirus.DialogBuilder
import cleaner.phoneclean.booster.antivirus.DialogFactory
import cleaner.phoneclean.booster.antivirus.DialogStyles
import cleaner.phoneclean.booster.antivirus.ModeCheckListener
import cleaner.phoneclean.booster.antivirus.PermissionCancelListener
import cleaner.phoneclean.booster.antivirus.PermissionConfirmListener
import cleaner.phoneclean.booster.antivirus.PermissionUtils
import cleaner.phoneclean.booster.antivirus.Prefs
import cleaner.phoneclean.booster.antivirus.R
import cleaner.phoneclean.booster.antivirus.holder.BatteryModeViewHolder
import cleaner.phoneclean.booster.antivirus.view.SwitchButton
import com.talnero.base.core.utils.lang.ObjectStore
import com.talnero.widget.dialog.confirm.ConfirmDialogFragment
import kotlin.jvm.internal.Ref

class BatteryModeAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var isCancel = false
    var mActivity: Activity? = null
    var mDataList: MutableList<BatteryMode> = ArrayList()
    var mInflater: LayoutInflater? = null
    var modeHolder: BatteryModeViewHolder? = null
    private var onItemClickListener: OnItemClickListener? = null
    var saverInfoList: MutableList<ConstraintLayout> = ArrayList()
    var switchList: MutableList<SwitchButton> = ArrayList<SwitchButton>()

    interface OnItemClickListener

    init {
        mInflater = LayoutInflater.from(context)
        // The context must be an Activity; any other Context throws ClassCastException here. The
        // Activity is later used to show the permission dialog.
        mActivity = context as Activity
    }

    /**
     * A null list is ignored. The bound switches are moved to tempSwitch, and switchList and
     * saverInfoList are cleared, so they hold only rows bound for the new data, each at its position.
     */
    fun setDataList(list: List<BatteryMode>?) {
        if (list != null) {
            this.tempSwitch.clear()
            this.tempSwitch.addAll(this.switchList)
            this.switchList.clear()
            this.saverInfoList.clear()
            this.mDataList.clear()
            this.mDataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        this.modeHolder = holder as BatteryModeViewHolder
        val setting = this.mDataList.get(position).setting
        val modeHolder2 = this.modeHolder
        modeHolder2?.settingTitle?.setText(this.mDataList.get(position).title)
        modeHolder2?.settingMessage?.setText(this.mDataList.get(position).message)
        modeHolder2?.ivIcon?.setImageDrawable(this.mDataList.get(position).icon)
        modeHolder2?.settingBright?.setText(
            ObjectStore.getContext().getString(R.string.setting_bright, setting?.brightness.toString() + "%")
        )
        modeHolder2?.settingLockScreen?.setText(
            ObjectStore.getContext().getString(R.string.lock_time, this.getLockTime(setting))
        )
        // setting is dereferenced with !!, so a mode whose setting is null throws here.
        modeHolder2?.settingRing?.setText(
            ObjectStore.getContext().getString(R.string.setting_ring, this.getOnOffText(setting?.getRing()!!))
        )
        modeHolder2?.settingVibrate?.setText(
            ObjectStore.getContext()
                .getString(R.string.setting_vibrate, this.getOnOffText(setting!!.getVibrate()))
        )
        val settingSwitch: SwitchButton? = modeHolder2?.settingSwitch
        // updateChecked, isChecked and isVisibleInfo look rows up by position, so the entry at the
        // position is replaced whenever a row is bound, again or out of order.
        while (this.switchList.size <= position) this.switchList.add(settingSwitch as SwitchButton)
        this.switchList.set(position, settingSwitch as SwitchButton)
        val settingSaverInfo: ConstraintLayout? = modeHolder2?.settingSaverInfo
        while (this.saverInfoList.size <= position) this.saverInfoList.add(settingSaverInfo as ConstraintLayout)
        this.saverInfoList.set(position, settingSaverInfo as ConstraintLayout)
        val switchState = modeHolder2?.settingSwitch
        // A recycled row still holds the listener of the position it showed before; setChecked below
        // must not store or apply that mode.
        switchState?.setOnCheckedChangeListener(null)
        // The stored on/off flag for a mode is keyed by its position as a string, for example "2".
        val isModeOn = Prefs.getPrefBoolean(position.toString(), false)

        // The else branch runs only when this mode is not yet stored as on, tempId was set to this
        // position by showSettingPermissionDialog, and the permission check now passes. So the
        // mode the user asked for is switched on, once, when its row is bound again, and the
        // other modes go off.
        if (isModeOn || position != tempId || !PermissionUtils.canWriteSettings(ObjectStore.getContext())) {
            switchState?.setChecked(isModeOn)
            if (isModeOn) {
                BatteryStatus.applySetting(setting)
            }
        } else {
            modeHolder?.settingSwitch?.setChecked(true)
            Prefs.putPref(position.toString(), true)
            tempId = -1
            updateChecked(position)
            BatteryStatus.applySetting(setting)
            Log.e("ModeAdapter", "\u4eae\u5ea6\uff1a" + setting!!.brightness)
        }

        if (switchState?.isChecked == true) {
            modeHolder?.settingSaverInfo?.visibility = View.VISIBLE
        } else {
            modeHolder?.settingSaverInfo?.visibility = View.GONE
        }
        Log.e("ModeAdapter", "position==>$position")
        modeHolder?.settingSwitch?.setOnCheckedChangeListener(
            ModeCheckListener(
                this, position
            )
        )
    }

    /**
     * Unchecks every recorded switch except the one at position, so at most one mode stays checked
     * among them. Rows not bound yet below a bound row hold that row's switch, which is skipped too.
     * Every other mode is stored off as well, so a row not bound yet shows off when it is.
     */
    fun updateChecked(position: Int) {
        for (i in mDataList.indices) if (i != position) Prefs.putPref(i.toString(), false)
        val size = this.switchList.size
        for (i in 0 until size) {
            if (i != position && this.switchList.get(i) !== this.switchList.get(position) && this.switchList.get(i).isChecked()) {
                this.switchList.get(i).setChecked(false)
            }
        }
    }

    /**
     * Positions past the last row bound are skipped instead of throwing.
     */
    fun isVisibleInfo(position: Int, isVisible: Boolean) {
        if (this.saverInfoList.size > position) {
            if (isVisible) {
                this.saverInfoList.get(position).setVisibility(View.VISIBLE)
            } else {
                this.saverInfoList.get(position).setVisibility(View.GONE)
            }
        }
    }

    override fun getItemCount(): Int {
        return this.mDataList.size
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BatteryModeViewHolder(this.mInflater!!.inflate(R.layout.item_mode, parent, false))
    }

    /**
     * Same size guard as isVisibleInfo: positions past the last row bound are ignored.
     */
    fun isChecked(position: Int, itemChecked: Boolean) {
        if (this.switchList.size > position) {
            this.switchList.get(position).setChecked(itemChecked)
        }
    }

    var tempSwitch: MutableList<SwitchButton> = ArrayList<SwitchButton>()
    var tempId: Int = -1

    /**
     * Remembers tempId so the next bind of that position can turn the mode on once permission is
     * granted. isOpen starts false and is shared with the cancel listener.
     */
    fun showSettingPermissionDialog(setting: BatteryModeSetting?, tempId: Int) {
        val isOpen = Ref.BooleanRef()
        isOpen.element = false
        this.tempId = tempId
        val dialogStyles: DialogBuilder = DialogFactory.createBuilder()
        dialogStyles.setStyle(DialogStyles.defaultStyle())
        val dialogBuilder = dialogStyles as ConfirmDialogFragment.Builder
        dialogBuilder.setTitle(ObjectStore.getContext().getResources().getString(R.string.usage_title))
        dialogBuilder.setMessage(ObjectStore.getContext().getResources().getString(R.string.usage_message))
        dialogBuilder.setOkButton(ObjectStore.getContext().getResources().getString(R.string.usage_posBtn))
        dialogBuilder.setCancelButton(ObjectStore.getContext().getString(R.string.cancel))
        dialogBuilder.setOnOkListener(
            PermissionConfirmListener(
                this, tempId, "/BatterySaver/settingPermission", setting
            )
        )
        dialogBuilder.setOnCancelListener(
            PermissionCancelListener(
                this, isOpen, "/BatterySaver/settingPermission", tempId
            )
        )
        // Source path sent with the dialog: "/BatterySaver/settingPermission/BatteryCard".
        var sourceStatus = (("/BatterySaver/settingPermission") + ("/BatteryCard"))
        dialogBuilder.show(
            mActivity,
            "settingPermission", sourceStatus
        )
    }

    /**
     * From 0 to 60 inclusive the value is shown as seconds: 45 gives "45s" and 60 gives "60s".
     * Above that it is split: 90 gives "1min30s" and 120 gives "2min". A null value throws at the
     * !! below.
     */
    private fun getLockTime(setting: BatteryModeSetting?): String? {
        var permission = ""
        val sec = setting?.lockSeconds
        if (sec in (0 .. 60)) {
            permission = "${sec}s"
        } else {
            val min = sec!!.div(60)
            val s = sec.rem(60)
            if (min > 0) {
                permission = ("${min}min")
            }
            if (s > 0) {
                permission += "${s}s"
            }
        }
        return permission
    }

    private fun getOnOffText(flag: Boolean): String? {
        return if (flag) ObjectStore.getContext().getString(R.string.on) else ObjectStore.getContext().getString(R.string.off)
    }
}
