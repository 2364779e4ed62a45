/*
 * A transcode counts as finished only if the log ends with EXIT_LINE followed by 0; any other
 * ending, or a log that can't be read, counts as failed.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

/**
 * Stand-in for the ffmpeg library's file helpers: the work folder, the log and its verdict.
 */
public class FileUtils {
    // The last line com.netcompss.loader.LoadJNI writes to the log.
    public static final String EXIT_LINE = "ffmpeg exit code: ";

    public static void prepareWorkFolder(Context context, String workFolder) {
        new File(workFolder).mkdirs();
    }

    public static boolean fileExists(String path) {
        return new File(path).isFile();
    }

    public static void copyFileToFolder(String file, String folder) {
        File source = new File(file);
        try {
            Files.copy(source.toPath(), new File(folder, source.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getTranscodingStatus(String logFile) {
        try {
            List<String> lines = Files.readAllLines(new File(logFile).toPath(), StandardCharsets.ISO_8859_1);
            if (!lines.isEmpty() && lines.get(lines.size() - 1).equals(EXIT_LINE + 0)) {
                return "Transcoding Status: Finished OK";
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "Transcoding Status: Failed";
    }
}
