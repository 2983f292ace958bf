/*
 * Adapts a platform LocaleList to LocaleListInterface by forwarding every call, including hashCode
 * and toString, to the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import androidx.core.util.ObjectsCompat;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListInterface {
    public final LocaleList localeList;

    public LocaleListWrapper(Object obj) {
        // Any argument that is not a LocaleList throws ClassCastException here.
        this.localeList = (LocaleList) obj;
    }

    @Override // unnamed.LocaleListInterface
    public final String getLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }

    @Override // unnamed.LocaleListInterface
    public final Object unwrap() {
        return this.localeList;
    }

    /**
     * Compares the unwrapped objects, so two wrappers around equal lists are equal, matching the
     * delegated hashCode. The argument is cast to LocaleListInterface first.
     */
    @Override
    public final boolean equals(Object obj) {
        LocaleList localeList = this.localeList;
        return ObjectsCompat.equals(((LocaleListInterface) obj).unwrap(), localeList);
    }

    @Override // unnamed.LocaleListInterface
    public final Locale get(int index) {
        return this.localeList.get(index);
    }
}
