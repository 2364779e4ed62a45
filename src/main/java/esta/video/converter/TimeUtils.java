package esta.video.converter;

public class TimeUtils {
    public TimeUtils(){
    }

    // duration in milliseconds, formatted as [hh:]mm:ss
    public static String formatDuration(int duration){
        String result;
        int hours = duration / 3600000;
        duration -= hours * 3600000;
        int millisInMinute = duration - ((duration / 60000) * 60000);
        duration /= 1000;
        if(hours > 0){
            String hourFormat = "%02d:";
            Object[] args = new Object[3];
            args[0] = Integer.valueOf(hours);
            args[1] = Integer.valueOf(duration / 60);
            args[2] = Integer.valueOf(millisInMinute / 1000);
            result = String.format(hourFormat + "%02d:%02d", args);
        }else{
                result = String.format("%02d:%02d", new Object[]{Integer.valueOf(duration / 60), Integer.valueOf(millisInMinute / 1000)});
        }
        return result;
    }

    public class MilliSeconds{}
}
