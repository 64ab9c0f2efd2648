package com.velronor.metrics.bloodhound.data.logcat;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Dumps the log buffer once. An app only sees its own lines, so the result is this process's
 * recent log.
 */
public class LogcatReader {
    private static final String TAG = "LogcatReader";

    /**
     * Returns at most maxLines of the newest lines, oldest first. Reads on the calling thread and
     * returns whatever was read before an error, so without logcat the list is empty.
     */
    public List<String> readLines(int maxLines) {
        LinkedList<String> lines = new LinkedList<String>();
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "threadtime", "-t", String.valueOf(maxLines)});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                    // Keeps only the newest lines, in case this logcat ignores -t.
                    if (lines.size() > maxLines) {
                        lines.removeFirst();
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            Log.w(TAG, "logcat could not be read", e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return new ArrayList<String>(lines);
    }
}
