/*
 * Robolectric checks of WidgetActivity, which lists the widget types and pins them through
 * AppWidgetManager, and of WidgetGuideActivity. Pin support is switched on the
 * ShadowAppWidgetManager, and WidgetChecker.isWidgetAdded reads back whether a provider has a
 * placed widget. When pinning is unsupported, or a widget is already placed, a toast is expected.
 * The guide launch is checked only after the main-looper clock has been advanced one second.
 */
package cleaner.phoneclean.booster.antivirus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cleaner.phoneclean.booster.antivirus.R;
import cleaner.phoneclean.booster.antivirus.WidgetChecker;
import cleaner.phoneclean.booster.antivirus.widget.BatteryWidget4x1Provider;
import cleaner.phoneclean.booster.antivirus.widget.Widget4x2Provider;
import cleaner.phoneclean.booster.antivirus.widget.Widget4x4Provider;

@RunWith(RobolectricTestRunner.class)
public class WidgetActivityTest {

    private WidgetActivity start() {
        return Robolectric.buildActivity(WidgetActivity.class).setup().get();
    }

    private ShadowAppWidgetManager widgets(WidgetActivity activity) {
        // The shadow of the manager for this context, where pin support is set and placed widgets
        // are recorded.
        return shadowOf(AppWidgetManager.getInstance(activity));
    }

    @Test
    public void listsTheFourWidgetTypes() {
        WidgetActivity activity = start();
        assertEquals("Widgets", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4x4 Widget", activity.mWidgetType4x4.getText().toString());
        assertEquals("4x2 Widget", activity.mWidgetType4x2.getText().toString());
        assertEquals("4x1 Widget", activity.mWidgetType4x1.getText().toString());
        // The battery 4x1 row carries the same label as the plain 4x1 row.
        assertEquals("4x1 Widget", activity.mWidgetBatteryType4x1.getText().toString());
    }

    @Test
    public void addPinsTheProviderAndASecondPressSaysItIsThere() {
        WidgetActivity activity = start();
        widgets(activity).setRequestPinAppWidgetSupported(true);
        assertFalse(WidgetChecker.isWidgetAdded(activity, Widget4x4Provider.class));

        activity.mAddWidget4x4.performClick();
        // With pin support the shadow places the widget at once, and only for the provider asked
        // for.
        assertTrue(WidgetChecker.isWidgetAdded(activity, Widget4x4Provider.class));
        assertFalse(WidgetChecker.isWidgetAdded(activity, Widget4x2Provider.class));
        // A second is allowed for any delayed guide launch; none must follow a successful pin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull("a placed widget needs no guide", shadowOf(activity).getNextStartedActivity());

        activity.mAddWidget4x4.performClick();
        assertEquals(activity.getString(R.string.widget_already_added), ShadowToast.getTextOfLatestToast());
        // A second press only toasts; the provider still has exactly one widget id.
        assertEquals(1, AppWidgetManager.getInstance(activity)
                .getAppWidgetIds(new ComponentName(activity, Widget4x4Provider.class)).length);
    }

    @Test
    public void withoutPinSupportTheGuideOpens() {
        WidgetActivity activity = start();
        widgets(activity).setRequestPinAppWidgetSupported(false);
        activity.mAddBatteryWidget4x1.performClick();
        // Without pin support a toast explains it and the guide opens a second later.
        assertEquals(activity.getString(R.string.widget_add_unsupported), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(WidgetGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(WidgetChecker.isWidgetAdded(activity, BatteryWidget4x1Provider.class));
    }

    @Test
    public void learnMoreOpensTheGuideAndBackCloses() {
        WidgetActivity activity = start();
        activity.mLearnMoreView.performClick();
        assertEquals(WidgetGuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records the started intent, so the guide is built separately to check
        // its title and back button.
        WidgetGuideActivity guide = Robolectric.buildActivity(WidgetGuideActivity.class).setup().get();
        assertEquals(guide.getString(R.string.widget_guide_title), guide.mTitleTextview.getText().toString());
        guide.mBackView.performClick();
        assertTrue(guide.isFinishing());
    }
}
