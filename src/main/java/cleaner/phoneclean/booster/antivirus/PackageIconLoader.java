/*
 * A scheduler task that splits its work in two. execute reads the package's ApplicationInfo, icon
 * and label into fields, and callback then applies them to the view holder. The result fields are
 * the only state passed between the two steps.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import cleaner.phoneclean.booster.antivirus.lock.screen.view.PsPasswordViewHolder;

import com.talnero.tools.core.lang.ContentType;

/**
 * Loads an app's icon and label in the background and shows them on the holder, if it still
 * shows that app.
 */
public class PackageIconLoader extends TaskScheduler.Task {
    public final PsPasswordViewHolder holder;
    public final String pkgName;
    public final Context context;
    public Drawable icon;
    public AppEntry entry;

    public PackageIconLoader(PsPasswordViewHolder holder, String pkgName, Context context) {
        this.holder = holder;
        this.pkgName = pkgName;
        this.context = context;
    }

    @Override
    public void execute() throws Exception {
        PackageManager pm = this.context.getPackageManager();
        // Throws NameNotFoundException when the package is not installed, which leaves icon and
        // entry unset.
        ApplicationInfo info = pm.getApplicationInfo(this.pkgName, 0);
        this.icon = pm.getApplicationIcon(info);
        // The package is wrapped as an APP entry with its label and APK path so the holder can
        // build its tip text from it.
        this.entry = new AppEntry(ContentType.APP, this.pkgName, String.valueOf(pm.getApplicationLabel(info)), info.sourceDir, null, null);
    }

    @Override
    public void callback(Exception e) {
        // For example, a load started for package A that finishes after the holder was rebound to
        // package B is dropped here.
        if (!this.pkgName.equals(this.holder.mPkgName)) {
            return;
        }
        this.holder.mIcon.setImageDrawable(this.icon);
        this.holder.mTip.setText(this.holder.getPackageText(this.pkgName, this.entry, this.holder.mTipText));
    }
}
