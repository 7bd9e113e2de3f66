/*
 * Turns a tap on a feed card into an explicit launch of the activity class that the card's action
 * names. It logs the click under the card's id first and passes the portal along as an extra.
 */
package cleaner.phoneclean.booster.antivirus;

import android.content.Intent;

import cleaner.phoneclean.booster.antivirus.security.complete.feed.SecurityFeedView;

import com.talnero.base.adapter.CommonPageAdapter;
import com.talnero.entity.card.SZCard;

/**
 * A tapped feed card opens the screen its action names, when the app has it.
 */
public class FeedItemClickListener implements CommonPageAdapter.OnItemClickListener<SZCard> {
    public final SecurityFeedView view;
    public final String portal;

    public FeedItemClickListener(SecurityFeedView view, String portal) {
        this.view = view;
        this.portal = portal;
    }

    @Override
    public void onItemClick(SZCard card, int position) {
        // Cards built with no action, such as the summary and ad cards, have nothing to open.
        if (card == null || card.getAction() == null) {
            return;
        }
        RouteNavigator.trackClick("/VirusScan/Feed/" + card.getId());
        Intent intent = new Intent().setClassName(this.view.getContext(), card.getAction());
        intent.putExtra("portal", this.portal);
        // Launching only when the class resolves avoids ActivityNotFoundException for a class name
        // this package lacks.
        if (intent.resolveActivity(this.view.getContext().getPackageManager()) != null) {
            this.view.getContext().startActivity(intent);
        }
    }
}
