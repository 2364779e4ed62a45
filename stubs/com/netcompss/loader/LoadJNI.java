package com.netcompss.loader;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

import unnamed.FileUtils;
import unnamed.TranscodeException;

/**
 * Stand-in for the ffmpeg library, which is not served: the command runs with the machine's
 * ffmpeg, and all it prints goes to workFolder/vk.log, which ends with its exit code.
 */
public class LoadJNI {

    public void run(String[] command, String workFolder, Context context) throws TranscodeException {
        File log = new File(workFolder, "vk.log");
        try {
            // With stdin closed, ffmpeg answers its overwrite prompt with no instead of waiting.
            Process process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectErrorStream(true)
                    .redirectOutput(log)
                    .start();
            int exitCode = process.waitFor();
            try (Writer out = new FileWriter(log, true)) {
                out.write("\n" + FileUtils.EXIT_LINE + exitCode + "\n");
            }
        } catch (IOException e) {
            throw new TranscodeException("cannot run " + command[0], e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TranscodeException("interrupted: " + command[0], e);
        }
    }
}
