package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.SparseArray;
import android.util.Xml;

import androidx.constraintlayout.widget.R;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import com.github.tvbox.osc.ui.activity.LivePlayActivity;
import com.github.tvbox.osc.ui.activity.PlayActivity;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParserException;

public final class MediaHolder implements Playable, Controller, ImageEncoder, Sink {

    // Selects which role this instance plays; value and index are read according to it.
    public final int type;
    public int index;
    public Object value;

    public MediaHolder(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.value = new long[32];
                return;
            case 8:
                this.value = new ByteHolder(8);
                return;
            default:
                this.value = Bitmap.CompressFormat.JPEG;
                this.index = 100;
                return;
        }
    }

    public MediaHolder(int index, int type, Object value) {
        this.type = type;
        this.value = value;
        this.index = index;
    }

    public MediaHolder(String value) {
        this.type = 10;
        this.index = 0;
        TraversalDispatcher.init(value);
        this.value = value;
    }

    public MediaHolder(boolean first, boolean second) {
        this.type = 4;
        this.index = !first && !second ? 0 : 1;
    }

    @Override
    public final boolean isReady() {
        Session session = (Session) this.value;
        if (!session.finished) {
            Track track = (Track) session.tracks.get(this.index);
            return track.decoder.supports(track.id);
        }
        return false;
    }

    @Override
    public final void show() {
        switch (this.type) {
            case 1: {
                int mode = this.index;
                LivePlayActivity livePlayActivity = (LivePlayActivity) this.value;
                if (mode == 1) {
                    livePlayActivity.player.resume();
                } else {
                    livePlayActivity.player.release();
                }
                livePlayActivity.handler.postDelayed(new TaskRunnable(new LiveHolder(livePlayActivity), 24), 500L);
                return;
            }
            case 5: {
                int mode = this.index;
                PlayHolder playHolder = (PlayHolder) this.value;
                if (mode == 1) {
                    playHolder.activity.player.resume();
                } else {
                    playHolder.activity.player.release();
                }
                playHolder.activity.player.postDelayed(new DelayedAction(this, 1), 500L);
                return;
            }
            default: {
                int mode = this.index;
                HostHolder hostHolder = (HostHolder) this.value;
                if (mode == 1) {
                    hostHolder.fragment.videoView.resume();
                } else {
                    hostHolder.fragment.videoView.release();
                }
                hostHolder.fragment.container.postDelayed(new DelayedAction(this, 3), 500L);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 10:
                return ((String) this.value).substring(this.index);
            default:
                return super.toString();
        }
    }

    public static String unescape(String escaped) {
        StringBuilder result = TextUtil.newBuilder();
        int length = escaped.length();
        char lastChar = 0;
        for (int i = 0; i < length; i++) {
            char currentChar = escaped.charAt(i);
            if (currentChar != '\\' || lastChar == '\\') {
                result.append(currentChar);
            }
            lastChar = currentChar;
        }
        return TextUtil.toStr(result);
    }

    public String consumeRest() {
        String rest = ((String) this.value).substring(this.index);
        this.index = ((String) this.value).length();
        return rest;
    }

    public boolean skipSpaces() {
        boolean skipped = false;
        while (!isEnd() && TextUtil.isSpace(((String) this.value).charAt(this.index))) {
            this.index++;
            skipped = true;
        }
        return skipped;
    }

    public boolean isEnd() {
        return ((String) this.value).length() - this.index == 0;
    }

    public boolean consume(String pattern) {
        if (!matchesIgnoreCase(pattern)) {
            return false;
        }
        this.index += pattern.length();
        return true;
    }

    @Override
    public int readSample(long timeoutUs) {
        Session session = (Session) this.value;
        if (session.finished) {
            return -3;
        }

        Track track = (Track) session.tracks.get(this.index);
        Decoder decoder = track.decoder;
        int result = decoder.decode(timeoutUs, track.id);
        decoder.release(result);

        return result;
    }

    @Override
    public final int getCodecCount() {
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value).length;
    }

    public long getSample(int index) {
        int size = this.index;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(Strings.describe(index, "Invalid index ", ", size is ").append(size).toString());
        }
        return ((long[]) this.value)[index];
    }

    // Consumes up to the close marker matching the first open marker, skipping quoted and \Q..\E text.
    public String scanBalanced(char open, char close) {
        char last = 0;
        boolean inDoubleQuote = false;
        boolean inSingleQuote = false;
        boolean inLiteral = false;
        int start = -1;
        int end = -1;
        int depth = 0;
        while (!isEnd()) {
            char nextChar = nextChar();
            counted: {
                if (last != '\\') {
                    if (nextChar == '\'' && nextChar != open && !inDoubleQuote) {
                        inSingleQuote = !inSingleQuote;
                    } else if (nextChar == '\"' && nextChar != open && !inSingleQuote) {
                        inDoubleQuote = !inDoubleQuote;
                    }
                    if (inSingleQuote || inDoubleQuote || inLiteral) {
                        break counted;
                    }
                    if (nextChar == open) {
                        depth++;
                        if (start == -1) {
                            start = this.index;
                        }
                    } else if (nextChar == close) {
                        depth--;
                    }
                } else if (nextChar == 'Q') {
                    inLiteral = true;
                } else if (nextChar == 'E') {
                    inLiteral = false;
                }
                if (depth > 0 && last != 0) {
                    end = this.index;
                }
            }
            if (depth <= 0) {
                break;
            }
            last = nextChar;
        }
        String substring = end >= 0 ? ((String) this.value).substring(start, end) : "";
        if (depth > 0) {
            throw new ParseException(Checks.buildMessage("Did not find balanced marker at '", substring, "'"));
        }
        return substring;
    }

    @Override
    public final void setVisible(boolean visible) {
        switch (this.type) {
            case 1:
                if (visible) {
                    LivePlayActivity livePlayActivity = (LivePlayActivity) this.value;
                    livePlayActivity.stopping = true;
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    livePlayActivity.startActivity(intent);
                    livePlayActivity.overridePendingTransition(0, 0);
                    if (this.index == 1) {
                        livePlayActivity.player.pause();
                        return;
                    }
                    return;
                }
                return;
            case 5:
                if (visible) {
                    PlayHolder playHolder = (PlayHolder) this.value;
                    playHolder.activity.stopping = true;
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    PlayActivity playActivity = playHolder.activity;
                    playActivity.startActivity(intent);
                    playActivity.overridePendingTransition(0, 0);
                    if (this.index == 1) {
                        playHolder.activity.player.pause();
                        return;
                    }
                    return;
                }
                return;
            default:
                if (!visible) {
                    return;
                }
                HostHolder hostHolder = (HostHolder) this.value;
                hostHolder.fragment.stopping = true;
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                PlayFragment playFragment = hostHolder.fragment;
                playFragment.startActivity(intent);
                Activity activity = playFragment.activity;
                if (activity != null) {
                    activity.overridePendingTransition(0, 0);
                }
                if (this.index == 1) {
                    playFragment.videoView.pause();
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    public int selectVariant(int stateId) {
        SparseArray sparseArray = (SparseArray) this.value;

        int variantId = -1;
        if (-1 == stateId) {
            StateGroup stateGroup;
            if (stateId == -1) {
                stateGroup = (StateGroup) sparseArray.valueAt(0);
            } else {
                stateGroup = (StateGroup) sparseArray.get(stateId);
            }
            if (stateGroup == null) {
                return variantId;
            }

            float width = -1.0f;
            float height = -1.0f;

            int match = -1;
            for (int i = 0; i < stateGroup.variants.size(); i++) {
                Variant variant = (Variant) stateGroup.variants.get(i);
                if (variant.matches(width, height)) {
                    match = i;
                    break;
                }
            }
            if (-1 == match) {
                return variantId;
            }

            return (match == -1) ? stateGroup.defaultState : ((Variant) stateGroup.variants.get(match)).resId;
        }

        StateGroup stateGroup = (StateGroup) sparseArray.get(stateId);
        if (stateGroup == null) {
            return variantId;
        }

        float width = -1.0f;
        float height = -1.0f;

        int match = -1;
        for (int i = 0; i < stateGroup.variants.size(); i++) {
            Variant variant = (Variant) stateGroup.variants.get(i);
            if (variant.matches(width, height)) {
                match = i;
                break;
            }
        }

        return (match == -1) ? stateGroup.defaultState : ((Variant) stateGroup.variants.get(match)).resId;
    }

    @Override
    public final int dequeue(ControllerHolder holder, Listener parser, int timeout) {
        Session session = (Session) this.value;
        if (session.finished) {
            return -3;
        } else {
            Track track = (Track) session.tracks.get(this.index);
            return track.decoder.dequeueInput(holder, parser, timeout, track.id);
        }
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int index) {
        if (((MediaCodecInfo[]) this.value) == null) {
            this.value = new MediaCodecList(this.index).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value)[index];
    }

    @Override
    public boolean isFeatureRequired(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public Resource encode(Resource resource, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.value, this.index, stream);
        resource.recycle();
        return new ImageData(stream.toByteArray());
    }

    public final char nextChar() {
        String text = (String) this.value;
        int position = this.index;
        this.index = position + 1;
        return text.charAt(position);
    }

    public void appendLong(long sample) {
        int size = this.index;
        long[] sampleArray = (long[]) this.value;

        // Expand array if needed
        if (size == sampleArray.length) {
            this.value = Arrays.copyOf(sampleArray, size * 2);
        }

        // Append the long value
        ((long[]) this.value)[this.index++] = sample;
    }

    public String readUntilParen() {
        int parenLocation = ((String) this.value).indexOf(")", this.index);
        String section;
        if (parenLocation != -1) {
            section = ((String) this.value).substring(this.index, parenLocation);
            this.index += section.length();
        } else {
            section = consumeRest();
        }
        consume(")");
        return section;
    }

    @Override
    public void checkError() {
        Failure failure = ((Session) this.value).failure;
        if (failure != null) {
            throw rethrow(failure);
        }
    }

    @Override
    public boolean isFeatureSupported(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    public boolean startsWithAny(String... prefixes) {
        for (String prefix : prefixes) {
            if (matchesIgnoreCase(prefix)) {
                return true;
            }
        }
        return false;
    }

    public boolean matchesIgnoreCase(String prefix) {
        int prefixLength = prefix.length();
        return ((String) this.value).regionMatches(true, this.index, prefix, 0, prefixLength);
    }

    // The leading one bit of the first byte gives the number of bytes that follow.
    public long readVarLong(BitReader bitReader) throws EOFException, InterruptedIOException, IOException {
        ByteHolder byteHolder = (ByteHolder) this.value;
        bitReader.readBits(byteHolder.data, 0, 1, false);
        int firstByte = byteHolder.data[0] & 0xFF;

        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }

        int mask = 128;
        int extraBytes = 0;

        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }

        long value = firstByte & ~mask;
        bitReader.readBits(byteHolder.data, 1, extraBytes, false);

        for (int i = 0; i < extraBytes; i++) {
            value = (value << 8) + (byteHolder.data[i + 1] & 0xFF);
        }

        this.index = extraBytes + 1 + this.index;
        return value;
    }

    public boolean hasNextLetterOrDigit() {
        if (isEnd()) {
            return false;
        }
        return Character.isLetterOrDigit(((String) this.value).charAt(this.index));
    }

    public void expect(String sequence) {
        if (!matchesIgnoreCase(sequence)) {
            throw new IllegalStateException("Queue did not match expected sequence");
        }
        int length = sequence.length();
        String text = (String) this.value;
        if (length > text.length() - this.index) {
            throw new IllegalStateException("Queue not long enough to consume sequence");
        }
        this.index += length;
    }

    public String readToken() {
        int start = this.index;
        while (!isEnd()) {
            if (hasNextLetterOrDigit()) {
                this.index++;
            } else {
                char[] specialChars = {'-', '_'};
                if (!isEnd()) {
                    boolean found = false;
                    for (char specialChar : specialChars) {
                        if (((String) this.value).charAt(this.index) == specialChar) {
                            this.index++;
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        continue;
                    }
                }
                break;
            }
        }
        return ((String) this.value).substring(start, this.index);
    }

    public MediaHolder(Context context, XmlResourceParser parser) {
        this.type = 9;
        this.index = -1;
        this.value = new SparseArray();
        new SparseArray();

        TypedArray typedArray = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.StateSet);
        int n = typedArray.getIndexCount();

        for (int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.StateSet_defaultState) {
                this.index = typedArray.getResourceId(attr, this.index);
            }
        }
        typedArray.recycle();


        try {

            int eventType = parser.getEventType();

            StateGroup stateGroup = null;
            while (eventType != 1) {
                if (eventType == 0) {
                    parser.getName();
                } else if (eventType == 2) {
                    String name = parser.getName();
                    char c = 65535;
                    switch (name) {
                        case "StateSet": {
                            c = 0;
                            break;
                        }
                        case "LayoutDescription": {
                            c = 1;
                            break;
                        }
                        case "Variant": {
                            c = 3;
                            break;
                        }
                        case "State": {
                            c = 2;
                            break;
                        }
                        default:
                            break;
                    }

                    switch (c) {
                        case '\u0000':
                            break;
                        case '\u0001':
                            break;
                        case '\u0002':
                            stateGroup = new StateGroup(context, parser);
                            ((SparseArray) this.value).put(stateGroup.id, stateGroup);
                            break;
                        case '\u0003':
                            Variant variant = new Variant(context, parser);
                            if (stateGroup != null) {
                                stateGroup.variants.add(variant);
                                break;
                            } else {
                                break;
                            }
                    }
                } else if (eventType == 3 && "StateSet".equals(parser.getName())) {
                    return;
                }
                eventType = parser.next();
            }

        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
