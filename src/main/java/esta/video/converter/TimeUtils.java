/*
 * Turns a millisecond count into a clock-style time string.
 */
package esta.video.converter;

public class TimeUtils {
    public TimeUtils(){
    }

    // duration in milliseconds, formatted as [hh:]mm:ss
    public static String formatDuration(int duration){
        String result;
        // For 3,725,000 ms: hours 1, remainder 125,000, seconds part 5,000, whole seconds 125,
        // giving "01:02:05"; under an hour, 125,000 ms gives "02:05".
        int hours = duration / 3600000;
        duration -= hours * 3600000;
        int millisInMinute = duration - ((duration / 60000) * 60000);
        duration /= 1000;
        if(hours > 0){
            result = String.format("%02d:%02d:%02d", hours, duration / 60, millisInMinute / 1000);
        }else{
            result = String.format("%02d:%02d", duration / 60, millisInMinute / 1000);
        }
        return result;
    }

    public class MilliSeconds{}
}
