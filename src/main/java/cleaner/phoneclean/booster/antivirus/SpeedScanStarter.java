/*
 * Runnable that starts the optimize scan Lottie animation on the owner's SpeedAnimFragment.
 * Afterwards it sets the fragment's rest color from resources, but only while the fragment is
 * still added.
 */
package cleaner.phoneclean.booster.antivirus;

import com.talnero.cleanui.boost.SpeedAnimFragment;

public class SpeedScanStarter implements Runnable {

    public final SpeedAnimCallback owner;
    public SpeedScanStarter(SpeedAnimCallback owner){
        this.owner =owner;
    }

    @Override
    public void run() {
        SpeedAnimFragment fragment = this.owner.fragment;
        fragment.showLottieScan("speed/optimize/images",fragment.mLottieScanView,"speed/optimize/data.json",0L);
        // getResources needs the fragment attached to a context, and this check guards that call.
        if(this.owner.fragment.isAdded()) {
            this.owner.fragment.setRestColor(this.owner.fragment.getResources().getColor(com.talnero.cleanui.R.color.color_00986C));
        }
    }
}
