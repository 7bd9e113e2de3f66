/*
 * Shows the clean result. start passes the cleaned size as an extra, and onCreate hands it to a
 * new CompleteFragment with this activity as its listener. When the fragment reports the end of
 * its animation, the activity may reveal a feed that holds one ad card.
 */
package com.talnero.cleanui.clean.disclean.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cleaner.phoneclean.booster.antivirus.AdCardItem;
import cleaner.phoneclean.booster.antivirus.AdPlacements;

import cleaner.phoneclean.booster.antivirus.R;

import com.talnero.base.adapter.BaseRecyclerViewAdapter;
import com.talnero.cleanui.base.BaseActivity;
import com.talnero.cleanui.clean.disclean.holder.CleanAdCardHolder;

import java.util.Collections;

/**
 * The junk clean's result: the cleaned animation and size in CompleteFragment, then the result
 * feed with its ad card.
 */
public class CompleteActivity extends BaseActivity implements CompleteFragment.CleanAnimationListener {
    public static final String KEY_CLEANED_SIZE = "key_cleaned_size";
    public boolean showCleaningButton;

    public static void start(Context context, long cleanedSize) {
        Intent intent = new Intent(context, CompleteActivity.class);
        intent.putExtra(KEY_CLEANED_SIZE, cleanedSize);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disk_clean_complete);
        // After a restore the fragment already exists, so it is only linked to this activity
        // again, not replaced.
        if (savedInstanceState == null) {
            // A missing extra gives 0 bytes.
            CompleteFragment fragment = (CompleteFragment) CompleteFragment.newInstance(getIntent().getLongExtra(KEY_CLEANED_SIZE, 0L));
            fragment.setListener(this);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_complete, fragment).commit();
        } else {
            ((CompleteFragment) getSupportFragmentManager().findFragmentById(R.id.fl_complete)).setListener(this);
        }
    }

    public void changeStatusColor(int color) {
        getSystemBarTintController().setStatusBarTintColor(color);
    }

    @Override
    public void onCompleteCleanAnimation(boolean showCleaningButton) {
        // The flag is stored either way, but the feed is set up only when it is true.
        this.showCleaningButton = showCleaningButton;
        if (!showCleaningButton) {
            return;
        }
        RecyclerView feed = findViewById(R.id.rv_feed);
        feed.setVisibility(View.VISIBLE);
        feed.setLayoutManager(new LinearLayoutManager(this));
        // A single ad card for the result screen, whose placement id is looked up under the
        // NATIVE_CLEAN_RESULT_POS key.
        AdCardItem card = new AdCardItem("clean_result", null, null);
        card.mPlacementId = AdPlacements.getPlacementId("NATIVE_CLEAN_RESULT_POS");
        ResultFeedAdapter adapter = new ResultFeedAdapter();
        adapter.updateData(Collections.singletonList(card));
        feed.setAdapter(adapter);
    }

    public static class ResultFeedAdapter extends BaseRecyclerViewAdapter<AdCardItem, CleanAdCardHolder> {

        @Override
        public CleanAdCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every holder takes the first item's placement id, which fits because the feed holds
            // one card; viewType is not read.
            return new CleanAdCardHolder(parent, getItem(0).mPlacementId);
        }

        @Override
        public void onBindViewHolder(CleanAdCardHolder holder, int position) {
            holder.onBindViewHolder(getItem(position));
        }
    }
}
