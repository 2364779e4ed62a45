/*
 * Plays one media file in a VideoView, starting from Global.currentPath and Global.currentIndex.
 * The user can pause, skip five seconds either way, seek, step through Global.audioPaths, share
 * the file or delete it. One Runnable, posted on the seek bar every second, keeps the bar and the
 * elapsed-time label in step, and Global.playMode decides whether a stopped player is restarted
 * from 0. The play/pause, share and delete handlers set that flag before they pause. Back and a
 * successful delete finish this screen and open MyVideo; share finishes it and opens a chooser.
 */
package esta.video.converter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

/**
 * Playback screen for one file from the list in Global.audioPaths; prev/next buttons move through that list
 * by index.
 */
public class VideoPlay extends Activity 
{	
	Button backButton,shareButton,deleteButton;
	/**
	 * Holds this activity; listeners use it for Toasts, dialogs and Intents.
	 */
	Context context;
	
	VideoView videoView;
	/**
	 * Path of the file now loaded. Next and previous change it, and share and delete read it, so
	 * those act on the file currently shown.
	 */
	String videoPath;
	
	/**
	 * Elapsed time on the left and total duration on the right, both in formatTime's
	 * minutes:seconds form.
	 */
	TextView leftPointer,rightPointer;
	SeekBar seekBar;
	ImageButton playPauseButton,backwardButton,forwardButton,nextButton,previousButton;
	// Updates the seek bar every second; restarts from the beginning when playback ended unless paused by the user
	private Runnable progressUpdater=new Runnable() {
		@Override
		public void run() {
			if (seekBar != null) {
				// Progress is in milliseconds, matching the max that the prepared listeners set
				// from getDuration.
				seekBar.setProgress(videoView.getCurrentPosition());
				leftPointer.setText(formatTime(videoView.getCurrentPosition(),
						true));
			}
			// The update chain stops only when playback is not running and Global.playMode is 1; every
			// other path posts another tick.
			if (videoView.isPlaying()) {
				seekBar.postDelayed(progressUpdater, 1000);
			} else if (Global.playMode != 1) {

				videoView.seekTo(0);
				videoView.start();
				seekBar.postDelayed(progressUpdater, 1000);
			}

		}

	};

	/**
	 * Skip sizes in milliseconds for the backward and forward buttons; 5000 is five seconds.
	 */
	private int backwardStep=5000;
	private int forwardStep=5000;
	
	/**
	 * Holds the path passed to setVideoPath; each change of file sets it first.
	 */
	private VideoPlayerState playerState=new VideoPlayerState();
	
	
	/**
	 * nextIndex is the target of the last next/previous step; currentIndex is the entry being
	 * played.
	 */
	int currentIndex,nextIndex;
	
	/**
	 * File object for the current path, rebuilt on each next/previous step.
	 */
	File currentFile;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lay_share_video_view);
		
		// Loads a banner ad into the layout's AdView with a default request.
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		context=this;
		backButton = (Button)findViewById(R.id.btnBack);
		backButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				// Finishing before opening MyVideo means this screen is not left on the back
				// stack.
				Intent i = new Intent(context,MyVideo.class);
				finish();
				startActivity(i);
			}
		});
		// currentIndex must be the position of videoPath in Global.audioPaths, or next/previous will skip
		// or repeat entries.
		currentIndex=Global.currentIndex;
		videoPath=Global.currentPath;
		playerState.setVideoPath(videoPath);
		seekBar = (SeekBar) findViewById(R.id.sbVideo);
		leftPointer=(TextView) findViewById(R.id.left_pointer);
		rightPointer=(TextView) findViewById(R.id.right_pointer);
		videoView = (VideoView) findViewById(R.id.videoView1);
		videoView.setVideoPath(playerState.getVideoPath());
		
		// Clears any listener; the working listener is attached at the end of onCreate.
		seekBar.setOnSeekBarChangeListener(null);
		
		currentFile=new File(videoPath);
		
		shareButton=(Button) findViewById(R.id.btnShare);
		
		deleteButton=(Button) findViewById(R.id.btn_delete);
		
		shareButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Pausing with Global.playMode set to 1 keeps the updater from restarting playback while
				// the chooser is open.
				if(videoView.isPlaying())
				{
					videoView.pause();
					playPauseButton.setBackgroundResource(R.drawable.play);
					Global.playMode=1;
				}

				Intent intentShareFile = new Intent(Intent.ACTION_SEND);
				
				intentShareFile.putExtra(Intent.EXTRA_SUBJECT, "Audio Converter");
				intentShareFile.setType("audio/*");
				// Shares the current videoPath as a file Uri.
				intentShareFile.putExtra(android.content.Intent.EXTRA_STREAM, Uri.fromFile(new File(videoPath)));
				// Because the activity is finished before the chooser opens, returning from
				// sharing does not come back to this screen.
				finish();
				startActivity(Intent.createChooser(intentShareFile, "Where to Share?"));

			}
		});
		
		deleteButton.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) {
				// Counts delete-button taps in a shared counter, whether or not the user confirms.
				Global.deleteTaps++;
				if(videoView.isPlaying())
				{
					videoView.pause();
					playPauseButton.setBackgroundResource(R.drawable.mirror_play);
					Global.playMode=1;
				}

				AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
				builder1.setTitle("Delete Audio");
				builder1.setMessage("Are you sure , you want to delete?");
				// Not cancelable, so the dialog closes only through Yes or No.
				builder1.setCancelable(false);
				builder1.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// On success deleteVideo finishes this activity and opens MyVideo;
								// on failure it only shows a Toast.
								deleteVideo(videoPath);

								dialog.cancel();
							}
						});
				builder1.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert11 = builder1.create();
				alert11.show();

				
			}
		});
		
		// Playback is not started here; the first updater tick, about one second later, starts it
		// from 0 unless Global.playMode is 1.
		videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				// Pauses if already playing, so playback waits for the updater's first tick.
				if (videoView.isPlaying()) {
					videoView.pause();
				}
				seekBar.setProgress(videoView.getCurrentPosition());
				// The bar's range is the duration in milliseconds. For example, a 95000 ms clip
				// gives max 95000 and the label 01:35.
				seekBar.setMax(videoView.getDuration());
				rightPointer.setText(formatTime(videoView.getDuration(), true));

				seekBar.postDelayed(progressUpdater, 1000);

			}
		});
		
		playPauseButton = (ImageButton) findViewById(R.id.puaseplay);
		playPauseButton.setBackgroundResource(R.drawable.mirror_pause);
		playPauseButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Global.playMode is set before pause or start so the next updater tick does not undo the
				// user's choice.
				if (videoView.isPlaying()) {
					if (videoView != null) {
						Global.playMode = 1;
						videoView.pause();

						// Posts a tick so the bar reflects the new state within a second.
						seekBar.postDelayed(progressUpdater, 1000);
						playPauseButton.setBackgroundResource(R.drawable.mirror_play);
					}
				} else {
					if (videoView != null) {
						Global.playMode = 0;
						videoView.start();

						seekBar.postDelayed(progressUpdater, 1000);
						playPauseButton.setBackgroundResource(R.drawable.mirror_pause);
					}
				}
			}
		});

		backwardButton=(ImageButton) findViewById(R.id.btnbackword);
		backwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Example: at 3000 ms, a 5000 ms step would give -2000, so nothing seeks and a
				// Toast shows; at 8000 ms it seeks to 3000.
				int tempCurrentTime=videoView.getCurrentPosition();
				if(tempCurrentTime-backwardStep>=0)
					videoView.seekTo(tempCurrentTime-backwardStep);
				else
					Toast.makeText(context, "Sorry! You cant backward", Toast.LENGTH_SHORT).show();
			}
		});
		
		
		 forwardButton=(ImageButton) findViewById(R.id.btnforword);
		forwardButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int tempCurrentTime=videoView.getCurrentPosition();
				// Seeks only when the target stays within the duration. At 58000 ms of a 60000 ms
				// clip, the 63000 target is refused.
				if(tempCurrentTime+forwardStep<=videoView.getDuration())
					videoView.seekTo(tempCurrentTime+forwardStep);
				else
					Toast.makeText(context, "Sorry! You cant forward", Toast.LENGTH_SHORT).show();
			}
		});
		
		 nextButton=(ImageButton) findViewById(R.id.btnnext);
		nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The icon is set before the bounds check, so it changes even when there is no
				// next entry.
				playPauseButton.setBackgroundResource(R.drawable.pause);
				// Global.audioPaths's size bounds the index; currentIndex moves only after the new path is
				// loaded.
				if(currentIndex+1<Global.audioPaths.size())
					{
							nextIndex=currentIndex+1;
							videoPath=Global.audioPaths.get(nextIndex);
							playerState.setVideoPath(videoPath);
							currentFile=new File(videoPath);
							
							
							// This replaces the onCreate listener, so from now on each file starts
							// as soon as it is prepared instead of waiting for a tick.
							videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public void onPrepared(MediaPlayer mp) {
									if (videoView.isPlaying()) {
										videoView.pause();
									}
									
									else
									{
										videoView.start();
									}
									seekBar.setMax(videoView.getDuration());
									rightPointer.setText(formatTime(videoView.getDuration(), true));

									seekBar.postDelayed(progressUpdater, 1000);

								}
							});
							
							// setVideoPath starts preparation, which calls the listener just set.
							videoView.setVideoPath(playerState.getVideoPath());
							currentIndex=currentIndex+1;
					}
				else
				{
					Toast.makeText(VideoPlay.this, "No More Found", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		 previousButton=(ImageButton) findViewById(R.id.btnpreviose);
		previousButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				playPauseButton.setBackgroundResource(R.drawable.pause);
				// Index 0 is the first entry, so previous is refused there with a Toast.
				if(currentIndex>0)
				{
					nextIndex=currentIndex-1;
					videoPath=Global.audioPaths.get(nextIndex);
					playerState.setVideoPath(videoPath);
					currentFile=new File(videoPath);
					
					// Same start-on-prepare listener as the next button uses.
					videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						@Override
						public void onPrepared(MediaPlayer mp) {
							if (videoView.isPlaying()) {
								videoView.pause();
							}
							else
							{
								videoView.start();
							}
							seekBar.setMax(videoView.getDuration());
							rightPointer.setText(formatTime(videoView.getDuration(), true));

							seekBar.postDelayed(progressUpdater, 1000);

						}
					});
					
					videoView.setVideoPath(playerState.getVideoPath());
					currentIndex=currentIndex-1;
				}
				else
				{
					Toast.makeText(VideoPlay.this, "No More Found", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Only user drags seek. The updater's setProgress calls also reach this method and
				// are ignored here.
				if (fromUser) {
					videoView.seekTo(progress);
				}
			}
	
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
	
		});
		
	}

	/**
	 * Deletes the file at the given path, then removes matching MediaStore video rows by their
	 * DATA column. A missing file does nothing, and a failed delete shows a Toast and stays on
	 * this screen.
	 */
	public void deleteVideo(String videoPath)
	{
		File file=new File(videoPath);
		if(file.exists())
		{
			if (!file.delete()) {
				Toast.makeText(context, "Video Not Deleted.", Toast.LENGTH_LONG).show();
				return;
			}
			getContentResolver().delete(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,MediaStore.Video.Media.DATA + "=?",new String[]{ videoPath });
			Toast.makeText(context, "Video Deleted Successfully.", Toast.LENGTH_LONG).show();
			Intent ide=new Intent(context,MyVideo.class);
			finish();
			startActivity(ide);
		}
	}
	
	/**
	 * Formats milliseconds as minutes:seconds, and forcePrefixZero pads minutes below 10. For
	 * example, 125000 ms gives minutes 2 and second 5, so true returns "02:05" and false "2:05".
	 * Minutes do not roll into hours: 3725000 ms gives "62:05".
	 */
	public static String formatTime(int millis, boolean forcePrefixZero) {
		String formatTime="";
		int minutes=millis/(60*1000);
		int second=(millis-(minutes*60*1000))/1000;
		
		if (forcePrefixZero && minutes < 10) {
			formatTime += "0";
		}
		formatTime += minutes + ":";
		if (second < 10) {
			formatTime += "0" + second;
		} else {
			formatTime += second;
		}
		return formatTime;
	}
	
	@Override  
	public void onBackPressed()
	{
		// Runs the default back handling, then also opens MyVideo.
		super.onBackPressed();
		Intent i=new Intent(context,MyVideo.class);
		finish();
		startActivity(i);
	}  
	
}
