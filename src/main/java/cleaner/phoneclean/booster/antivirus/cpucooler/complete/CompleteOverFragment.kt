/*
 * Shows the finished-result screen: onViewCreated reads the icon id and result text from the
 * arguments set by newInstance, then scales the icon from 30% to full size around its centre over
 * 800 ms. When the animation ends, the registered CompleteListener is called with false; if no
 * listener is set by then, the end passes unnoticed.
 */
package cleaner.phoneclean.booster.antivirus.cpucooler.complete

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import cleaner.phoneclean.booster.antivirus.R
import com.talnero.base.fragment.BaseFragment

/**
 * The cooled animation: the feature's icon grows in under its result text, then the listener
 * reveals the feed.
 */
class CompleteOverFragment : BaseFragment() {

    interface CompleteListener {
        fun onCompleteCleanAnimation(isComplete: Boolean)
    }

    private var listener: CompleteListener? = null

    fun setListener(listener: CompleteListener?) {
        this.listener = listener
    }

    override fun getContentViewLayout() = R.layout.complete_over_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val icon = view.findViewById<ImageView>(R.id.complete_icon)!!
        val iconId = args.getInt(CompleteActivity.KEY_ICON_ID)
        // getInt gives 0 when the key is missing, and 0 keeps whatever image the layout already
        // sets.
        if (iconId != 0) icon.setImageResource(iconId)
        view.findViewById<TextView>(R.id.complete_text)!!.text = args.getString(CompleteActivity.KEY_OPTIMIZE_TEXT)
        // Pivots at 0.5 of the icon's own width and height keep it centred while it grows.
        val anim = ScaleAnimation(0.3f, 1f, 0.3f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 800
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The listener is read when the animation ends, not when it starts, so one set
                // during the 800 ms still gets the call.
                listener?.onCompleteCleanAnimation(false)
            }
        })
        icon.startAnimation(anim)
    }

    companion object {
        @JvmStatic
        fun newInstance(iconId: Int, optimizeText: String?, fromSource: String?): androidx.fragment.app.Fragment {
            val fragment = CompleteOverFragment()
            fragment.arguments = Bundle().apply {
                putInt(CompleteActivity.KEY_ICON_ID, iconId)
                putString(CompleteActivity.KEY_OPTIMIZE_TEXT, optimizeText)
                putString(CompleteActivity.KEY_FROM_SOURCE, fromSource)
            }
            return fragment
        }
    }
}
