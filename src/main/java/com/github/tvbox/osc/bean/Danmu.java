package com.github.tvbox.osc.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A danmaku XML (rows {@code <d p="time,mode,size,color,...">text</d>}); texts are kept as written (escaped). */
public class Danmu {
    /**
     * Non-greedy with DOTALL, so each row ends at its first closing tag and its text may span
     * lines. Rows with other attributes before p do not match.
     */
    private static final Pattern ROW = Pattern.compile("<d\\s+p=\"([^\"]*)\"\\s*>(.*?)</d>", Pattern.DOTALL);
    private final List<Data> data = new ArrayList<>();

    public static Danmu fromXml(String xml) {
        Danmu danmu = new Danmu();
        // Null XML gives an empty list.
        Matcher m = ROW.matcher(xml == null ? "" : xml);
        while (m.find()) danmu.data.add(new Data(m.group(1), m.group(2)));
        return danmu;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private final String param;
        private final String text;

        public Data(String param, String text) {
            this.param = param;
            this.text = text;
        }

        public String getParam() {
            return param;
        }

        public String getText() {
            return text;
        }
    }
}
