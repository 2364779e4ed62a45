/*
 * Launch screen with a start button, a store link for this app, one native ad and a grid of
 * promoted apps fetched from an ad server. onCreate sets up the ad SDKs, starts the native-ad load
 * and, above API 21, asks for storage and camera permissions, then setupViews wires the buttons,
 * registers a receiver that finishes the screen on an "ACTION_CLOSE" broadcast and starts the
 * background tasks. Three fetch tasks POST this package name, parse the JSON reply into AdData
 * lists and call showAdList on the main thread when done. The fields ads, successCode and
 * lastResponse are written on background threads and read later on the main thread. Tapping start
 * shows a loaded interstitial first, and its close listener opens MainActivity; with no ad loaded
 * MainActivity opens at once.
 */
package esta.video.converter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfigManager;

public class Start_Activity extends Activity {
    ImageView startButton;
    /**
     * Registered in setupViews and unregistered in onDestroy, so setupViews must have run before
     * the activity is destroyed.
     */
    private CloseReceiver closeReceiver;
    RecyclerView adRecyclerView;
    private InterstitialAd interstitial;
    /**
     * Key in the package-named preferences that records that the first launch has already been
     * seen.
     */
    private static String installPrefKey = "install_pref_infius";
    /**
     * Both this field and activity are set to this in onCreate, before setupViews and the
     * permission check read them.
     */
    private Context context;
    private Activity activity;


    private boolean pendingFlag = false;
    private ImageView freeAppImage = null;
    private ImageView moreButton = null;

    /**
     * Stays null until NativeAdListener receives an ad, and freeAppClick ignores taps while it is
     * null.
     */
    private NativeAdDetails  freeAppAd  = null;
    private TextView freeAppText = null;
    private AdEventListener nativeAdListener  = new NativeAdListener();
    private StartAppNativeAd nativeAd = new StartAppNativeAd(this);

    /**
     * Forwards a tap on the native-ad area to the ad SDK, but only once an ad has been stored;
     * earlier taps do nothing.
     */
    public void freeAppClick(View view){
        if (freeAppAd != null){
            freeAppAd.sendClick(this);
        }
    }


    /**
     * Loads a request marked for a registered test device into interstitial; it is called on
     * create and again after each close so the next tap can find an ad ready.
     */
    private void requestTestAd() {

        AdRequest testRequest = new AdRequest.Builder().addTestDevice("C324436D3CCD096EC41").build();
        interstitial.loadAd(testRequest);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AdConfigManager.b(this).a();
        setContentView(R.layout.taptostartactivity);

        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // Looked up before the native ad is requested so NativeAdListener can fill them; the
        // listener still checks for null.
        freeAppImage = (ImageView) findViewById(R.id.imgFreeApp);
        freeAppText = (TextView) findViewById(R.id.txtFreeApp);
        // Asks for a single native ad with its bitmap downloaded in advance, so onReceiveAd can
        // set the image directly from getImageBitmap.
        nativeAd.loadAd(new NativeAdPreferences()
                .setAdsNumber(1)
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2), nativeAdListener);


        this.context = this;
        this.activity = this;

        // The permission dialog is asynchronous; its answer arrives in onRequestPermissionsResult
        // with request code 1.
        if(Build.VERSION.SDK_INT > 21){
            if (!hasStoragePermissions()) {
                requestStoragePermissions();
            }
        }

        // Created even when ads are disabled, so the start button can always call isLoaded; with
        // no ad unit and no load it is never loaded and start opens MainActivity directly.
        this.interstitial = new InterstitialAd(this);
        if (Const.ADS_ENABLED){
            this.interstitial.setAdUnitId(getString(R.string.admob_inter_id));
            this.interstitial.setAdListener(new InterstitialCloseListener());
            requestTestAd();
        }
        setupViews();
    }

    /**
     * Turns closing the interstitial into the navigation the start button asked for, then loads
     * the next ad.
     */
    class InterstitialCloseListener extends AdListener {

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
        }

        @Override
        public void onAdLoaded() {
        }

        @Override
        public void onAdClosed() {
            // CLEAR_TOP means that if MainActivity is already in the task, the activities above it
            // are removed instead of a second copy being stacked.
            Start_Activity.this.startActivity(new Intent(Start_Activity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // An interstitial that has been shown cannot be shown again, so a new one is requested
            // for the next tap.
            requestTestAd();
        }
    }

    private void setupViews() {
        startButton = (ImageView) findViewById(R.id.lin_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, navigation is left to InterstitialCloseListener.onAdClosed;
                // otherwise it happens here.
                if (interstitial.isLoaded())
                {
                    interstitial.show();
                }
                else {
                    Intent homeIntent = new Intent(Start_Activity.this, MainActivity.class);
                    homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(homeIntent);
                }
            }
        });

        moreButton = (ImageView) findViewById(R.id.more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the store app's market: link first; the catch falls back to the web page
                // when no app handles that scheme.
                Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and MULTIPLE_TASK with
                // NEW_DOCUMENT opens it as a separate task.
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK|
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName())));
                }
            }
        });









        // Lets other screens close this one by sending an "ACTION_CLOSE" broadcast.
        IntentFilter filter = new IntentFilter("ACTION_CLOSE");
        closeReceiver = new CloseReceiver();
        registerReceiver(closeReceiver, filter);

        // checkFirstLaunch returns false only on the run that first writes the flag, so the
        // install count is sent once per install, until app data is cleared.
        if(!checkFirstLaunch()) {
            //send Download count
            new DownloadCountTask().execute();
        }

        // With the default serial executor these three run one after another, and each one's
        // onPostExecute calls showAdList again.
        new Ads12Task().execute(); //12Ads
        new AllAdsTask().execute();
        new AdsListTask().execute();

    }

    /**
     * Returns the flag as it was before this call: on the first run it reads false, writes true
     * and returns false; later runs read and return true. commit writes synchronously.
     */
    private boolean checkFirstLaunch(){
        SharedPreferences settings = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        boolean firstInstall = settings.getBoolean(installPrefKey, false);
        if(!firstInstall)
            settings.edit().putBoolean(installPrefKey, true).commit();
        return firstInstall;
    }

    /**
     * Finishes the enclosing activity when the close broadcast arrives.
     */
    class CloseReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.e("FirstReceiver", "FirstReceiver");
            if(intent.getAction().equals("ACTION_CLOSE"))
                Start_Activity.this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in setupViews; without it the receiver would outlive this
        // activity.
        unregisterReceiver(closeReceiver);
    }

    /**
     * Holds the raw body of the last download-count POST, written on a background thread.
     */
    String lastResponse = "";
    /**
     * Runs on the main thread after each fetch task. The show-or-hide test uses successCode from
     * whichever fetch ran last, but the grid is always built from ads, which only fetch12Ads
     * fills. For example, if fetch12Ads stores 12 items and a later fetch reads success 0, that
     * later call hides the grid.
     */
    private void showAdList(){
        boolean bShow = successCode == 1 && ads.size() > 0;

        if(!bShow){
            hideAdView();
            return;
        }
        RelativeLayout adView = (RelativeLayout) findViewById(R.id.adView);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedAdView = inflater.inflate(R.layout.adview_layout, null);

        // Each of the three ad tasks ends here: the new grid replaces the one shown before.
        adView.removeAllViews();
        adView.addView(inflatedAdView);

        // three-column grid
        adRecyclerView = inflatedAdView.findViewById(R.id.ad_recycle_view);
        adRecyclerView.setHasFixedSize(true);
        adRecyclerView.setLayoutFrozen(true);
        // Three columns laid out vertically, so items wrap to a new row after every third one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        adRecyclerView.setLayoutManager(gridLayoutManager);

        AdViewAdapter adapter = new AdViewAdapter(context, ads);
        adRecyclerView.setAdapter(adapter);

        // Position i indexes the same ads list the adapter binds, so the clicked cell and the
        // opened package match.
        ItemClickSupport.get(adRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener(){
            @Override
            public void onItemClick(RecyclerView recyclerView, int i, View childView){
                openMarket(ads.get(i).getAppName(), ads.get(i).getPackageName());
            }
        });
    }


    private void hideAdView(){
        findViewById(R.id.adView).setVisibility(View.GONE);
    }

    /**
     * ads is appended to by fetch12Ads and never cleared here; allAds and allAdsAlt are filled by
     * fetchAllAds and fetchAllAdsAlt.
     */
    ArrayList<AdData> ads = new ArrayList<>();
    ArrayList<AdData> allAds = new ArrayList<>();
    ArrayList<AdData> allAdsAlt = new ArrayList<>();
    /**
     * 0 until a fetch parses a reply; every fetch overwrites it with the server's "success" value.
     */
    int successCode = 0;

    /**
     * Posts this package name as a form field and, when success is 1, turns every element of
     * "data" into an AdData appended to ads. An IOException or JSONException ends the loop quietly
     * and keeps the items added so far: a missing key on the third item leaves two items and
     * successCode 1.
     */
    private void fetch12Ads(){
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://adserver.example/prank_adservice/get12adsnew.php");

        try{
            // The 3 is only the list's starting capacity; a single pair is added.
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String resFromServer = EntityUtils.toString(httpclient.execute(httppost).getEntity());
            Log.i("Response : ", "" + resFromServer);
            JSONObject json = new JSONObject(resFromServer);
            // getInt throws JSONException when "success" is missing, which leaves successCode at
            // its previous value.
            successCode = json.getInt("success");
            if (successCode == 1) {
                JSONArray appData = json.getJSONArray("data");
                for(int i = 0; i < appData.length(); i++){
                    JSONObject item = appData.getJSONObject(i);
                    String appName = item.getString("app_name");
                    String pkgName = item.getString("package_name");
                    String icnUrl = item.getString("app_icon");
                    AdData ad = new AdData();
                    ad.setAppName(appName);
                    ad.setPackageName(pkgName);
                    ad.setIconUrl(icnUrl);
                    ads.add(ad);
                    // Stores a reference to this same list, not a copy, in AdData.ads12, so later
                    // additions to ads appear there too.
                    AdData.setAds12(ads);
                }
            }
            return;
        }catch(IOException e){
        }catch(JSONException e){}
        return;
    }

    /**
     * Same request and parsing as fetch12Ads against the all-ads endpoint; items go into allAds,
     * and that list is published through AdData.setAllAdsAlt.
     */
    private void fetchAllAds(){
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://adserver.example/prank_adservice/getalladsnew.php");

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<>(3);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String resFromServer = EntityUtils.toString(httpclient.execute(httppost).getEntity());
            Log.i("Response : ", "" + resFromServer);
            JSONObject json = new JSONObject(resFromServer);
            successCode = json.getInt("success");
            if (successCode == 1) {
                JSONArray appData = json.getJSONArray("data");
                for(int i = 0; i < appData.length(); i++){
                    JSONObject item = appData.getJSONObject(i);
                    String appName = item.getString("app_name");
                    String pkgName = item.getString("package_name");
                    String icnUrl = item.getString("app_icon");
                    AdData ad = new AdData();
                    ad.setAppName(appName);
                    ad.setPackageName(pkgName);
                    ad.setIconUrl(icnUrl);
                    allAds.add(ad);
                    AdData.setAllAdsAlt(allAds);
                }
            }
            return;
        }catch(IOException e){
        }catch(JSONException e){}
        return;
    }

    /**
     * Same endpoint and parsing as fetchAllAds; items go into allAdsAlt, which is published
     * through AdData.setAllAds.
     */
    private void fetchAllAdsAlt(){
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://adserver.example/prank_adservice/getalladsnew.php");

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<>(11);
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            String resFromServer = EntityUtils.toString(httpclient.execute(httppost).getEntity());
            Log.i("Response : ", "" + resFromServer);
            JSONObject json = new JSONObject(resFromServer);
            successCode = json.getInt("success");
            if (successCode == 1) {
                JSONArray appData = json.getJSONArray("data");
                for(int i = 0; i < appData.length(); i++){
                    JSONObject item = appData.getJSONObject(i);
                    String appName = item.getString("app_name");
                    String pkgName = item.getString("package_name");
                    String icnUrl = item.getString("app_icon");
                    AdData ad = new AdData();
                    ad.setAppName(appName);
                    ad.setPackageName(pkgName);
                    ad.setIconUrl(icnUrl);
                    allAdsAlt.add(ad);
                    AdData.setAllAds(allAdsAlt);
                }
            }
            return;
        }catch(IOException e){
        }catch(JSONException e){}
        return;
    }

    /**
     * Runs on ClickCountTask's thread and reports this app, the tapped package and adtype "1"; a
     * failed request is logged nowhere and leaves lastResponse unchanged.
     */
    private void updateDownloadCount(String clickedPackageName) {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://adserver.example/prank_adservice/updatedownloadcount.php");

        try {
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("frompackagename", context.getPackageName()));
            nameValuePairs.add(new BasicNameValuePair("clickedpackagename", clickedPackageName));
            nameValuePairs.add(new BasicNameValuePair("adtype", "1"));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            lastResponse = EntityUtils.toString(httpclient.execute(httppost).getEntity());
            Log.i("Response : ", "" + lastResponse);
        } catch (IOException e) {
        }
    }

    /**
     * Sent from DownloadCountTask on the first launch only, with just this package name.
     */
    private void sendDownloadCount() {
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost("http://adserver.example/prank_adservice/updatedownloadcount.php");

        try{
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("packagename", context.getPackageName()));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            lastResponse = EntityUtils.toString(httpclient.execute(httppost).getEntity());
            Log.i("Response : ", "" + lastResponse);
        }catch(IOException e){
        }
    }

    /**
     * Binds each AdData to a grid cell; it keeps the list reference passed in, so the indexes
     * match those the click listener reads from ads.
     */
    public class AdViewAdapter extends RecyclerView.Adapter<AdViewHolder> {
        ArrayList<AdData> ads = new ArrayList<>();
        Context context;

        public AdViewAdapter(Context context, ArrayList<AdData> ads){
            this.ads = ads;
            this.context = context;
        }

        @Override
        public AdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            AdViewHolder viewHolder = new AdViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemCount()
        {
            return ads.size();
        }

        @Override
        public void onBindViewHolder(AdViewHolder holder, int position)
        {
            AdData ad = ads.get(position);
            // Picasso fetches the icon asynchronously and sets it on the holder's image view when
            // it arrives.
            Picasso.with(Start_Activity.this.context).load(ad.getIconUrl()).into(holder.appIcon);
            holder.appName.setText(ad.getAppName());
            holder.appName.setTextSize(12);
        }
    }




    /**
     * The static lists are process-wide and hold whatever list the fetch methods last published;
     * the instance fields start as "" so the getters return null only if a setter was given null.
     */
    public static class AdData{
        public static ArrayList<AdData> ads12 = new ArrayList<>();
        public static ArrayList<AdData> allAds = new ArrayList<>();
        public static ArrayList<AdData> allAdsAlt = new ArrayList<>();

        public static void setAllAds(ArrayList<AdData> all){allAds = all;}
        public static void setAds12(ArrayList<AdData> ad){ads12 = ad;}
        String appName = "";
        String packageName = "";
        String iconUrl = "";

        public String getAppName(){return appName;}
        public void setAppName(String name){appName = name;}
        public String getPackageName(){return packageName;}
        public void setPackageName(String name){packageName = name;}
        public String getIconUrl(){return iconUrl;}
        public void setIconUrl(String url){iconUrl = url;}

        //return arraylist allAdsAlt
        public static ArrayList<AdData> getAllAdsAlt() {
            return allAdsAlt;
        }

        //set allAdsAlt to specific arraylist
        public static void setAllAdsAlt(ArrayList<AdData> allAdsAlt) {
            AdData.allAdsAlt = allAdsAlt;
        }
    }


    /**
     * Keeps the network call off the main thread; the pre and post hooks add nothing.
     */
    class DownloadCountTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids){
            sendDownloadCount();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoids){
            super.onPostExecute(aVoids);
        }
    }

    /**
     * Fetches the alternate list in the background, then refreshes the grid on the main thread.
     */
    class AdsListTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids){
            fetchAllAdsAlt();
            return null;
        }


        @Override
        protected void onPostExecute(Void aVoids){
            super.onPostExecute(aVoids);
            showAdList();
        }
    }

    /**
     * Expects the clicked package name as its first argument.
     */
    class ClickCountTask extends AsyncTask<String, Void, Void>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings){
            updateDownloadCount(strings[0]);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoids){
            super.onPostExecute(aVoids);
        }
    }

    /**
     * Fetches the list the grid displays, then calls showAdList.
     */
    class Ads12Task extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids){
            fetch12Ads();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoids){
            super.onPostExecute(aVoids);
            showAdList();
        }
    }
    /**
     * Fetches the full list, then calls showAdList, which reads only successCode from this fetch.
     */
    class AllAdsTask extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute(){
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids){
            fetchAllAds();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoids){
            super.onPostExecute(aVoids);
            showAdList();
        }
    }

    /**
     * Starts the click report in the background and opens the store at once without waiting for
     * it; the web page is the fallback when no app handles market: links.
     */
    private void openMarket(String name, String pkg)
    {
        new ClickCountTask().execute(pkg);
        try
        {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + pkg)));
        }
        catch (ActivityNotFoundException e)
        {
            this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Does not call super, so back never finishes this screen directly; it opens AdViewExit
     * instead.
     */
    @Override
    public void onBackPressed() {

        Intent intentfExit = new Intent(context, AdViewExit.class);
        startActivity(intentfExit);

    }

    /**
     * True only when both storage write and camera are granted; if either is missing, both are
     * requested.
     */
    private boolean hasStoragePermissions() {
        int resultWriteStorage = ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int resultCamera = ContextCompat.checkSelfPermission(this.context, Manifest.permission.CAMERA);
        return resultWriteStorage == PackageManager.PERMISSION_GRANTED && resultCamera == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * grantResults come back in this order: index 0 is storage and index 1 is camera.
     */
    static final String[] permission = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,            Manifest.permission.CAMERA    };

    private void requestStoragePermissions() {
        // Request code 1 is the value onRequestPermissionsResult checks.
        ActivityCompat.requestPermissions(this.activity, permission, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1)
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                boolean permissisonCamera = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                }
            }
        }
    }

    /**
     * Takes the first native ad delivered, reports an impression and shows its image and title; on
     * failure it shows an error text.
     */
    class NativeAdListener implements AdEventListener{
        @Override
        public void onReceiveAd(Ad ad){
            ArrayList<NativeAdDetails> nativeAds = nativeAd.getNativeAds(); // get NativeAds list
            if(nativeAds.size() > 0){
                freeAppAd = nativeAds.get(0);
            }
            if(freeAppAd != null){
                // The impression is reported whenever an ad is held, even if the views were not
                // found.
                freeAppAd.sendImpression(Start_Activity.this);

                if (freeAppImage != null && freeAppText != null){
                    freeAppImage.setEnabled(true);
                    freeAppText.setEnabled(true);
                    freeAppImage.setImageBitmap(freeAppAd.getImageBitmap());
                    freeAppText.setText(freeAppAd.getTitle());
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad){
            if(freeAppText != null){
                freeAppText.setText("Error while loading Native Ad");
            }
        }
    }
}
