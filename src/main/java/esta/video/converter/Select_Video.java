/*
 * Lists the device's videos from MediaStore with small thumbnails. onCreate loads the banner and
 * starts LoadVideosTask. The task shows a non-cancellable progress dialog, then queries MediaStore
 * on a worker thread; for each row it adds one VideoData to videos and one thumbnail or null to
 * thumbnails. Back on the main thread it dismisses the dialog and gives both lists to a
 * VideoCursorAdapter on the list view. The on-screen back button only finishes this screen, while
 * the hardware back key also starts MainActivity.
 */
package esta.video.converter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import unnamed.elv;

public class Select_Video extends Activity {
    Button backButton;
    Context context;
    Cursor cursor;
    ListView listView;
    LinearLayout rootLayout;
    elv adManager;
    ProgressDialog progressDialog;



    /**
     * videos and thumbnails grow together, one entry each per cursor row, so thumbnails[i] belongs
     * to videos[i].
     */
    ArrayList<VideoData> videos = new ArrayList<VideoData>();
    ArrayList<Bitmap> thumbnails;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        this.context = this;
        this.listView = (ListView) findViewById(R.id.VideogridViewlist);
        this.backButton = (Button) findViewById(R.id.btnBack);
        this.rootLayout = (LinearLayout) findViewById(R.id.lv_main_back);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finishes, which returns to whatever screen lies below in the back stack.
                Select_Video.this.finish();
            }
        });
        new LoadVideosTask().execute();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity if it closes while loading.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if (this.adManager != null) {
            this.adManager.b();
            this.adManager.a();
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    class LoadVideosTask extends AsyncTask<String, String, Boolean> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            Select_Video.this.progressDialog = new ProgressDialog(Select_Video.this.context);
            Select_Video.this.progressDialog.setMessage("Please wait...");
            Select_Video.this.progressDialog.setIndeterminate(false);
            Select_Video.this.progressDialog.setCancelable(false);
            Select_Video.this.progressDialog.show();
        }
        public Boolean queryVideos(String... query) {
            Select_Video.this.thumbnails = new ArrayList<>();
            // Rows come back in descending _id order, so the row with the highest _id comes first.
            Select_Video.this.cursor = Select_Video.this.managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "_display_name", "_size", "duration"}, null, null, " _id DESC");
            if (Select_Video.this.cursor != null) {
                // Moving to the first row and stepping with moveToNext once per iteration visits
                // each of the getCount() rows once; with zero rows the loop body never runs.
                Select_Video.this.cursor.moveToFirst();
                for (int count = 0; count < Select_Video.this.cursor.getCount(); count++) {
                    // The row's content Uri is the external video Uri with the id from
                    // ContentUtill.getId appended.
                    Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentUtill.getId(Select_Video.this.cursor));
                    try {
                        int videoid = ContentUtill.getInt(Select_Video.this.cursor, "_id");
                        // If fetching the thumbnail throws, the error is logged, the video gets no
                        // thumbnail and is still added below.
                        Select_Video.this.thumbnails.add(MediaStore.Video.Thumbnails.getThumbnail(Select_Video.this.context.getContentResolver(), videoid, MediaStore.Video.Thumbnails.MICRO_KIND, new BitmapFactory.Options()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Select_Video.this.thumbnails.add(null);
                    }
                    // The display name uses getColumnIndexOrThrow, so a missing column throws
                    // here, while the path and size use getColumnIndex.
                    String video_name = Select_Video.this.cursor.getString(Select_Video.this.cursor.getColumnIndexOrThrow("_display_name"));
                    Select_Video.this.videos.add(new VideoData(video_name, uri, Select_Video.this.cursor.getString(Select_Video.this.cursor.getColumnIndex("_data")), ContentUtill.getLong(Select_Video.this.cursor, "duration"), Select_Video.this.cursor.getString(Select_Video.this.cursor.getColumnIndex("_size"))));
                    Select_Video.this.cursor.moveToNext();
                }
            }
            return null;
        }
        @Override
        public Boolean doInBackground(String... urlString) {
            return queryVideos(urlString);
        }
        public void showVideos(Boolean result) {
            // Runs on the main thread, so the dialog and list view can be touched here.
            if (Select_Video.this.progressDialog.isShowing()) {
                Select_Video.this.progressDialog.dismiss();
            }
            // Passing the two lists together keeps each row's thumbnail aligned with its video.
            Select_Video.this.listView.setAdapter(new VideoCursorAdapter(Select_Video.this.context, Select_Video.this.videos, 1, Select_Video.this.thumbnails));
        }
        @Override
        public void onPostExecute(Boolean result) {
            showVideos(result);

        }
    }
}
