/*
 * Turns a danmaku source into a DanmakuList of TextPopup items. The constructor takes XML from a
 * file path, from an HTTP URL or from the string itself and parses it into Danmu. bind sets the
 * scale from the bound display size. createResult then walks the entries and builds a popup for
 * each through the container's builder. Entries whose popup count is 7 and whose text is a
 * bracketed JSON array become positioned, fading, maybe moving or path-following ScrollRequest
 * items laid out on a 682x438 reference area. bind must run before createResult, because
 * createResult reads scaleX and scaleY.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;

import com.github.catvod.utils.Cache;
import com.github.catvod.utils.Io;
import com.github.tvbox.osc.bean.Danmu;

import java.lang.reflect.Array;

import org.json.JSONArray;
import org.json.JSONException;

public final class DanmakuParser extends LayoutStateHolder {
    /**
     * Parsed source, fixed at construction; createResult reads its data list.
     */
    public final Danmu danmu;
    /**
     * Running counter stamped onto each built item in creation order; nothing here resets it, so a
     * second createResult call continues the numbering.
     */
    public int index;
    /**
     * Popup currently being built; set to null when a special entry cannot be parsed.
     */
    public TextPopup item;
    /**
     * Reference-to-display factors set by bind; they stay 0 until bind runs.
     */
    public float scaleX;
    public float scaleY;

    // Values with a decimal point are relative to the 682x438 reference area
    public static boolean isFraction(String str) {
        return str != null && str.contains(".");
    }

    @Override // unnamed.LayoutStateHolder
    public final DanmakuList createResult() {
        DanmakuList parsedDanmakus = new DanmakuList(0);
        for (Danmu.Data data : this.danmu.getData()) {
            String[] params = data.getParam().split(",");
            // Entries need time, type, size and color; shorter ones are skipped without adding
            // anything.
            if (params.length >= 4) {
                int type = Integer.parseInt(params[1]);
                // Seconds to milliseconds: "12.5" becomes 12500.
                long time = (long) (Float.parseFloat(params[0]) * 1000.0f);
                float textSize = Float.parseFloat(params[2]);
                // The size is scaled by the scale factor minus 0.6: scale 1.0 and size 25 give 10.
                float scaledSize = (this.scale - 0.6f) * textSize;
                int color;
                // With the cached danmu_color flag on, a random palette color replaces the entry's
                // own.
                if (Cache.get("danmu_color", Boolean.FALSE).booleanValue()) {
                    color = Color.parseColor(ColorPalette.colors[(int) (Math.random() * ColorPalette.colors.length)]);
                } else {
                    // Decimal RGB with alpha forced opaque: "16777215" becomes 0xFFFFFFFF, stored
                    // as -1.
                    color = (int) ((Long.parseLong(params[3]) | 0xff000000L) & 0xffffffffL);
                }
                TextPopup popup = this.container.builder.create(type, this.container);
                this.item = popup;
                popup.setStartTime(time);
                TextPopup textPopup = this.item;
                textPopup.listener = this.listener;
                textPopup.textSize = scaledSize;
                textPopup.textColor = color;
                // With alpha forced to 0xFF, every color is at least -16777216, so only pure black
                // fails this test and gets a white (-1) shadow; the others get a black one.
                textPopup.shadowColor = color > -16777216 ? -16777216 : -1;
                this.item.timer = this.container.timer;
                String text = data.getText();
                // Post-increment: the first item gets 0 and the next gets 1.
                int currentIndex = this.index;
                this.index = currentIndex + 1;
                this.item.index = currentIndex;
                String content = text;
                // Decodes the four XML entities in the text before it is applied to the popup.
                if (content.contains("&amp;")) {
                    content = content.replace("&amp;", "&");
                }
                if (content.contains("&quot;")) {
                    content = content.replace("&quot;", "\"");
                }
                if (content.contains("&gt;")) {
                    content = content.replace("&gt;", ">");
                }
                if (content.contains("&lt;")) {
                    content = content.replace("&lt;", "<");
                }
                TextSetter.apply(this.item, content);
                if (this.item.getCount() == 7 && text.startsWith("[") && text.endsWith("]")) {
                    // Special danmaku: a JSON array of position, alpha, duration, text, rotation, motion and path values
                    String[] values = null;
                    try {
                        // A JSON error is printed and leaves values null, which drops the item
                        // below.
                        JSONArray array = new JSONArray(this.item.extraData);
                        values = new String[array.length()];
                        for (int i = 0; i < values.length; i++) {
                            values[i] = array.getString(i);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // At least five entries with nonempty text at index 4 are required; that text
                    // then replaces the JSON as the shown content.
                    if (values != null && values.length >= 5 && !TextUtils.isEmpty(values[4])) {
                        TextSetter.apply(this.item, values[4]);
                        float startX = Float.parseFloat(values[0]);
                        float startY = Float.parseFloat(values[1]);
                        // Alpha is given as "from-to" in 0..1: "1-0.2" gives 255 then 51, and a
                        // single value keeps alpha constant.
                        String[] alphas = values[2].split("-");
                        int alphaFrom = (int) (Float.parseFloat(alphas[0]) * 255.0f);
                        int alphaTo = alphas.length > 1 ? (int) (Float.parseFloat(alphas[1]) * 255.0f) : alphaFrom;
                        // Display lifetime in seconds, converted to milliseconds.
                        long duration = (long) (Float.parseFloat(values[3]) * 1000.0f);
                        // Rotations are read only when seven or more values exist; otherwise they
                        // stay 0.
                        float rotationX = values.length >= 7 ? Float.parseFloat(values[5]) : 0.0f;
                        float rotationY = values.length >= 7 ? Float.parseFloat(values[6]) : 0.0f;
                        float endX;
                        float endY;
                        long moveDuration;
                        long moveDelay;
                        // Motion needs eleven values. An empty move duration falls back to the
                        // lifetime and an empty delay falls back to 0. values[9] is used as given,
                        // without the seconds conversion applied to the lifetime. Shorter arrays
                        // keep the end equal to the start.
                        if (values.length >= 11) {
                            endX = Float.parseFloat(values[7]);
                            endY = Float.parseFloat(values[8]);
                            moveDuration = "".equals(values[9]) ? duration : Integer.parseInt(values[9]);
                            moveDelay = "".equals(values[10]) ? 0L : (long) Float.parseFloat(values[10]);
                        } else {
                            endX = startX;
                            endY = startY;
                            moveDuration = duration;
                            moveDelay = 0L;
                        }
                        if (isFraction(values[0])) {
                            // Example: "0.5" gives 341, and scaleX later maps it to half of displayWidth.
                            startX *= 682.0f;
                        }
                        if (isFraction(values[1])) {
                            startY *= 438.0f;
                        }
                        if (values.length >= 8 && isFraction(values[7])) {
                            endX *= 682.0f;
                        }
                        if (values.length >= 9 && isFraction(values[8])) {
                            endY *= 438.0f;
                        }
                        TextPopup target = this.item;
                        // Lifetime stamp that the builder's callback check below compares against.
                        target.timeStamp = new TimeStamp(duration);
                        target.rotationX = rotationX;
                        target.rotationY = rotationY;
                        LayoutBuilder layoutBuilder = this.container.builder;
                        float sx = this.scaleX;
                        float sy = this.scaleY;
                        if (target.getCount() == 7) {
                            ScrollRequest scrollRequest = (ScrollRequest) target;
                            // Reference coordinates become display pixels and the deltas hold the
                            // travel distance: start 341 and end 682 with scaleX 2 give deltaX
                            // 682.
                            float x1 = startX * sx;
                            float y1 = startY * sy;
                            float x2 = endX * sx;
                            float y2 = endY * sy;
                            scrollRequest.startX = x1;
                            scrollRequest.startY = y1;
                            scrollRequest.endX = x2;
                            scrollRequest.endY = y2;
                            scrollRequest.deltaX = x2 - x1;
                            scrollRequest.deltaY = y2 - y1;
                            scrollRequest.moveDuration = moveDuration;
                            scrollRequest.delay = moveDelay;
                            // The builder keeps the stamp with the largest value and resets when
                            // it changes: a head of 3000 is replaced by 5000 but is kept against
                            // 2000.
                            TimeStamp head = layoutBuilder.callback;
                            if (head != null) {
                                TimeStamp timeStamp = target.timeStamp;
                                if (timeStamp != null && timeStamp.value > head.value) {
                                    layoutBuilder.callback = target.timeStamp;
                                    layoutBuilder.reset();
                                }
                            } else {
                                layoutBuilder.callback = target.timeStamp;
                                layoutBuilder.reset();
                            }
                        }
                        // Hands the alpha range and the lifetime to the builder.
                        this.container.builder.configure(this.item, alphaFrom, alphaTo, duration);
                        // Element 11 equal to "true", in any case, turns the shadow off.
                        if (values.length >= 12 && !TextUtils.isEmpty(values[11]) && "true".equalsIgnoreCase(values[11])) {
                            this.item.shadowColor = 0;
                        }
                        // Element 13 equal to "0" sets fixedPosition, and any other value clears
                        // it.
                        if (values.length >= 14) {
                            ((ScrollRequest) this.item).fixedPosition = "0".equals(values[13]);
                        }
                        if (values.length >= 15 && !"".equals(values[14])) {
                            // The first character is dropped and the rest is split on "L" into x,y
                            // pairs: "M10,20L30,40" gives (10,20) and (30,40).
                            String path = values[14].substring(1);
                            if (!TextUtils.isEmpty(path)) {
                                String[] segments = path.split("L");
                                if (segments.length > 0) {
                                    float[][] points = (float[][]) Array.newInstance(float.class, segments.length, 2);
                                    for (int i = 0; i < segments.length; i++) {
                                        String[] coords = segments[i].split(",");
                                        // Segments with fewer than two numbers leave their point
                                        // at 0,0.
                                        if (coords.length >= 2) {
                                            points[i][0] = Float.parseFloat(coords[0]);
                                            points[i][1] = Float.parseFloat(coords[1]);
                                        }
                                    }
                                    TextPopup pathTarget = this.item;
                                    float px = this.scaleX;
                                    float py = this.scaleY;
                                    // Path points are scaled the same way as the start and end
                                    // coordinates before the path is set.
                                    if (pathTarget.getCount() == 7 && points.length != 0 && points[0].length == 2) {
                                        for (int i = 0; i < points.length; i++) {
                                            float[] point = points[i];
                                            point[0] = point[0] * px;
                                            point[1] = point[1] * py;
                                        }
                                        ((ScrollRequest) pathTarget).setPoints(points);
                                    }
                                }
                            }
                        }
                    } else {
                        // A special entry that cannot be parsed leaves a null item, and that null
                        // is what gets added below.
                        this.item = null;
                    }
                }
                synchronized (parsedDanmakus.lock) {
                    parsedDanmakus.add(this.item);
                }
            }
        }
        return parsedDanmakus;
    }

    public DanmakuParser(String str) {
        // A "file" prefix reads the path's content and "http" fetches the response body; any other
        // string is taken as the XML itself.
        if (str.startsWith("file")) {
            str = Io.read(str);
        } else if (str.startsWith("http")) {
            try {
                // Any failure is swallowed, which leaves the URL text itself to be parsed as XML
                // below.
                str = new HttpCall(str).execute().body().string();
            } catch (Throwable unused) {
            }
        }
        this.danmu = Danmu.fromXml(str);
    }

    @Override // unnamed.LayoutStateHolder
    public final LayoutStateHolder bind(RenderContext renderContext) {
        super.bind(renderContext);
        // Maps the 682x438 reference area onto the bound one. For example, displayWidth 1364 gives scaleX
        // 2.0.
        this.scaleX = this.displayWidth / 682.0f;
        // Likewise, displayHeight 876 gives scaleY 2.0.
        this.scaleY = this.displayHeight / 438.0f;
        return this;
    }
}
