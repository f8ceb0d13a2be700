/*
 * Downloads a URL into a temporary file and, on an HTTP 200 response, renames it to the target
 * file and calls the listener's onReady. The shared lock and the FileDownloadGate.states map
 * coordinate downloads: each exit path removes this URL from the map while holding the lock and
 * calls notifyAll, so threads waiting on that lock can recheck the map. Failures are printed and
 * the partial temp file is deleted. The listener is called only on the success path.
 */
package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class FileDownloadTask implements Runnable {

    public final File tempFile;
    public final DownloadCallback listener;
    public final String url;
    public final File targetFile;
    public final Object lock;

    public FileDownloadTask(File tempFile, DownloadCallback listener, String url, File targetFile, Object lock) {
        this.tempFile = tempFile;
        this.listener = listener;
        this.url = url;
        this.targetFile = targetFile;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            // If the temp file cannot be created, the task releases its entry in the gate and
            // returns before opening any connection.
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            byte[] message = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < message.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                message[i] ^= key[k];
            }
            new IOException(new String(message, StandardCharsets.UTF_8) + e.getMessage());
            synchronized (lock) {
                FileDownloadGate.states.remove(url);
                lock.notifyAll();
            }
            return;
        }

        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            URL fileUrl = new URL(url);
            connection = (HttpURLConnection) fileUrl.openConnection();
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            connection.connect();
            int responseCode = connection.getResponseCode();

            // Any other status code removes the temp file and leaves the target file untouched.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = connection.getInputStream();
                outputStream = new FileOutputStream(tempFile);

                // Copies the body in 1024-byte chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[1024];
                int bytesRead;

                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }

                // The listener runs only after the rename, so it is notified once the data sits
                // under the target name.
                tempFile.renameTo(targetFile);
                targetFile.getAbsolutePath();
                listener.onReady();
            } else {
                if (tempFile.exists()) {
                    tempFile.delete();
                }
                new IOException(StringDecoder.decode(new byte[]{}, new byte[]{}) + connection.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (tempFile.exists()) {
                tempFile.delete();
            }
            byte[] message = {};
            byte[] key = {};
            for (int i = 0, k = 0; i < message.length; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                message[i] ^= key[k];
            }
            new IOException(new String(message, StandardCharsets.UTF_8) + e.getMessage());
        } finally {
            // Runs on success, on a non-200 status and on any exception, so the URL is removed
            // from the map on every path out of this block, before the streams and connection are
            // closed.
            synchronized (lock) {
                FileDownloadGate.states.remove(url);
                lock.notifyAll();
            }

            try {
                if (inputStream != null) inputStream.close();
                if (outputStream != null) outputStream.close();
                if (connection != null) connection.disconnect();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
}
