/*
 * Lets the user mark a time slice of a video and extracts that slice's audio to an MP3 with ffmpeg
 * through LoadJNI. onCreate wires the views and ads, then LoadVideoTask reads the video path from
 * the intent and, once it finishes, sets up the player, the slice seek bar, the output folder and
 * the compress button. A tap on compress either shows a loaded interstitial, with conversion then
 * started from AdCloseListener, or starts TranscdingBackground at once. Slice playback is driven
 * by togglePlayback, progressRunnable and PlaybackHandler. They share videoPath,
 * Global.sliceDuration and the paths set after loading.
 */
package esta.video.converter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.netcompss.loader.LoadJNI;

import java.io.File;

import unnamed.TranscodeException;
import unnamed.FileUtils;

public class ViewVideo extends Activity {
	Button playButton, backButton;
	Context context;
	ProgressDialog loadDialog;
	TextView leftLabel, rightLabel;
	VideoSliceSeekBar sliceSeekBar;
	VideoView videoView;

	/**
	 * Static, so every instance of this activity shares it; it is set by LoadVideoTask's
	 * background step before any conversion can start.
	 */
	static String videoPath;
	/**
	 * Picks the validation message over the log-file status in TranscdingBackground.onPostExecute.
	 */
	private boolean validationFailed = false;
    String audioFileName;
	private InterstitialAd interstitialAd;

	/**
	 * Called on creation and again after each ad closes, so the next compress tap can show a fresh
	 * interstitial.
	 */
	private void requestAd() {
		interstitialAd.loadAd(new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cut_view);

		interstitialAd = new InterstitialAd(this);

		// Without this block the interstitial never gets an ad unit or a load request, so isLoaded
		// stays false and compress converts directly; any exception here is ignored.
		if (Const.ADS_ENABLED) {
			try {
				interstitialAd
						.setAdUnitId(getResources().getString(R.string.admob_inter_id));
				interstitialAd.setAdListener(new AdCloseListener());
				requestAd();

			} catch (Exception ex) {

			}
		}


		// The banner is loaded whether or not Const.ADS_ENABLED is set.
		AdView localAdView = (AdView) findViewById(R.id.adView);
		localAdView.loadAd(new AdRequest.Builder().build());

		context = this;
		videoView = (VideoView) findViewById(R.id.videoView1);

		playButton = (Button) findViewById(R.id.buttonply);

		leftLabel = (TextView) findViewById(R.id.left_pointer);
		rightLabel = (TextView) findViewById(R.id.right_pointer);
		sliceSeekBar = (VideoSliceSeekBar) findViewById(R.id.sbVideo);

		compressButton = (ImageView) findViewById(R.id.b_compress);
		backButton = (Button) findViewById(R.id.btnBack);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Listeners for compress and play, and the output paths, are only set in this task's
		// onPostExecute, so those buttons do nothing until it finishes.
		new LoadVideoTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// loadDialog is the wait dialog on screen, the loading's or the conversion's.
		if (loadDialog != null && loadDialog.isShowing()) {
			loadDialog.dismiss();
		}
	}

	/**
	 * Refreshes the left label once a second and reposts itself only while the video plays, so the
	 * loop ends by itself after a pause.
	 */
	private Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			if (sliceSeekBar != null)
				leftLabel.setText(formatTime(videoView.getCurrentPosition(),
						true));
			if (videoView.isPlaying())
				sliceSeekBar.postDelayed(progressRunnable, 1000);
		}
	};

	/**
	 * Starting always seeks to the slice's left edge, so playback restarts from the slice start,
	 * not from where it was paused. While playing, the slice is blocked so its handles can't move,
	 * and scheduleUpdate starts the 50 ms marker loop.
	 */
	private void togglePlayback() {
		if (videoView.isPlaying()) {
			sliceSeekBar.postDelayed(progressRunnable, 1000);
			videoView.pause();
			sliceSeekBar.setSliceBlocked(false);
			sliceSeekBar.clearPlayProgress();
			playButton.setBackgroundResource(R.drawable.play);
		} else {
			playButton.setBackgroundResource(R.drawable.pause);
			sliceSeekBar.postDelayed(progressRunnable, 1000);
			videoView.seekTo(sliceSeekBar.getLeftProgress());
			videoView.start();
			sliceSeekBar.setSliceBlocked(true);
			sliceSeekBar.setPlayProgress(sliceSeekBar.getLeftProgress());
			playbackHandler.scheduleUpdate();
		}
	}

	/**
	 * The background step only reads the intent extra and returns null; the result is not used.
	 */
	class LoadVideoTask extends AsyncTask<String, Integer, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			loadDialog = new ProgressDialog(context);
			loadDialog.setMessage("Please wait...");
			loadDialog.setIndeterminate(false);
			loadDialog.setCancelable(false);
			loadDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			videoPath = getIntent().getExtras().getString("videofilename");

			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (loadDialog.isShowing()) {
				loadDialog.dismiss();
			}


			playerState.setVideoPath(videoPath);
			videoView.setVideoPath(playerState.getVideoPath());
			// Seeking to 100 ms shows a frame in the view before any playback.
			videoView.seekTo(100);
			// create the output directory on external storage
			File dirpat = new File(Environment.getExternalStorageDirectory()
					+ "/MP3 video converter");
			if (!dirpat.exists())
				dirpat.mkdir();
			// Keeps a trailing slash; it is the folder the ffmpeg log is copied into after a run.
			outputDir = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/MP3 video converter/";

			// App-private folder given to LoadJNI as its working folder; the log read for the
			// conversion status lives there.
			filesPath = getApplicationContext().getFilesDir() + "/";
			logFile = filesPath + "vk.log";

			FileUtils.prepareWorkFolder(ViewVideo.this, filesPath);

			videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					Toast.makeText(getApplicationContext(),
							"Video Player Not Supproting", Toast.LENGTH_LONG).show();
					return true;
				}
			});

			// The slice starts as the whole video, and the minimum slice is a tenth of the
			// duration, e.g. a 60000 ms video gives 6000 ms. The play button is wired only here,
			// once the duration and slice bounds are known.
			videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					sliceSeekBar
							.setSeekBarChangeListener(new VideoSliceSeekBar.SeekBarChangeListener() {
								@Override
								public void onSliceChanged(int minPos, int maxPos) {
									Global.sliceDuration = (maxPos - minPos);
									leftLabel.setText(formatTime(minPos, true));
									rightLabel.setText(formatTime(maxPos, true));
								}
							});
					sliceSeekBar.setMaxValue(mp.getDuration());
					sliceSeekBar.setLeftProgress(0);
					sliceSeekBar.setRightProgress(mp.getDuration());
					sliceSeekBar.setProgressMinDiff(mp.getDuration() / 10);

					playButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							togglePlayback();
						}
					});
				}
			});

			videoView.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					// Returning false lets touches pass on to the view's default handling.
					return false;
				}
			});

			compressButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Marks that closing the interstitial should start the conversion;
					// AdCloseListener checks this value.
					actionState = 0;

					if (interstitialAd.isLoaded()) {
						interstitialAd.show();
					} else {
						if (FileUtils.fileExists(videoPath))
							new TranscdingBackground(ViewVideo.this)
									.execute();
						else
							Toast.makeText(getApplicationContext(),
									videoPath + " not found", Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	/**
	 * Splits milliseconds into minutes and seconds, padding seconds to two digits; right also pads
	 * minutes. Example: 95000 ms gives 95 s, 1 min, 35 s, so "01:35" with right true, "1:35"
	 * without. Minutes keep counting past 59: 3725000 ms gives "62:05".
	 */
	public static String formatTime(int ms, boolean right) {
		int second = ms / 1000;
		int minute = second / 60;
		second = second - minute * 60;
		return (right && minute < 10 ? "0" : "") + minute + ":"
				+ (second < 10 ? "0" : "") + second;
	}

	/**
	 * Runs the ffmpeg extraction off the UI thread behind a dialog, holding a partial wake lock,
	 * then reports the result read from the ffmpeg log.
	 */
	public class TranscdingBackground extends AsyncTask<String, Integer, Integer> {
		private Activity activity;
		private ProgressDialog progressDialog;
		public TranscdingBackground(Activity activity) {
			this.activity = activity;
		}
		public void onPreExecute() {
			// Also stored in loadDialog so onDestroy dismisses it if the activity goes away
			// mid-conversion.
			progressDialog = loadDialog = new ProgressDialog(activity);
			progressDialog.setMessage("Convert Mp3 Please Wait a Moment...");
			progressDialog.show();
		}

		public Integer doInBackground(String... paths) {
			Log.i("ffmpeg4android", "doInBackground started...");

			PowerManager pm = (PowerManager) activity
					.getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running if the screen turns off during a long
			// conversion.
			PowerManager.WakeLock wl = pm
					.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "VK_LOCK");
			Log.d("ffmpeg4android", "Acquire wake lock");
			wl.acquire();
            // The start point is the slice's left edge in whole seconds, which ffmpeg reads past the
            // first hour too ("mm:ss" stops at 59:59). The left label can't be used: while the slice
            // plays, progressRunnable writes the playback position there.
            String setstartpoint = String.valueOf(sliceSeekBar.getLeftProgress() / 1000);
            System.out.println("hrllo" + Global.sliceDuration);
            // The slice length goes to ffmpeg as "-t" in whole seconds like the start. For example,
            // 95000 ms becomes "95".
            String setduration = String.valueOf(Global.sliceDuration / 1000);
            // The millisecond timestamp gives each run its own output file name.
            audioFileName = "myaudio_" + System.currentTimeMillis() + ".mp3";
            System.out.println("Audio_Path_output " + audioFileName);

            // "-vn" drops the video stream and "-ab 256k" sets the audio bitrate; the output goes
            // to the folder created after loading.
            String Str_command[] = new String[] {"ffmpeg",
					"-i",
					videoPath,
					"-vn",
					"-ab",
					"256k",
					"-ss",
                    setstartpoint,
					"-t",
                    setduration,
					Environment.getExternalStorageDirectory().getPath() +
                            "/MP3 video converter/" +
                            audioFileName };

            try {
				LoadJNI vk = new LoadJNI();
				// run blocks until ffmpeg ends; the log is then copied to the output folder next
				// to the MP3.
				vk.run(Str_command, filesPath, getApplicationContext());
				FileUtils.copyFileToFolder(logFile,outputDir);
				if (wl.isHeld()) {
					wl.release();
				} else {
					Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
				}

			} catch (Throwable e) {
				// The wake lock is released on the failure path as well as on success, so it is
				// never left held.
				if (wl.isHeld()) {
					wl.release();
				} else {
					Log.i("ffmpeg4android", "Wake lock is already released, doing nothing");
				}
				// only transcoding errors are swallowed; anything else propagates
				try {
					throw e;
				} catch (TranscodeException e1) {
					e1.printStackTrace();
				}
			}
			Log.i("ffmpeg4android", "doInBackground finished");
			// Always 0; success or failure is judged from the log file in onPostExecute, not from
			// this value.
			return 0;
		}

		public void onProgressUpdate(Integer... progress) {
			onTranscodeProgress(progress);
		}

		public void onCancelled() {
			Log.i("ffmpeg4android", "onCancelled");
			super.onCancelled();
		}

		/**
		 * Only the two exact status strings below lead to a message; any other status shows
		 * nothing and the activity stays open.
		 */
		public void onPostExecute(Integer result) {
			Log.i("ffmpeg4android", "onPostExecute");

			progressDialog.dismiss();

			super.onPostExecute(result);

			final String status;
			if (validationFailed) {
				status = "Command Vaidation Failed";
			} else {
				status = FileUtils.getTranscodingStatus(logFile);
			}

			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (status.equals("Transcoding Status: Failed")) {
						Toast.makeText(context,
								"Check: " + logFile
										+ " for more information.", Toast.LENGTH_LONG).show();
					} else if (status.equals("Transcoding Status: Finished OK")) {
                        Toast.makeText(context, "Successfully  Created " + Environment.getExternalStorageDirectory().getPath() + "/MP3 video converter/" + audioFileName, Toast.LENGTH_LONG).show();
						// On success the user is sent to MyVideo and this activity is closed.
						Intent intent =new Intent(context,MyVideo.class);
						startActivity(intent);
						finish();
					}
				}
			});
		}

		public void onTranscodeProgress(Integer... progress) {

		}

        /**
         * Calls doInBackground directly, so the whole conversion, wake lock included, runs on the
         * calling thread.
         */
        public Integer transcode(String... paths) {

            return doInBackground(paths);
        }
        public void onTranscodeFinished(Integer result) {

            onPostExecute(result);
        }

	}
	String outputDir = null;

	ImageView compressButton;
	/**
	 * Posted by PlaybackHandler after 50 ms to re-enter scheduleUpdate, which sends the next
	 * update message.
	 */
	private Runnable updateRunnable = new Runnable() {
		@Override
		public void run() {
			playbackHandler.scheduleUpdate();
		}
	};
	private VideoPlayerState playerState = new VideoPlayerState();

	int actionState;

	/**
	 * After the interstitial closes, runs the deferred conversion when actionState is 0 and the
	 * file exists, then requests the next ad.
	 */
	class AdCloseListener extends AdListener {
		@Override
		public void onAdClosed() {
			if (actionState == 0) {
				if (FileUtils.fileExists(videoPath)) {
					new TranscdingBackground(ViewVideo.this).execute();
				} else
					Toast.makeText(getApplicationContext(),
							videoPath + " not found", Toast.LENGTH_LONG).show();
			}
			requestAd();
		}
	}

	private PlaybackHandler playbackHandler = new PlaybackHandler();

	// Keeps the seek bar's play marker in step with the video and stops at the slice end
	class PlaybackHandler extends Handler {
		/**
		 * Stops togglePlayback and updateRunnable from queuing two update loops at once; cleared
		 * at the start of handleMessage so the next scheduleUpdate can post again.
		 */
		private boolean scheduled = false;

		private PlaybackHandler() {
		}

		private void scheduleUpdate() {
			if (!scheduled) {
				scheduled = true;
				sendEmptyMessage(0);
			}
		}

		@Override
		public void handleMessage(Message msg) {
			scheduled = false;
			sliceSeekBar.setPlayProgress(videoView.getCurrentPosition());
			// Loops every 50 ms until the position reaches the slice's right edge or playback
			// stops. Example: right edge 30000 ms and position 30020 ms, so the video pauses, the
			// slice unblocks and the play marker is cleared.
			if (videoView.isPlaying()
					&& (videoView.getCurrentPosition() < sliceSeekBar
							.getRightProgress()))
				postDelayed(updateRunnable, 50);
			else {
				if (videoView.isPlaying())
					videoView.pause();

				sliceSeekBar.setSliceBlocked(false);
				sliceSeekBar.clearPlayProgress();
			}
		}
	}

	/**
	 * Both stay null until LoadVideoTask's onPostExecute sets them.
	 */
	String logFile = null;
	String filesPath = null;

}
