/*
 * Reads subtitle files in three formats into a SubtitleFile, with the parser chosen by the kind
 * number: SSA/ASS text, SRT text, or binary STL made of a 1024-byte GSI block followed by 128-byte
 * TTI blocks. Each parser stores captions in parsed.captions, keyed by start milliseconds and
 * bumped by one until the key is free. Styles go into parsed.styles by name, and problems are
 * appended to parsed.log rather than stopping the parse. The same class also serves as several
 * library callbacks: opening file inputs by kind, writing or converting GIF data for Glide, a DRM
 * manager that refuses protected content, a preference summary, list and ViewModel factories, and
 * emoji-aware deletion around a cursor.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputConnection;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.R;
import androidx.emoji2.text.EmojiSpan;
import androidx.fragment.app.FragmentManagerViewModelAccess;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager.DrmSessionReference;
import androidx.media3.exoplayer.drm.ErrorStateDrmSession;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;

public final class SubtitleDecoder 
implements 
        FileResolver, 
        Encoder,
        ResourceEncoder, 
        BitmapListener, 
        Preference.SummaryProvider, 
        ViewModelProvider.Factory, 
        FactoryPools.Factory,
        ResourceTranscoder,
        DrmSessionManager,
        RequestManagerRetriever.RequestManagerFactory
        {

        private final void discard(Object discard){}
        public static SubtitleDecoder instance;
        /**
         * Selects behaviour in getInputClass, openInput, closeInput, clearList and decode. 18 uses
         * ParcelFileDescriptor inputs, 15 makes clearList leave lists as they are, 21 parses SSA,
         * 22 parses SRT, and any other value parses STL. The field is final, so one instance only
         * ever takes one of these paths.
         */
        public final int kind;
        public SubtitleDecoder(int kind){
                this.kind =  kind;
        }

        public void reset(){
                throw new UnsupportedOperationException();
        }

        @Override
        public void prepare(){
                
        }

        @Override
        public void release(){
                
        }

       
        /**
         * Not supported; any call throws UnsupportedOperationException, as reset and createClock
         * also do.
         */
        public void setCategory(MemoryCategory category){
                throw new UnsupportedOperationException();
        }

        /**
         * Must agree with what openInput returns and what closeInput casts back to. All three
         * switch on kind the same way, so 18 means ParcelFileDescriptor and anything else means
         * InputStream.
         */
        public Class getInputClass(){
                switch(kind){
                        case 18: return ParcelFileDescriptor.class;
                        default: return InputStream.class;
                }
        }

        public Object openInput(File toDecode) throws FileNotFoundException{
                switch(kind){
                        // Opens the file read-only. Like the FileInputStream branch, it throws
                        // FileNotFoundException when the file cannot be opened.
                        case 18: return ParcelFileDescriptor.open(toDecode,ParcelFileDescriptor.MODE_READ_ONLY);
                        default: return new FileInputStream(toDecode);
                }
        }

        /**
         * The input must come from openInput on an instance of the same kind, or the cast throws
         * ClassCastException.
         */
        public void closeInput(Object input) throws IOException{
                switch(kind){
                        case 18: ((ParcelFileDescriptor)input).close(); break;
                        default: ((InputStream)input).close(); break;
                }

        }

        // builds a style from one "Style:" line of the styles section
        public static SubtitleStyle parseStyle(String[] styleValues, String[] format, int lineCounter, boolean plusSign, SubtitleFile parsed){
                // Each new style gets a unique placeholder name from the shared counter, which is
                // replaced only when the format has a Name column. Values are matched to column
                // names by position, trimmed and compared ignoring case. A Style line whose field
                // count differs from the Format line returns the placeholder style with nothing
                // read.
                SubtitleStyle style = new SubtitleStyle("default"+SubtitleStyle.nextId++);
                if(styleValues.length==format.length){
                    for(int i = 0; i < format.length;i++){
                        if(format[i].trim().equalsIgnoreCase("Name")){
                            style.name = styleValues[i].trim();
                        }else if(format[i].trim().equalsIgnoreCase("Fontname")){

                        }else if(format[i].trim().equalsIgnoreCase("Fontsize")){

                        }else if(format[i].trim().equalsIgnoreCase("PrimaryColour")){
                            String color = styleValues[i].trim();
                            // Both colour columns pick one of four layout keys. v4+ scripts use
                            // the layouts with an alpha byte, and a value starting with &H is
                            // passed as hex while any other value is passed as a decimal number.
                            if(plusSign){
                                if(color.startsWith("&H")){
                                    SubtitleStyle.set("&HAABBGGRR", color);
                                }else{
                                    SubtitleStyle.set("decimalCodedAABBGGRR", color);
                                }
                                
                            }else{
                                if(color.startsWith("&H")){
                                    SubtitleStyle.set("&HBBGGRR", color);
                                }else{
                                    SubtitleStyle.set("decimalCodedBBGGRR", color);
                                }
                            }
                            
                        }else if(format[i].trim().equalsIgnoreCase("BackColour")){
                            String color = styleValues[i].trim();
                            if(plusSign){
                                if(color.startsWith("&H")){
                                    SubtitleStyle.set("&HAABBGGRR", color);
                                }else{
                                    SubtitleStyle.set("decimalCodedAABBGGRR", color);
                                }
                            }else{
                                if(color.startsWith("&H")){
                                    SubtitleStyle.set("&HBBGGRR", color);
                                }else{
                                    SubtitleStyle.set("decimalCodedBBGGRR", color);
                                }
                            }
                        }else if(format[i].trim().equalsIgnoreCase("Bold")){
                            boolean bold = Boolean.parseBoolean(styleValues[i].trim());
                        }else if(format[i].trim().equalsIgnoreCase("Italic")){
                            boolean italic = Boolean.parseBoolean(styleValues[i].trim());
                        }else if(format[i].trim().equalsIgnoreCase("Underline")){
                            boolean underline = Boolean.parseBoolean(styleValues[i].trim());
                        }else if(format[i].trim().equalsIgnoreCase("Alignment")){
                            // A non-numeric alignment throws NumberFormatException out of this
                            // method.
                            int Alignment = Integer.parseInt(styleValues[i].trim());
                            // v4+ scripts accept alignments 1 to 9, and older v4 scripts accept
                            // 1–3, 5–7 and 9–11. Any other number only adds a line to parsed.log
                            // naming lineCounter, and the style is still returned.
                            if(plusSign){
                                switch(Alignment){
                                    case 1: 
                                    case 2:
                                    case 3:
                                    break;
                                    case 4: 
                                    case 5:
                                    case 6:
                                    break;
                                    case 7: 
                                    case 8:
                                    case 9:
                                    break;
                                    default:
                                    parsed.log += "undefined alignment for style at line "+lineCounter+"\n\n";
                                }
                            
                            }else{
                                switch(Alignment){
                                    case 1: 
                                    case 2:
                                    case 3:
                                    break;
                                    case 5: 
                                    case 6:
                                    case 7:
                                    break;
                                    case 9 : 
                                    case 10:
                                    case 11:
                                    break;
                                    default:
                                    parsed.log += "undefined alignment for style at line "+lineCounter+"\n\n";
                                }
                            }
                        }
                    }
                }
                return style;
                
          
        }

// generates (always) the same list of default styles every time
public static void addDefaultStyles(SubtitleFile parsed){
        SubtitleStyle  white = new SubtitleStyle("white"); SubtitleStyle.set("name", "white");
        SubtitleStyle  whiteU = StyleUtil.derive((Hashtable) parsed.styles, white.name, white, "whiteU", white);
        SubtitleStyle  whiteUI = StyleUtil.derive((Hashtable) parsed.styles, "whiteU", whiteU, "whiteUI", whiteU);
        SubtitleStyle  whiteI = StyleUtil.derive((Hashtable) parsed.styles, "whiteUI", whiteUI, "whiteI", whiteUI); ((Hashtable) parsed.styles).put("whiteI", whiteI);
        SubtitleStyle  green = new SubtitleStyle("green"); SubtitleStyle.set("name", "green");
        SubtitleStyle  greenU = StyleUtil.derive((Hashtable) parsed.styles, green.name, green, "greenU", green);
        SubtitleStyle  greenUI = StyleUtil.derive((Hashtable) parsed.styles, "greenU", greenU, "greenUI", greenU);
        SubtitleStyle  greenI = StyleUtil.derive((Hashtable) parsed.styles, "greenUI", greenUI, "greenI", greenUI); ((Hashtable) parsed.styles).put("greenI", greenI);
        SubtitleStyle  blue = new SubtitleStyle("blue"); SubtitleStyle.set("name", "blue");
        SubtitleStyle  blueU = StyleUtil.derive((Hashtable) parsed.styles, blue.name, blue, "blueU", blue);
        SubtitleStyle  blueUI = StyleUtil.derive((Hashtable) parsed.styles, "blueU", blueU, "blueUI", blueU);
        SubtitleStyle  blueI = StyleUtil.derive((Hashtable) parsed.styles, "blueUI", blueUI, "blueI", blueUI); ((Hashtable) parsed.styles).put("blueI", blueI);
        SubtitleStyle  cyan = new SubtitleStyle("cyan"); SubtitleStyle.set("name", "cyan");
        SubtitleStyle  cyanU = StyleUtil.derive((Hashtable) parsed.styles, cyan.name, cyan, "cyanU", cyan);
        SubtitleStyle  cyanUI = StyleUtil.derive((Hashtable) parsed.styles, "cyanU", cyanU, "cyanUI", cyanU);
        SubtitleStyle  cyanI = StyleUtil.derive((Hashtable) parsed.styles, "cyanUI", cyanUI, "cyanI", cyanUI); ((Hashtable) parsed.styles).put("cyanI", cyanI);
        SubtitleStyle  red = new SubtitleStyle("red"); SubtitleStyle.set("name", "red");
        SubtitleStyle  redU = StyleUtil.derive((Hashtable) parsed.styles, red.name, red, "redU", red);
        SubtitleStyle  redUI = StyleUtil.derive((Hashtable) parsed.styles, "redU", redU, "redUI", redU);
        SubtitleStyle  redI = StyleUtil.derive((Hashtable) parsed.styles, "redUI", redUI, "redI", redUI); ((Hashtable) parsed.styles).put("redI", redI);
        SubtitleStyle  yellow = new SubtitleStyle("yellow"); SubtitleStyle.set("name", "yellow");
        SubtitleStyle  yellowU = StyleUtil.derive((Hashtable) parsed.styles, yellow.name, yellow, "yellowU", yellow);
        SubtitleStyle  yellowUI = StyleUtil.derive((Hashtable) parsed.styles, "yellowU", yellowU, "yellowUI", yellowU);
        SubtitleStyle  yellowI = StyleUtil.derive((Hashtable) parsed.styles, "yellowUI", yellowUI, "yellowI", yellowUI); ((Hashtable) parsed.styles).put("yellowI", yellowI);
        SubtitleStyle  magenta = new SubtitleStyle("magenta"); SubtitleStyle.set("name", "magenta");
        SubtitleStyle  magentaU = StyleUtil.derive((Hashtable) parsed.styles, magenta.name, magenta, "magentaU", magenta);
        SubtitleStyle  magentaUI = StyleUtil.derive((Hashtable) parsed.styles, "magentaU", magentaU, "magentaUI", magentaU);
        SubtitleStyle  magentaI = StyleUtil.derive((Hashtable) parsed.styles, "magentaUI", magentaUI, "magentaI", magentaUI); ((Hashtable) parsed.styles).put("magentaI", magentaI);
        SubtitleStyle  black = new SubtitleStyle("black"); SubtitleStyle.set("name", "black");
        SubtitleStyle  blackU = StyleUtil.derive((Hashtable) parsed.styles, black.name, black, "blackU", black);
        SubtitleStyle  blackUI = StyleUtil.derive((Hashtable) parsed.styles, "blackU", blackU, "blackUI", blackU);
        SubtitleStyle  blackI = StyleUtil.derive((Hashtable) parsed.styles, "blackUI", blackUI, "blackI", blackUI); ((Hashtable) parsed.styles).put("blackI", blackI);
    
}

    // returns the parsed pair, also gets the style if it exists in the hashtable in from SubtitleFile, or logs the fact that it doesnt
    public static SubtitlePair parseDialogue(String[] dialogueValues, String[] format, float fps, SubtitleFile parsed){
            // The text is always the tenth value, so the Dialogue line must be split with a limit
            // of 10 for commas inside the text to stay in it.
            SubtitlePair curr = new SubtitlePair();
            curr.text = dialogueValues[9].replaceAll("\\{.*?\\}", "");  // get rid of all the comments in the format {bla bla}
            curr.text = curr.text.replace("\n", "<br />");
            curr.text = curr.text.replace("\\N", "<br />"); // newline indicator
            for(int j = 0; j < format.length; j++){
                if(format[j].trim().equalsIgnoreCase("Style")){
                    // get matching style from the hashtable in SubtitleFile
                    SubtitleStyle aux = (SubtitleStyle) ((Hashtable) parsed.styles).get(dialogueValues[j].trim());
                    if(aux!=null) curr.style = aux;
                    else parsed.log+="undefined style: "+dialogueValues[j].trim()+"\n\n";
                }else if(format[j].trim().equalsIgnoreCase("Start")){
                    // Both times are read with the h:mm:ss.cs pattern, for example 0:01:02.50 for
                    // one minute, two and a half seconds.
                    curr.start = new SubtitleTime("h:mm:ss.cs",dialogueValues[j].trim());
                }else if(format[j].trim().equalsIgnoreCase("End")){
                    curr.end = new SubtitleTime("h:mm:ss.cs",dialogueValues[j].trim());
                
                }
            }
            // Times are rescaled by the Timer value from [Script Info] by dividing the millis by
            // fps/100, and the compound assignment truncates the result back to whole
            // milliseconds. With Timer 50, a start of 2000 becomes 2000 / 0.5 = 4000; at the
            // default 100 nothing changes. Both Start and End must be in the format, because both
            // are rescaled.
            if(fps!=100){
                curr.start.millis /=(fps/100);
                curr.end.millis /=(fps/100); 
            }
    
            return curr;
    }
    /**
     * Walks the script line by line, handling [Script Info], the styles sections and [Events], and
     * passing over lines of any other section. Each section handler leaves line on the next header
     * or null and then continues, so the outer loop re-examines that header without reading past
     * it. If the lines run out inside a section, a null line throws NullPointerException, which is
     * caught and logged. parsed.complete() is then skipped, but the partial file is still
     * returned, and the stream is closed in every case.
     */
    private final SubtitleFile parseSsa(InputStream inputStream) throws IOException
    {
        SubtitleFile parsed = new SubtitleFile(20);
            String line;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            line = bufferedReader.readLine();
            // Set by Script Type v4.00+ or by a '+' in the styles header. It selects the colour
            // and alignment handling in parseStyle.
            boolean v4plus = false;
            int lineCounter = 1; // starts at 1 because no line has index 0
            float fps = 100;  //( .ass timestamps in "centiseconds")
            try{
                while(line !=null){
                    line = line.trim();
                    if(line.startsWith("[")){
                        if(line.equalsIgnoreCase("[Script info]")){
                            lineCounter++;
                            line = bufferedReader.readLine();
                            // runs until the next section header; a missing line ends in the NullPointerException below
                            do{
                                line = line.trim();
                                if(line.startsWith("[")){ break;}
                                if(line.startsWith("Title:")){
                                    // the title is not kept
                                }else if(line.startsWith("Original Script:")){
                                    // the original script entry is not kept
                                }else if(line.startsWith("Script Type:")){
                                    // split(":")[1] takes the text after the first colon, so
                                    // "Script Type: v4.00+" gives "v4.00+". A value other than
                                    // v4.00+ or v4.00 is logged, but parsing continues.
                                    if(line.split(":")[1].trim().equalsIgnoreCase("v4.00+")){
                                        v4plus = true;
                                    }else if(!line.split(":")[1].trim().equalsIgnoreCase("v4.00")){
                                        parsed.log+="Script version is older than 4.00, it may produce parsing errors.";
                                    }
 
                                }
                                else if(line.startsWith("Timer:")){
                                    // A comma decimal separator is accepted, so "Timer: 100,0000"
                                    // reads as 100.0. This value later scales every dialogue time.
                                    fps =Float.parseFloat(line.split(":")[1].trim().replace(',', '.'));
                                }
                                lineCounter++;
                                line = bufferedReader.readLine();
                            }while(true);
                            continue;
                        }else if(line.equalsIgnoreCase("[v4 Styles]") || line.equalsIgnoreCase("[v4 Styles+]") || line.equalsIgnoreCase("[v4+ Styles]")){
                            // A '+' styles header with no earlier v4.00+ Script Type is logged and
                            // then treated as v4+ anyway.
                            if(line.contains("+") && !v4plus){
                                parsed.log+="ScriptType should be set to v4:00+ in the [Script Info] section.\n\n";
                                v4plus = true;
                            }
                            lineCounter++;
                            line = bufferedReader.readLine();
                            // format info always needed, it is necessary to make sense of the styles
                            if(!line.startsWith("Format:")){
                                parsed.log+="Format: (format definition) expected at line "+line+" for the styles section\n\n";
                                // Skips ahead to the first Format: line. The log quotes that
                                // line's text rather than lineCounter.
                                do{
                                    lineCounter++;
                                    line = bufferedReader.readLine();
                                }while(!line.startsWith("Format:"));
                            }
                        
                            // Column names for every Style line in this section; each style value
                            // is matched to a column by its position.
                            String[] format = line.split(":")[1].trim().split(",");
                            line = bufferedReader.readLine();
                            lineCounter++;
                            // Lines before the first Style: line are logged one by one and
                            // skipped.
                            while(!line.startsWith("Style:")){
                                parsed.log+="Style: (format definition) expected at line "+line+" for the styles section\n\n";
                                line = bufferedReader.readLine();
                                lineCounter++;
                            }
                            // Every Style: line up to the next section header is parsed.
                            while(line != null && !line.startsWith("[")){
                                if(line.startsWith("Style:")){
                                    // Values after the colon are split on commas and handed to
                                    // parseStyle along with the column names. The resulting style
                                    // replaces any earlier style with the same name.
                                    String[] styleValues = line.split(":")[1].trim().split(",");
                                    SubtitleStyle style = parseStyle(styleValues, format, lineCounter, v4plus, parsed);
                                    ((Hashtable) parsed.styles).put(style.name, style);
                                }
                                line = bufferedReader.readLine();
                                lineCounter++;
                            }
                            continue;


                        }else if(line.trim().equalsIgnoreCase("[Events]")){
                            lineCounter++;
                            line = bufferedReader.readLine();
                            // This note is logged once for each [Events] section, whether or not
                            // other event types occur.
                            parsed.log+="Only dialogue events are considered, all other events are ignored.\n\n";
                            if(!line.startsWith("Format:")){
                                parsed.log+="Format: (format definition) expected at line "+line+" for the events section\n\n";
                                do{
                                    line = bufferedReader.readLine();
                                    lineCounter++;
                                }while(!line.startsWith("Format:"));
                            }
                            // Comment lines and other non-Dialogue events after this format line
                            // are skipped by the loop below without being logged.
                            String[] format = line.split(":")[1].trim().split(",");
                            line = bufferedReader.readLine();
                            lineCounter++;
                            while(line != null && !line.startsWith("[")){
                                if(line.startsWith("Dialogue:")){
                                    // split(":",2) keeps the colons inside times and text.
                                    // split(",",10) leaves the text as the tenth value with its
                                    // commas intact.
                                    SubtitlePair curr = parseDialogue(line.split(":",2)[1].trim().split(",",10), format, fps, parsed);
                                    int time = curr.start.millis;
                                    // Equal start times are kept apart by bumping the key, so two
                                    // captions starting at 5000 ms land at 5000 and 5001. The
                                    // caption's own start time is not changed.
                                    while(((TreeMap) parsed.captions).containsKey(time)){ time++; }
                                    ((TreeMap) parsed.captions).put(time,curr);
                                }
                                line = bufferedReader.readLine();
                                lineCounter++;
                            }
                            continue;
                        }else{
                            // Unknown headers are only logged. The outer loop then passes over
                            // that section's lines because they do not start with '['.
                            if(line.trim().equalsIgnoreCase("[Fonts]") || line.trim().equalsIgnoreCase("[Graphics]")){
                                parsed.log+="The section "+line.trim()+" is not supported for conversion, all information there will be lost.\n\n";
                            }else{
                                parsed.log+="Unrecognized section: "+line.trim()+" all information there is ignored.";
                            }
                        }
                    }
                    line = bufferedReader.readLine();
                    lineCounter++;
                }
                // Reached only when the input ends without a NullPointerException.
                parsed.complete();
            }
            catch(NullPointerException e)
            {
                parsed.log+="unexpected end of file, maybe last caption is not complete.\n\n";
            }
            finally
            {
                inputStream.close();
                
            }

            return parsed;
    }
    

/**
 * Deletes text around a collapsed cursor only when the range touches an EmojiSpan, widening the
 * range to cover every such span whole. It returns false and leaves content untouched when no span
 * is found, the cursor is missing, a selection is active, a length is negative, or an argument is
 * null. In code point mode the lengths count code points, with a surrogate pair counting as one.
 */
public static boolean deleteSurroundingCodePoints(InputConnection ic, final Editable content,
        final int beforeLengthInChars, final int afterLengthInChars, final boolean isCodePoint) {
    boolean deleted = false;
    if (null != content && null != ic && beforeLengthInChars >= 0 && afterLengthInChars >= 0) {
        final int leftLengthInChars = beforeLengthInChars;
        final int rightLengthInChars = afterLengthInChars;
        final int cursorStart = Selection.getSelectionStart(content);
        final int cursorEnd = Selection.getSelectionEnd(content);
        if (cursorStart == -1 || cursorEnd == -1) {
            return deleted;
        }
        if (cursorStart != cursorEnd) {
            return deleted;
        }
        int deleteStart, deleteEnd;
        if (isCodePoint) {
            // walk back over the requested code points; -1 when a surrogate pair is broken
            deleteStart = -1;
            int remaining = Math.max(leftLengthInChars, 0);
            if (cursorStart >= 0 && content.length() >= cursorStart && remaining >= 0) {
                int index = cursorStart;
                boolean waitingForHighSurrogate = false;
                // Example: content "a" followed by one emoji stored as a surrogate pair, cursor at
                // 3, one code point before. Index 2 is a low surrogate, so the walk waits for its
                // high half. Index 1 is that high surrogate, so remaining drops to 0 and
                // deleteStart becomes 1, just before the emoji.
                while (true) {
                    if (remaining == 0) {
                        deleteStart = index;
                        break;
                    }
                    index--;
                    // Reaching the start of the text with code points still wanted clamps
                    // deleteStart to 0, unless a low surrogate is still waiting for its high half.
                    if (index < 0) {
                        if (!waitingForHighSurrogate) {
                            deleteStart = 0;
                        }
                        break;
                    }
                    final char c = content.charAt(index);
                    if (waitingForHighSurrogate) {
                        if (!Character.isHighSurrogate(c)) {
                            break;
                        }
                        remaining--;
                        waitingForHighSurrogate = false;
                    } else if (!Character.isSurrogate(c)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(c)) {
                        // A high surrogate met first has no low half after it, so the pair is
                        // broken and deleteStart stays -1.
                        break;
                    } else {
                        waitingForHighSurrogate = true;
                    }
                }
            }
            // walk forward over the requested code points; -1 when a surrogate pair is broken
            deleteEnd = -1;
            remaining = Math.max(rightLengthInChars, 0);
            final int length = content.length();
            if (cursorEnd >= 0 && length >= cursorEnd && remaining >= 0) {
                int index = cursorEnd;
                boolean waitingForLowSurrogate = false;
                while (true) {
                    if (remaining == 0) {
                        deleteEnd = index;
                        break;
                    }
                    // Running past the end clamps deleteEnd to length, unless a high surrogate is
                    // still waiting for its low half.
                    if (index >= length) {
                        if (!waitingForLowSurrogate) {
                            deleteEnd = length;
                        }
                        break;
                    }
                    final char c = content.charAt(index);
                    if (waitingForLowSurrogate) {
                        if (!Character.isLowSurrogate(c)) {
                            break;
                        }
                        remaining--;
                        index++;
                        waitingForLowSurrogate = false;
                    } else if (!Character.isSurrogate(c)) {
                        remaining--;
                        index++;
                    } else if (Character.isLowSurrogate(c)) {
                        // A low surrogate met first has no high half before it, so deleteEnd stays
                        // -1.
                        break;
                    } else {
                        index++;
                        waitingForLowSurrogate = true;
                    }
                }
            }
            // A broken pair found by either walk cancels the whole deletion.
            if (deleteStart == -1 || deleteEnd == -1) {
                return deleted;
            }
        } else {
            // Char mode only clamps to the text. Cursor 2 with before 5 and after 3 in a 4-char
            // text gives max(-3, 0) = 0 and min(5, 4) = 4, so 0 to 4 is deleted.
            deleteStart = Math.max(cursorStart - leftLengthInChars, 0);
            deleteEnd = Math.min(cursorEnd + rightLengthInChars, content.length());
        }
        // Only spans overlapping the range count. Each one pulls the bounds out to its own start
        // and end, and the bounds are then clamped to the text.
        final EmojiSpan[] spans = content.getSpans(deleteStart, deleteEnd, EmojiSpan.class);
        if (null != spans && spans.length > 0) {
            for (final EmojiSpan span : spans) {
                final int spanStart = content.getSpanStart(span);
                final int spanEnd = content.getSpanEnd(span);
                deleteStart = Math.min(spanStart, deleteStart);
                deleteEnd = Math.max(spanEnd, deleteEnd);
            }
            deleteStart = Math.max(deleteStart, 0);
            deleteEnd = Math.min(deleteEnd, content.length());
            // The batch edit groups the delete into one change on the input connection.
            ic.beginBatchEdit();
            content.delete(deleteStart, deleteEnd);
            ic.endBatchEdit();
            deleted = true;
        }
    }
    return deleted;
}


    public static void parseStlBlock(SubtitlePair curr, byte[] blockText, int justification, SubtitleFile parsed){
        int i;
        String block = "";
        boolean u,it;
        u = it = false;
        String style="white";
        for( i = 0; i < blockText.length; i++){
            // Bytes are signed, so values 0x80 and up are negative. Only -128 to -113 (0x80 to
            // 0x8F) are acted on, and -112 to -1 are dropped.
            if(blockText[i]<0){
                // caption formatting codes are >=  0x80...
                if(blockText[i] <= Byte.MIN_VALUE + 15){
                        // a doubled code is read once
                        if(i + 1 < blockText.length && blockText[i] == blockText[i + 1]){
                            i++;
                        }
                        switch(blockText[i]){
        
                            case -128: it = true; continue;
                            case -127: it = false; continue;
                            case -126: u = true; continue;
                            case -125: u = false; continue;
                            // Example: a red, underlined, italic block with justification 3 first
                            // looks up "redUI", then "redUIR". If "redUIR" is absent, it is
                            // created with the redUI style passed in and stored under that name.
                            case -113: curr.text = StyleUtil.concat(curr.text, block);
                                    if(u) style = StyleUtil.concat(style, "U");
                                    if(it) style = StyleUtil.concat(style, "I");
                                    SubtitleStyle cc = (SubtitleStyle) ((Hashtable) parsed.styles).get(style);
                                    switch(justification){
                                        case 1: style = StyleUtil.concat(style, "L");
                                                if(((Hashtable) parsed.styles).get(style) != null){
                                                    cc = (SubtitleStyle) ((Hashtable) parsed.styles).get(style);
                                                }else{
                                                    cc = new SubtitleStyle(style, cc);
                                                    ((Hashtable) parsed.styles).put(style,cc);
                                                }
                                                break;
                                        case 3: style = StyleUtil.concat(style, "R");
                                                if(((Hashtable) parsed.styles).get(style) != null){
                                                    cc = (SubtitleStyle) ((Hashtable) parsed.styles).get(style);
                                                }else{
                                                    cc = new SubtitleStyle(style, cc);
                                                    ((Hashtable) parsed.styles).put(style,cc);
                                                }
                                                break;
                                        default:
                                                break;
                                    }

                                    curr.style = cc;

                                    int ij = curr.start.millis;
                                    // A caption already stored by an earlier block of its subtitle keeps its key.
                                    while(((TreeMap) parsed.captions).containsKey(ij) && ((TreeMap) parsed.captions).get(ij) != curr){ ij++;}
                                    ((TreeMap) parsed.captions).put(ij,curr);
                                    // Setting i to the length ends the loop, so bytes after this
                                    // code, such as padding, are not read.
                                    i = blockText.length;
                                    break;
                            case -118: curr.text += block+"<br />"; break;
                            default: continue;
                        }
                        // Reached only after -118 or -113. The toggle cases continue the loop
                        // without clearing, so text on either side of a toggle stays in one block.
                        block = "";
                }
                }else if(blockText[i]<32){
                    // A doubled colour byte is also read only once.
                    if(i + 1 < blockText.length && blockText[i] == blockText[i + 1]){
                        i++;
                    }

                    // Bytes 8 to 31 leave the colour unchanged.
                    switch(blockText[i]){
                        case 0:  style = "black"; break;
                        case 1: style = "red"; break;
                        case 2: style = "green"; break;
                        case 3: style = "yellow"; break;
                        case 4: style = "blue"; break;
                        case 5: style = "magenta"; break;
                        case 6: style = "cyan"; break;
                        case 7: style = "white"; break;
                        default:
                                break;
                    }

        
                }
                else{
                    // Each printable byte becomes a one-character string through the platform
                    // default charset, so characters outside plain ASCII depend on that charset.
                    byte[] truth = {blockText[i]};
                    block = StyleUtil.toBuilder(block).append(new String(truth)).toString();
                }
        }
    }

    /**
     * Reads numbered SRT captions, each made of a number that must equal the running count, a time
     * line, and text lines up to a blank line. A caption with a wrong number or time line is
     * logged, and its lines are skipped up to the next blank line. The count only advances on a
     * matching number. A null line reaching an unguarded trim() throws NullPointerException, which
     * is caught and logged, and the stream is always closed.
     */
    private SubtitleFile parseSrt(InputStream stream) throws IOException
    {
        SubtitleFile parsed = new SubtitleFile(20);
        SubtitlePair curr = new SubtitlePair();
        InputStreamReader inputStreamReader = new InputStreamReader(stream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        String line = bufferedReader.readLine();
        int captionNumber = 1;
        int lineCounter = 0;
        try{
            while(line != null){
                // a UTF-8 byte order mark before the first number is dropped
                line = line.replace("\uFEFF", "").trim();
                lineCounter++;
                if(!line.isEmpty()){
                    boolean allGood;
                    // the caption number has to follow the previous one
                    try{
                        // A mismatch and a line that is not a number both land in the catch below;
                        // for example "3" when 2 is expected.
                        if(Integer.parseInt(line) != captionNumber){
                            throw new Exception();
                        }
                        captionNumber++;
                        allGood = true;
                    }catch(Exception e){
                        parsed.log+=captionNumber+" expected at line "+lineCounter;
                        parsed.log+="\n skipping to next line\n\n";
                        allGood = false;
                    }
                    if(allGood){
                        // the time line holds start and end, 12 characters each
                        try{
                            lineCounter++;
                            line = bufferedReader.readLine().trim();
                            // In "00:00:01,000 --> 00:00:04,500" the first 12 characters give the
                            // start and the last 12 give the end, whatever separates them. A line
                            // shorter than 12 characters, or a missing line, is caught here and
                            // logged as a time format error.
                            String start = line.substring(0, 12);
                            String end = line.substring(line.length() - 12);
                            curr.start = new SubtitleTime("hh:mm:ss,ms", start);
                            curr.end = new SubtitleTime("hh:mm:ss,ms", end);
                        }catch(Exception e){
                            parsed.log+="incorrect time format at line "+lineCounter;
                            allGood = false;
                        }
                    }
                    if(allGood){
                        lineCounter++;
                        line = bufferedReader.readLine().trim();
                        String text = "";
                        // Every text line is followed by "<br />", so "Hi" and "there" give "Hi<br
                        // />there<br />". A blank line or the end of the file ends the text.
                        while(!line.isEmpty()){
                            text += line+"<br />";
                            line = Objects.toString(bufferedReader.readLine(), "").trim();
                            lineCounter++;
                        }
                        curr.text = text;
                        int time = curr.start.millis;
                        // A duplicate start gets the next free millisecond and a log line, so a
                        // second caption at 1000 ms is stored at 1001.
                        while(((TreeMap) parsed.captions).containsKey(time)){ time++; }
                        if(time != curr.start.millis){
                            parsed.log+="caption with same start time found...\n\n";
                        }
                        ((TreeMap) parsed.captions).put(time,curr);
                    }
                    // skip the rest of the caption
                    while(!line.isEmpty()){
                        line = bufferedReader.readLine().trim();
                        lineCounter++;
                    }
                    // Each caption needs a fresh pair, because a valid curr is already held by the
                    // map.
                    curr = new SubtitlePair();
                }
                // Reads the line after the blank line, normally the next caption number. Extra
                // blank lines are passed over by the isEmpty check.
                line = bufferedReader.readLine();
            }
        }
        catch(NullPointerException e)
        {
            parsed.log+="unexpected end of file, maybe last caption is not complete.\n\n";
        }
        finally
        {
            stream.close();
        }
        return parsed;
    }

    /**
     * Reads the 1024-byte GSI header, then up to totalBlocks 128-byte TTI blocks. A block whose
     * extension byte is not 0xFF is grouped with the following block into one caption. Any
     * exception, including the short-header ParsingException, is rethrown as ParsingException
     * carrying its message, and the stream is closed either way.
     */
    private SubtitleFile parseStl(InputStream stream) throws ParsingException, IOException
    {

        SubtitleFile parsed = new SubtitleFile(20);
        int fps;
        int totalBlocks,totalSubtitles, displayStandard;
        String title,author;
	    byte[] GsiBlock = new byte[1024];
        byte[] tti = new byte[128];
        try{
            // The default colour styles are added first, because parseStlBlock looks its style
            // names up in parsed.styles.
            addDefaultStyles(parsed);
            if(stream.read(GsiBlock, 0, 1024) < 1024){
                throw new ParsingException("The file must contain at least a GSI block");
            }
            // Number fields are ASCII digits, so bytes '2' and '5' at 6 and 7 give 25 frames per
            // second. Non-digits throw NumberFormatException.
            byte[] temp = {GsiBlock[6],GsiBlock[7]}; fps = Integer.parseInt(new String(temp));
            displayStandard = Integer.parseInt(new String(new byte[]{GsiBlock[12],GsiBlock[13]}));
            byte[] temp3  = new byte[32];
            System.arraycopy(GsiBlock, 16, temp3, 0, 32);
            title = new String(temp3).trim();
            byte[] temp4  = new byte[32];
            System.arraycopy(GsiBlock, 48, temp4, 0, 32);
            author = new String(temp4).trim();
            // Five ASCII digits each, so "00042" gives 42. The block count bounds the loop below,
            // and the subtitle count is only compared at the end.
            totalBlocks = Integer.parseInt(new String(new byte[]{GsiBlock[238],GsiBlock[239],GsiBlock[240],GsiBlock[241],GsiBlock[242]}));
            totalSubtitles = Integer.parseInt(new String(new byte[]{GsiBlock[243],GsiBlock[244],GsiBlock[245],GsiBlock[246],GsiBlock[247]}));
            // Values 1 to 4 are logged as non-latin and anything outside 0 to 4 as invalid;
            // parsing goes on in both cases.
            if(displayStandard <= 4 && displayStandard >= 0){
                if(displayStandard != 0){
                    parsed.log+="Only latin alphabet supported for import from STL, other languages may produce unexpected results.\n\n";
                }
            }else{
                parsed.log+="Invalid Character Code table number, corrupt data? will try to parse anyways assuming it is latin.\n\n";
            }
            int subNum =0;
            // True while the previous block said more blocks follow, so the next block adds to the
            // same curr instead of a new one.
            boolean expand = false;
            SubtitlePair curr = null;
            

            int i;
            for(i = 0; i < totalBlocks; i++){
                
                if(stream.read(tti, 0, 128) < 128){
                    parsed.log+="Unexpected end of file, "+i+" blocks read, expecting "+totalBlocks+" blocks in total.\n\n";
                    break;
                }
                if(!expand){
                    curr =  new SubtitlePair();
                }

                // if subtitle number doesnt match, keep parsing but log it
                if((tti[1]&0xff)+(tti[2]&0xff)*0x100 != subNum){
                    parsed.log+="Unexpected subtitle number at TTI block "+i+". Parsing proceeds...\n\n";
                }
                // Any byte other than 0xFF at index 3 marks the subtitle as continuing in the next
                // block.
                if(tti[3] != (byte)0xff){
                    expand = true;
                }else{
                    expand = false;
                }
                // Timecode bytes are joined as signed decimals, so 0, 0, 5, 12 give "0:0:5:12".
                // This string is later read with the frame rate appended, as in "0:0:5:12/25".
                String tci = tti[5]+":"+tti[6]+":"+tti[7]+":"+tti[8];
                String tco = tti[9]+":"+tti[10]+":"+tti[11]+":"+tti[12];

                int justification = tti[14];
                // Only blocks whose byte 15 is zero have their text parsed; the others still count
                // toward subNum.
                if(tti[15] == 0){
                    byte [] blockText = new byte[112];
                    System.arraycopy(tti, 16, blockText, 0, 112);

                    // Start and end are set by the subtitle's first block, before its text can end
                    // the caption.
                    if(curr.start == null){
                        curr.start = new SubtitleTime("h:m:s:f/fps", tci+"/"+fps);
                        curr.end = new SubtitleTime("h:m:s:f/fps", tco+"/"+fps);
                        parseStlBlock(curr, blockText, justification, parsed);
                    }else{
                        parseStlBlock(curr, blockText, justification, parsed);
                    }
                }


                // subNum counts a subtitle only at its last block, so it always equals the next
                // expected subtitle number.
                if(!expand) subNum++;

            }
            
            if(subNum != totalSubtitles){
                parsed.log+="Number of parsed subtitles ("+subNum+") different from expected number of subtitles ("+totalSubtitles+").\n\n";
            }
            parsed.complete();
            return parsed;
        
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // The stack trace is printed first, and the original message is kept in the new
            // exception.
            throw new ParsingException("Format error in the file, migth be due to corrupt data.\n"+e.getMessage());
        }
        finally
        {
            stream.close();
        }
    }

@Override
public void setPlayer(Looper loop, PlayerId handler){

}

@Override
public void onBitmapRecycled(BitmapPool pool, Bitmap bitmap){

}

@Override
public RequestManager build(com.bumptech.glide.Glide modelcache, Lifecycle fetchderhelper, RequestManagerTreeNode options,Context context){
     // Builds a plain RequestManager from the four arguments with no extra setup.
     return new RequestManager(modelcache, fetchderhelper, options, context);
}

public void attach(Activity activity){
    
}

@Override
public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher model, androidx.media3.common.Format mediaoptions){
    // Returns the empty reference, so nothing is acquired ahead of time.
    return DrmSessionReference.EMPTY;
}

@Override
public File resolveFile(FileSource filesource){
    // Returns null for every source, and submit below writes nothing.
    return null;
}

@Override
public void submit(FileSource filesource, DiskCache.Writer writer){

}

@Override
public EncodeStrategy getEncodeStrategy(Options encodeOptions) {
    // SOURCE marks the original GIF data as what gets written, which encode below does.
    return EncodeStrategy.SOURCE;
}

@Override
public boolean encode(Object resource, File file, Options options) {
    // Expects a Resource holding a GifDrawable and writes its raw buffer to the file unchanged. It
    // returns false on IOException, logging a warning only when the GifEncoder tag allows WARN.
    GifDrawable drawable = (GifDrawable) ((Resource) resource).get();

    boolean success = true;
        try {
        ByteBuffer buffer = drawable.getBuffer();
            
                ByteBufferUtil.toFile(buffer,file);
        } catch (IOException e) {
        if (Log.isLoggable("GifEncoder", Log.WARN)) {
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
        }
            success = false;
        }
    

    return success;
    
    
}

@Override
public int getCryptoType(androidx.media3.common.Format mediaoptions){
    // Returns 1 for formats carrying DRM init data and 0 for clear ones; acquireSession uses the
    // same test.
    return mediaoptions.drmInitData != null? 1 : 0;
}

@Override
public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher model, androidx.media3.common.Format options){
    // Clear content gets no session. Protected content gets a session already in the error state,
    // carrying an UnsupportedDrmException and error code 6001.
    if(options.drmInitData==null) return null;
    return new ErrorStateDrmSession(new DrmSession.DrmSessionException(new UnsupportedDrmException(1), 6001));
}

@Override
public CharSequence provideSummary(Preference pref){
    // The preference must be an EditTextPreference, or the cast throws. Empty or null text is
    // shown as the library's not_set string.
    EditTextPreference editTextPref = (EditTextPreference)pref;
    String text = editTextPref.getText();
    if(TextUtils.isEmpty(text)){
        text = editTextPref.getContext().getString(R.string.not_set);
    }
    return text;
}

@Override
public Object create(){
    // Each call gives a new empty ArrayList. clearList empties such a list, except when kind is
    // 15, where the list is left as it is.
    return new ArrayList();
}

public void clearList(Object list){
    switch(kind){
        case 15: break;
        default: ((List)list).clear(); break;
    }
}

@Override
public ViewModel create(Class data){
    // Ignores the requested class and returns the result of
    // FragmentManagerViewModelAccess.newInstance(true).
    return FragmentManagerViewModelAccess.newInstance(true);
}

public SubtitleFile decode(InputStream input) throws IOException,ParsingException{
    // Each parser closes the input in its own finally block, so the caller does not close it.
    switch(kind){
        case 21: return parseSsa(input);
        case 22: return parseSrt(input);
        default: return parseStl(input);
    }
}

public void finish(){

}

@Override
public ViewModel create(Class data, CreationExtras priority){
    // The extras are ignored, and the class is passed on to the one-argument create.
    return  create(data);
}

@Override
public Resource transcode(Resource source, Options options){
    // Returns the GIF's bytes, reusing the backing array only when offset is 0 and limit equals
    // the array length, as with offset 0, limit 100 and length 100. For read-only or direct
    // buffers, or a partial region, bytes 0 to limit are copied from a read-only duplicate. The
    // copy's position is reset there, so the original buffer's position is left untouched.
    ByteBuffer data = ((GifDrawable) source.get()).getBuffer();
    ArrayRegion region;
    if(!data.isReadOnly() && data.hasArray()){
        region = new ArrayRegion(data.array(), data.arrayOffset(), data.limit());
    }else{
        region = null;
    }
    byte[] converted;
    if(region != null && region.offset == 0 && region.limit == region.data.length){
        converted = data.array();
    }else{
        ByteBuffer copy = data.asReadOnlyBuffer();
        converted = new byte[copy.limit()];
        ((Buffer) copy).position(0);
        copy.get(converted);
    }
    
  return new BytesResource(converted);
}

public Clock createClock(int fps, int securityMargin){
    throw new UnsupportedOperationException();
}

}
