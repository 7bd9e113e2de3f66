/*
 * Fills every instance of a subclass's widget with one layout, titled with the subclass's size
 * label. When the package has a launch activity, a tap on the title opens it.
 */
package cleaner.phoneclean.booster.antivirus.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import cleaner.phoneclean.booster.antivirus.R;

/**
 * A home-screen widget that shows its title; a tap opens the app.
 */
public abstract class PlainWidgetProvider extends AppWidgetProvider {

    public abstract String getSizeLabel();

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_plain);
        // For example, the label "4x2" gives "4x2 " followed by the widget_name string.
        views.setTextViewText(R.id.widget_title, getSizeLabel() + " " + context.getString(R.string.widget_name));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher activity the title gets no tap action.
        if (launch != null) {
            views.setOnClickPendingIntent(R.id.widget_title,
                    PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // The same views go to every widget id in this update.
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
