/*
 * Home screen with two buttons, one leading to Select_Video and one to MyVideo. A press first
 * checks that both the external storage read and write permissions are granted. If so, it stores
 * the destination in pendingTarget and either shows an already loaded interstitial or starts the
 * destination at once; the interstitial's close callback starts that destination and loads the
 * next ad. Without the permissions it requests both, with request code 1 for the start button and
 * 2 for the video button. onRequestPermissionsResult opens MyVideo only for code 2 and shows a
 * toast on denial for either code.
 */
package esta.video.converter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnClickListener {

    Button startButton, myVideoButton;

    Context activityContext;
    LayoutInflater layoutInflater;

    Intent intent;
    /**
     * Destination read when the interstitial closes: 0 for Select_Video, 1 for MyVideo. It starts
     * at 0, the int default.
     */
    int pendingTarget;

    private InterstitialAd adManager;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        adManager = new InterstitialAd(this);
        // The interstitial gets an ad unit, listener and load request only when ads are enabled;
        // otherwise nothing here loads it, so isLoaded() stays false and the buttons start their
        // screen directly.
        if (Const.ADS_ENABLED) {
            // Any exception during interstitial setup is swallowed, so the screen still works
            // without it.
            try {
                adManager.setAdUnitId(getResources().getString(R.string.admob_inter_id));
                adManager.setAdListener(new InterstitialAdListener());
                requestTestAd();
            } catch (Exception e) {

            }
        }

        // The banner in the layout is loaded whether or not the interstitial is enabled.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        activityContext = MainActivity.this;

        startButton = (Button)findViewById(R.id.b_start);
        myVideoButton = (Button)findViewById(R.id.b_my_video);

        startButton.setOnClickListener(MainActivity.this);
        myVideoButton.setOnClickListener(MainActivity.this);

        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        layoutInflater = LayoutInflater.from(this);
    }

    /**
     * Called at setup and again after each close, so a fresh interstitial can be ready for the
     * next button press.
     */
    private void requestTestAd() {
        this.adManager.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    @Override
    public void onClick (View v) {
        switch (v.getId()) {
            case R.id.b_start:

                // Both permissions must be granted; if either one is missing, the request branch
                // runs.
                if (checkPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && checkPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 0 selects Select_Video. InterstitialAdListener.onAdClosed() reads
                    // pendingTarget to choose the screen, so it is set before the adManager branch.
                    pendingTarget = 0;
                    if (adManager.isLoaded()) {
                        adManager.show();
                    } else {
                        intent = new Intent(activityContext, Select_Video.class);
                        startActivity(intent);
                    }
                } else {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    {
                        // Denied once before: the system still lets the request be made again.
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    } else {
                        // Reached when no rationale is due, including on a first request; the
                        // request is identical, and the result arrives in
                        // onRequestPermissionsResult with code 1.
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                1);
                    }
                }
                break;

            case R.id.b_my_video:

                if (checkPermission(MainActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && checkPermission(MainActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // 1 selects MyVideo for InterstitialAdListener.onAdClosed().
                    pendingTarget = 1;
                    if (adManager.isLoaded()) {
                        adManager.show();
                    } else {
                        intent=new Intent(activityContext,MyVideo.class);
                        startActivity(intent);
                    }
                } else {

                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // Code 2 tells onRequestPermissionsResult to open MyVideo as soon as both
                        // permissions are granted.
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    } else {
                        ActivityCompat.requestPermissions(MainActivity.this,
                                new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                2);
                    }
                }

                break;
            default:
                break;
        }
    }

    private boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 2:

                // Indexes 0 and 1 follow the order of the requested array: read, then write. A
                // cancelled request gives an empty array and falls to the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    intent=new Intent(activityContext,MyVideo.class);
                    startActivity(intent);

                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                }
                break;
            case 1:

                // A grant for the start button does nothing here; pressing the button again now
                // passes the permission check and proceeds.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public void onBackPressed(){
        // Without a call to super this activity is not finished; Start_Activity is started on top
        // of it.
        startActivity(new Intent(MainActivity.this,Start_Activity.class));
    }

    class InterstitialAdListener extends AdListener
    {
        @Override
        @SuppressLint("WrongConstant")
        public void onAdClosed()
        {
            // Runs only after show(), which the buttons call only once pendingTarget is set, so
            // the destination matches the button pressed.
            if (pendingTarget == 0) {
                intent = new Intent(activityContext, Select_Video.class);
                startActivity(intent);
            }
            if (pendingTarget == 1) {
                intent = new Intent(activityContext, MyVideo.class);
                startActivity(intent);
            }
            // Loading the next interstitial here is what lets isLoaded() become true again for a
            // later press.
            requestTestAd();

        }
    }
}
