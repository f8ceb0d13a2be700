/*
 * Lets at most one download per URL proceed at a time and skips the download when the target file
 * already exists. A caller takes the URL's lock object, waits on it while states holds 1 for that
 * URL, then marks it 1 and hands the work to FileDownloadTask on the shared executor. The task
 * receives the same lock, the temporary work file and the target. Nothing in this method resets
 * the state or notifies waiters.
 */
package map.mobile.number.caller.id.blocker;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class FileDownloadGate {

    // One lock object per key.
    public static final ConcurrentHashMap locks = new ConcurrentHashMap<>();

    // Per-key state; 1 while a download for the key is in progress.
    public static final ConcurrentHashMap states = new ConcurrentHashMap<>();

    public static void fetchOnce(String url, String dir, String fileName, DownloadCallback completion) {
        StringBuilder builder = new StringBuilder();
        byte[] encoded = {68, -80, -117, 80, -3, -29, -61, 21, 89, -69, -73};
        byte[] key = {45, -34, -24, 63, -112, -109, -81, 112};
        int i = 0;
        int keyIndex = 0;
        // Decode the obfuscated name prefix in place.
        while (i < 11) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            encoded[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        // The work file sits next to the target in dir, named with the decoded prefix followed by
        // fileName, so the download is written to a separate file rather than to the target
        // itself.
        String workName = PriceFormatter.concat(builder, new String(encoded, charset), fileName);
        File workFile = new File(dir, workName);
        File targetFile = new File(dir, fileName);
        // Fast path without any locking: an existing target is reported as ready straight away.
        if (targetFile.exists()) {
            targetFile.getAbsolutePath();
            completion.onReady();
            return;
        }
        ConcurrentHashMap locks = FileDownloadGate.locks;
        Object lock;
        // Locking the map makes the get-then-put atomic, so concurrent callers with the same URL
        // always end up with one shared lock object. Entries are never removed here.
        synchronized (locks) {
            lock = locks.get(url);
            if (lock == null) {
                lock = new Object();
                locks.put(url, lock);
            }
        }
        synchronized (lock) {
            try {
                ConcurrentHashMap states;
                // Wait while another download for this key is running.
                while (true) {
                    states = FileDownloadGate.states;
                    // A missing entry, or any value other than 1, means no download is running for
                    // this URL.
                    if (!states.containsKey(url) || ((Integer) states.get(url)).intValue() != 1) {
                        break;
                    }
                    // The wait sits inside the loop so the state is checked again after every
                    // wake-up, including spurious ones.
                    lock.wait();
                }
                // Checked again after waiting, because a download that just finished may already
                // have created the target.
                if (targetFile.exists()) {
                    targetFile.getAbsolutePath();
                    completion.onReady();
                    return;
                }
                // Set while still holding the lock, so a caller arriving next waits instead of
                // starting a second task.
                states.put(url, 1);
            } catch (InterruptedException e) {
                StringBuilder messageBuilder = new StringBuilder();
                byte[] encodedMessage = {-104, 60, -83, -122, 104, -101, 17, 21, -4, 53, -69, -127, 104, -111, 20, 75, -4};
                byte[] messageKey = {-36, 83, -38, -24, 4, -12, 112, 113};
                int j = 0;
                int messageKeyIndex = 0;
                while (j < 17) {
                    if (messageKeyIndex >= 8) {
                        messageKeyIndex = 0;
                    }
                    encodedMessage[j] ^= messageKey[messageKeyIndex];
                    j++;
                    messageKeyIndex++;
                }
                Charset messageCharset = StandardCharsets.UTF_8;
                String message = messageBuilder.append(new String(encodedMessage, messageCharset)).append(e.getMessage()).toString();
                new IOException(message);
                // The interrupt flag is restored and the method returns without calling completion
                // or starting a download.
                Thread.currentThread().interrupt();
                return;
            }
        }
        // Runs after the synchronized block, so the lock is not held while the task executes and
        // stays free for the task and for other callers.
        AppTaskExecutor.getInstance().execute(new FileDownloadTask(workFile, completion, url, targetFile, lock));
    }
}
