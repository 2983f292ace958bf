package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

import androidx.annotation.RequiresApi;

/** Committed content wrapped in the platform InputContentInfo (API 25+). */
@RequiresApi(25)
public final class LinkInfoApi25 {
    public final InputContentInfo info;

    public LinkInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Needs API 25 or later, because InputContentInfo does not exist below it.
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }
}
