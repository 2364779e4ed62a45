/*
 * Shows the promoted apps in a three-column grid and asks the user whether to leave. The list
 * comes from Start_Activity.AdData.getAllAdsAlt() once in onCreate, and the anonymous adapter
 * reads it by position. For each cell it loads the icon URL with Picasso into an AdViewHolder and
 * sets the app name. Yes broadcasts ACTION_CLOSE and then finishes this screen. No only finishes
 * this screen.
 */
package esta.video.converter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Exit screen opened by Start_Activity's back key: the promoted apps, and whether to exit.
 */
public class AdViewExit extends Activity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.adview_exit);

        // The adapter reads this one list for its item count and for every binding, so a position
        // always indexes the same entries the count was taken from.
        final ArrayList<Start_Activity.AdData> ads = Start_Activity.AdData.getAllAdsAlt();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.ad_recycle_view);
        // Span count 3 puts three apps on each row, filling rows left to right in list order.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<AdViewHolder>() {
            @Override
            public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false));
            }

            @Override
            public void onBindViewHolder(AdViewHolder holder, int position) {
                // Picasso loads the icon off the main thread and sets it on the holder's ImageView
                // when it arrives, so a cell can show its name before its icon.
                Picasso.with(AdViewExit.this).load(ads.get(position).getIconUrl()).into(holder.appIcon);
                holder.appName.setText(ads.get(position).getAppName());
            }

            @Override
            public int getItemCount() {
                return ads.size();
            }
        });

        // Start_Activity's CloseReceiver finishes it on ACTION_CLOSE.
        findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is sent before this screen finishes, so Start_Activity, which
                // listens for ACTION_CLOSE, finishes as well.
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
            }
        });
        findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing alone leaves Start_Activity running underneath.
                finish();
            }
        });
    }
}
