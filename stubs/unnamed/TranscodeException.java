package unnamed;

/**
 * Stand-in for the ffmpeg library's error: the command could not be run at all.
 */
public class TranscodeException extends Exception {
    public TranscodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
