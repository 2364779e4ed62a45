/*
 * Holds the path of the file the player is set to show.
 */
package esta.video.converter;

public class VideoPlayerState 
{
	private String videoPath;

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}
	
	
}
