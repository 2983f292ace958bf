package unnamed;

/**
 * A caption time in milliseconds, read from text in one of the subtitle formats:
 * "h:mm:ss.cs" (SSA, centiseconds), "hh:mm:ss,ms" (SRT) or "h:m:s:f/fps" (STL, frames at fps).
 */
public final class SubtitleTime {
    public int millis;

    public SubtitleTime(String format, String value) {
        if (format.equals("hh:mm:ss,ms")) {
            String[] hms = value.split(":");
            // The SRT form splits at ":" and then ",". For example, "01:02:03,456" is 3723456 ms.
            String[] sms = hms[2].split(",");
            millis = Integer.parseInt(hms[0].trim()) * 3600000 + Integer.parseInt(hms[1].trim()) * 60000
                    + Integer.parseInt(sms[0].trim()) * 1000 + Integer.parseInt(sms[1].trim());
        } else if (format.equals("h:mm:ss.cs")) {
            String[] hms = value.split(":");
            // The "." is escaped because split takes a regex. Centiseconds count 10 ms each, so
            // "0:01:02.50" is 62500 ms.
            String[] scs = hms[2].split("\\.");
            millis = Integer.parseInt(hms[0].trim()) * 3600000 + Integer.parseInt(hms[1].trim()) * 60000
                    + Integer.parseInt(scs[0].trim()) * 1000 + Integer.parseInt(scs[1].trim()) * 10;
        } else if (format.equals("h:m:s:f/fps")) {
            String[] timeFps = value.split("/");
            String[] hmsf = timeFps[0].split(":");
            // Frames become milliseconds by integer division, so "0:0:1:12/25" is 1480 ms. An fps
            // of 0 throws ArithmeticException.
            int fps = Integer.parseInt(timeFps[1].trim());
            millis = Integer.parseInt(hmsf[0].trim()) * 3600000 + Integer.parseInt(hmsf[1].trim()) * 60000
                    + Integer.parseInt(hmsf[2].trim()) * 1000 + Integer.parseInt(hmsf[3].trim()) * 1000 / fps;
        } else {
            // Any other format throws; nothing is silently read as zero.
            throw new IllegalArgumentException("Unknown time format: " + format);
        }
    }
}
