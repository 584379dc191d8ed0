package common.forum.app.util;

import com.bravanix.forum.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The app's log files: lines go into the first; once it has grown past its limit it becomes the second (the one
 * before is dropped) and a new first is begun, so the two hold the latest logs.
 */
public class LogFileUtils {
    private static final long MAX_LENGTH = 64 * 1024;
    private static final String FIRST = "log_1.txt";
    private static final String SECOND = "log_2.txt";

    public static synchronized void write(String line) {
        File first = file(FIRST);
        if (first.length() > MAX_LENGTH) {
            first.renameTo(file(SECOND));
        }
        try (OutputStream out = new FileOutputStream(first, true)) {
            out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized String readFirstLog() throws IOException {
        return read(file(FIRST));
    }

    public static synchronized String readSecondLog() throws IOException {
        return read(file(SECOND));
    }

    private static File file(String name) {
        File dir = new File(MyApplication.mContext.getFilesDir(), "log");
        dir.mkdirs();
        return new File(dir, name);
    }

    private static String read(File file) throws IOException {
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }
}
