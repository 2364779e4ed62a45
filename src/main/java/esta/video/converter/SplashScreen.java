/*
 * Shows the splash layout with the logo animated by the fromtop animation, then after
 * splashDelayMs starts Start_Activity and finishes itself.
 */
package esta.video.converter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import unnamed.me;

public class SplashScreen extends Activity {

    ImageView logoView;
    Animation animation;
    /**
     * 6000 ms, the time the splash stays up before moving on.
     */
    private static int splashDelayMs = 6000;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.spash_screen);
        ((ProgressBar) this.findViewById(R.id.spin_kit)).setIndeterminateDrawable(new me());

        logoView = (ImageView) findViewById(R.id.text);
        animation = AnimationUtils.loadAnimation(this, R.anim.fromtop);
        logoView.setAnimation(animation);

        /* New Handler to start the Activity
         * and close this Splash-Screen after some seconds.*/
        Handler handler = new Handler();
        // The Handler is created on the main thread in onCreate, so run() executes on the main
        // thread.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                /* Create an intent that will start Start_Activity. */
                Intent mainIntent = new Intent(SplashScreen.this, Start_Activity.class);
                SplashScreen.this.startActivity(mainIntent);


                // Finishing means that back from Start_Activity does not return to the splash.
                SplashScreen.this.finish();
            }
        }, splashDelayMs);
    }
}
