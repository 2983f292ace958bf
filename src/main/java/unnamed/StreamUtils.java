package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Static utility methods to support stream input/output.
 */
public abstract class StreamUtils {
    public static final int EMPTY_FLAG = 0;

    static {
        StringWriter stringWriter = new StringWriter(4);
        PrintWriter printWriter = new PrintWriter(stringWriter);
        printWriter.println();
        String newLine = stringWriter.toString();
    }

    /**
     * Reads in a inputstream completely and copies it into a string.
     * @param inputStream An inputStream pointing to the source of your data
     * @return A string of all the data available in that inputstream
     * @throws IOException Possibly throws this
     */
    public static String readText(InputStream inputStream) throws IOException {
        if (null != inputStream) {
            // The input is decoded with the platform default charset. Neither the reader nor the
            // stream is closed here.
            BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder total = new StringBuilder();
            String line;
            // readLine drops line terminators, so each line ends with the system separator. "\r\n"
            // input on a "\n" system becomes "\n", and a last line without a terminator gains one.
            while ((line = r.readLine()) != null) {
                total.append(line).append(System.getProperty("line.separator"));
            }

            return total.length() > 0 ? total.toString() : "";
        } else {
            // Null input throws IllegalArgumentException, not NullPointerException.
            throw new IllegalArgumentException("Inputstream was null");
        }
    }

    /**
     * Writes the given byte array to the stream.
     *
     * @param outputStream The stream to write to.
     * @param bytes        The byte array.
     * @throws IOException When an io error occurs.
     */
    public static void writeBytes(final OutputStream outputStream, final byte[] bytes) throws IOException {
        // Null bytes write nothing, while a null stream with non-null bytes throws
        // NullPointerException.
        if (bytes != null) {
            outputStream.write(bytes);
        }
    }

    /**
     * Copies the given stream to a byte array.
     *
     * @param inputStream The stream that will be read from.
     * @return A byte array containing the read bytes.
     * @throws IOException When an io error occurs.
     */
    public static byte[] readBytes(final InputStream inputStream) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        // The stream is read in 4096-byte chunks until -1 and is left open. An empty stream gives
        // a zero-length array.
        while (true) {
            final int readBytes = inputStream.read(buffer);
            if (-1 == readBytes) {
                break;
            }
            out.write(buffer, 0, readBytes);
        }

        return out.toByteArray();
    }
}
