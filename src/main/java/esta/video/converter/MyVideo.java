/*
 * Lists the files in the "MP3 video converter" folder of external storage whose names begin with
 * "myaudio", and opens a tapped one in VideoPlay. onCreate runs LoadTask only if that folder
 * exists; otherwise it shows a toast. The task shows a non-cancellable progress dialog, scans the
 * folder on a worker thread to fill fileNames and Global.audioPaths, then dismisses the dialog and
 * sets a FileAdapter on the grid. A tap records selectedIndex and pendingTarget, then either shows
 * the interstitial set up by the adapter or at once sets the shared Global playback fields,
 * finishes and starts VideoPlay; the ad's close callback takes the same steps.
 */
package esta.video.converter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyVideo extends Activity {
    GridView gridView;
    Button backButton;
    Context context;
    /**
     * Grid position of the last tapped file; the ad close callback uses it to pick the file once
     * the ad ends.
     */
    int selectedIndex;
    int pendingTarget;

    ProgressDialog progressDialog;
    private InterstitialAd adManager;

    /**
     * Set by scanFolder just before loadFileNames, which reads it without a null check.
     */
    private File folder;
    private Typeface typeface;
    private List<String> files;
    /**
     * Rebuilt on each scan; the FileAdapter is given this same list, so grid positions are indexes
     * into it.
     */
    List<String> fileNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myvideoxml);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        this.context = this;
        this.gridView = (GridView) findViewById(R.id.VideogridView);
        this.backButton = (Button) findViewById(R.id.btnBack);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyVideo.this.context, MainActivity.class);
                MyVideo.this.finish();
                MyVideo.this.startActivity(intent);
            }
        });
        // This check only decides whether scanning starts; when the folder is missing no adapter
        // is set and the grid stays empty.
        File appDirectory = new File(Environment.getExternalStorageDirectory()+"/MP3 video converter");
        if (appDirectory.exists() && appDirectory.isDirectory()) {
            new LoadTask().execute();
        } else {
            Toast.makeText(getApplicationContext(), "No Video Found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Global.audioPaths is cleared and refilled in step with fileNames, so index i in both names
     * the same file: if only "myaudio1.mp3" matches, fileNames[0] is that name and audioPaths[0]
     * is its full path. If storage is not mounted or folder is not a directory, an empty list is
     * returned and audioPaths is left untouched. The order follows listFiles(), which guarantees
     * no sort.
     */
    private List<String> loadFileNames() {
        String state = Environment.getExternalStorageState();
        this.fileNames = new ArrayList<>();
        if ("mounted".equals(state) && this.folder.isDirectory()) {
            Global.audioPaths.clear();
            for (File file : this.folder.listFiles()) {
                if (file.getName().startsWith("myaudio")) {
                    this.fileNames.add(file.getName());
                    Global.audioPaths.add(Environment.getExternalStorageDirectory()+"/MP3 video converter/"+file.getName());
                }
            }
        }
        return this.fileNames;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen that goes while LoadTask runs takes its dialog with it.
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this.context, MainActivity.class);
        finish();
        startActivity(intent);
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground on a worker thread,
     * so the dialog is shown before the scan starts and removed after it ends.
     */
    class LoadTask extends AsyncTask<String, String, Boolean> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            MyVideo.this.progressDialog = new ProgressDialog(MyVideo.this.context);
            MyVideo.this.progressDialog.setMessage("Please wait...");
            MyVideo.this.progressDialog.setIndeterminate(false);
            MyVideo.this.progressDialog.setCancelable(false);
            MyVideo.this.progressDialog.show();
        }
        @Override
        public Boolean doInBackground(String... params) {
            return scanFolder(params);
        }
        public Boolean scanFolder(String... folder) {
            MyVideo.this.folder = new File(Environment.getExternalStorageDirectory()+"/MP3 video converter/");
            // Runs on the worker thread; the fileNames list filled here is read later by
            // onPostExecute on the main thread.
            MyVideo.this.files = MyVideo.this.loadFileNames();
            return null;
        }
        @Override
        public void onPostExecute(Boolean success) {
            showFileList(success);
        }
        public void showFileList(Boolean success) {
            if (MyVideo.this.progressDialog.isShowing()) {
                MyVideo.this.progressDialog.dismiss();
            }
            MyVideo.this.gridView.setAdapter(new FileAdapter(MyVideo.this, MyVideo.this.fileNames));
        }
    }

    class FileAdapter extends BaseAdapter {
        Context context;
        private LayoutInflater inflater;
        List<String> items = new ArrayList<>();

        public FileAdapter(Activity context, List<String> items) {
            this.context = context;
            this.items = items;
            this.inflater = (LayoutInflater) this.context.getSystemService(LAYOUT_INFLATER_SERVICE);

            // Each new adapter replaces the activity's interstitial with a fresh one built on the
            // adapter's context.
            adManager = new InterstitialAd(this.context);
            if (Const.ADS_ENABLED) {
                try {
                    // BaseAdapter has no getResources(), so this call resolves to the enclosing
                    // MyVideo activity.
                    adManager.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                    adManager.setAdListener(new FileAdClosedListener());
                    requestAd();
                } catch (Exception e) {
                    // On failure the constructor returns early, but items and inflater are already
                    // set, so the adapter still lists files.
                    return;
                }
            }
        }
        @Override
        public int getCount() {
            return this.items.size();
        }
        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // The recycled view passed in is ignored; on every call a new row is inflated, tagged
            // with a new ViewHolder and given the asset typeface.
            view = this.inflater.inflate(R.layout.myvideolistfile, null);
            ViewHolder holder = new ViewHolder();
            holder.fileName = (TextView) view.findViewById(R.id.file_name);
            MyVideo.this.typeface = Typeface.createFromAsset(MyVideo.this.getAssets(), "FUTURA LIGHT BT.TTF");
            holder.fileName.setTypeface(MyVideo.this.typeface);
            view.setTag(holder);
            holder.fileName.setText(this.items.get(position));

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured per row, so each row's handler records its own index.
                    MyVideo.this.selectedIndex = position;
                    // FileAdClosedListener.onAdClosed() reads pendingTarget and selectedIndex, so
                    // both are set before the adManager branch.
                    pendingTarget=0;
                    if (adManager.isLoaded()) {
                        adManager.show();
                    }else {
                        Intent intent = new Intent(FileAdapter.this.context, VideoPlay.class);
                        // The path joins the folder with the file name at selectedIndex, which
                        // matches the Global.audioPaths entry at that index.
                        String path =  Environment.getExternalStorageDirectory()+"/MP3 video converter/" + FileAdapter.this.items.get(MyVideo.this.selectedIndex);
                        Global.playMode = 0;
                        Global.currentPath = path;Global.currentIndex = MyVideo.this.selectedIndex;
                        // Finishing before starting VideoPlay removes this screen from the back
                        // stack.
                        MyVideo.this.finish();
                        FileAdapter.this.context.startActivity(intent);
                    }
                }
            });
            return view;
        }



        private void requestAd() {
            adManager.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
        }

        class ViewHolder {
            TextView fileName;

            private ViewHolder() {
            }
        }

        class FileAdClosedListener extends AdListener
        {
            @Override
            @SuppressLint("WrongConstant")
            public void onAdClosed()
            {
                // Repeats the direct path from the click handler, so the chosen file opens whether
                // or not the ad was shown.
                if (pendingTarget == 0) {
                    Intent intent = new Intent(FileAdapter.this.context, VideoPlay.class);
                    String path =  Environment.getExternalStorageDirectory()+"/MP3 video converter/" + FileAdapter.this.items.get(MyVideo.this.selectedIndex);
                    Global.playMode = 0;
                    Global.currentPath = path;Global.currentIndex = MyVideo.this.selectedIndex;
                    MyVideo.this.finish();
                    FileAdapter.this.context.startActivity(intent);
                }
                // Requests the next interstitial so a later tap can show one.
                requestAd();
            }
        }
    }
}
