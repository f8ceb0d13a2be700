/*
 * Text file helpers. readText decodes a whole file as UTF-8, writeText encodes a string into a
 * file with a given charset, and getWebViewCacheFile resolves the fixed name webviewCache against
 * a folder. readText and writeText each close their stream through DataStoreHolder.closeFinally,
 * passing along any error caught in the body. writeText hands the encoding to writeTextChunked.
 * That method writes short strings in a single call and longer ones in chunks of at most 8192
 * chars through one reused encoder.
 */
package map.mobile.number.caller.id.blocker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

public abstract class FileTextUtils extends AppUtils4 {
    /**
     * Reads the whole file as text in UTF-8. The reader is closed on success and on
     * failure.
     */
    public static String readText(File file) {
        // Any throwable, checked IOException included, is rethrown unchanged through
        // sneakyRethrow, so the method needs no throws clause.
        try {
            Charset ch = kotlin.text.Charsets.UTF_8;

            Objects2.checkParameterNotNull(file, "<this>");
            Objects2.checkParameterNotNull(ch, "charset");
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file), ch);
            // Stays null on success. It is set to the caught error before the rethrow, so the
            // close step can tell whether the body failed.
            Throwable thr = null;

            String text;
            try {
                text = kotlin.io.TextStreamsKt.readText(isr);
            } catch (Throwable e) {
                thr = e;
                throw e;
            } finally {
                DataStoreHolder.closeFinally(isr, thr);
            }

            return text;
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    public static File getWebViewCacheFile(File folder) {
        File source = new File("webviewCache");

        String path = source.getPath();
        Objects2.checkExpressionNotNull(path, "getPath(...)");
        char separator = File.separatorChar;
        // Measures the root prefix of path from the position of its first separator. A nonzero
        // root means the path is absolute and is used as it is.
        int first = StringRanges.indexOf(path, separator, 0, false, 4);
        int rootLength;
        // A leading doubled separator takes the root through the separator after the next name;
        // for example, //host/share/x gives 13. If no further separator follows, the root is the
        // whole path. If there is no separator after the doubled one, the root is 1.
        if (first == 0) {
            if (path.length() > 1 && path.charAt(1) == separator) {
                int next = StringRanges.indexOf(path, separator, 2, false, 4);
                if (next >= 0) {
                    next = StringRanges.indexOf(path, separator, next + 1, false, 4);
                    if (next >= 0) {
                        rootLength = next + 1;
                    } else {
                        rootLength = path.length();
                    }
                } else {
                    rootLength = 1;
                }
            } else {
                rootLength = 1;
            }
        } else if (first > 0 && path.charAt(first - 1) == ':') {
            rootLength = first + 1;
        } else if (first == -1 && StringRanges.endsWith(path, ':')) {
            rootLength = path.length();
        } else {
            rootLength = 0;
        }

        File target = null;
        // The fixed name holds no separator and does not end in a colon, so rootLength is 0 and
        // the folder branch runs.
        if (rootLength > 0) {
            target = source;
        } else {
            String base = folder.toString();

            Objects2.checkExpressionNotNull(base, "toString(...)");
            // A separator is inserted only when needed. Folder /data/cache gives
            // /data/cache/webviewCache, folder / gives /webviewCache, and an empty folder string
            // gives webviewCache alone.
            if (base.length() != 0 && !StringRanges.endsWith(base, separator)) {
                target = new File(base + separator + source);
            } else {
                target = new File(base + source);
            }
        }

        return target;
    }

    public static void writeText(File file, String text, Charset charset) throws IOException {
        Objects2.checkParameterNotNull(file, "<this>");
        Objects2.checkParameterNotNull(text, "text");
        Objects2.checkParameterNotNull(charset, "charset");
        // The stream opens before the try, so a failure to open propagates with nothing to close.
        FileOutputStream fos = new FileOutputStream(file);
        Throwable thr = null;

        try {
            writeTextChunked(fos, text, charset);
        } catch (Throwable e) {
            thr = e;
            throw e;
        } finally {
            DataStoreHolder.closeFinally(fos, thr);
        }

    }

    public static final void writeTextChunked(FileOutputStream fos, String text, Charset charset) throws IOException {
        Objects2.checkParameterNotNull(text, "text");
        Objects2.checkParameterNotNull(charset, "charset");
        // Strings under 16384 chars are encoded in one getBytes call, which replaces bad input.
        // Longer ones go through an encoder, so only one chunk's bytes exist at a time.
        if (text.length() < 16384) {
            byte[] bytes = text.getBytes(charset);
            Objects2.checkExpressionNotNull(bytes, "getBytes(...)");
            fos.write(bytes);
        } else {
            CharsetEncoder encoder = charset.newEncoder();
            int chunkSize = 8192;
            // The byte buffer fits a full chunk in the worst case. For UTF-8, maxBytesPerChar is
            // 3.0, giving 3 * 8192 = 24576 bytes.
            float maxBytesPerChar = (float) Math.ceil((double) encoder.maxBytesPerChar());
            CodingErrorAction coding = CodingErrorAction.REPLACE;
            // REPLACE makes bad input, such as an unpaired surrogate, come out as replacement
            // bytes rather than an error result, matching the getBytes path.
            encoder = encoder.onMalformedInput(coding).onUnmappableCharacter(coding);
            int byteBufferSize = (int) maxBytesPerChar * chunkSize;
            CharBuffer charBuffer = CharBuffer.allocate(chunkSize);
            Objects2.checkNotNull(encoder);
            ByteBuffer byteBuffer = ByteBuffer.allocate(byteBufferSize);
            Objects2.checkExpressionNotNull(byteBuffer, "allocate(...)");
            boolean carryOver = false;

            for (int start = 0; start < text.length(); ) {
                // A char left over by the encoder was moved to the front of the buffer
                int carry = carryOver ? 1 : 0;
                // One slot is reserved when a char was carried, so the buffer never holds more
                // than 8192 chars. For example, 20000 chars are read as 8192, then 8191 if a char
                // was carried, then the rest.
                int limit = Math.min(chunkSize - carry, text.length() - start);
                // True only on the pass that reaches the last char, so the encoder finishes a
                // trailing lone surrogate instead of waiting for more input.
                boolean isEndOfInput = (start + limit == text.length());
                char[] dest = charBuffer.array();
                Objects2.checkExpressionNotNull(dest, "array(...)");
                // New chars go after the carried char at index 0.
                text.getChars(start, start + limit, dest, carry);
                charBuffer.limit(carry + limit);
                CoderResult result = encoder.encode(charBuffer, byteBuffer, isEndOfInput);
                // Only underflow, meaning the encoder consumed all it could, is accepted; any
                // other result throws IllegalStateException.
                if (!result.isUnderflow()) {
                    throw new IllegalStateException("Check failed.");
                }

                fos.write(byteBuffer.array(), 0, byteBuffer.position());
                // A char left unconsumed, the high half of a surrogate pair whose low half is in
                // the next chunk, is copied to index 0 and carried.
                if (charBuffer.position() != charBuffer.limit()) {
                    charBuffer.put(0, charBuffer.get());
                    carryOver = true;
                } else {
                    carryOver = false;
                }

                // clear resets position and limit but keeps the contents, so the carried char
                // survives at index 0.
                charBuffer.clear();
                byteBuffer.clear();
                start += limit;
            }
        }
    }

    /**
     * The cast to an unchecked type parameter lets a checked exception be thrown without being
     * declared. The method always throws, and its return type lets callers write throw at the
     * call.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
