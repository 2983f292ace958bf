package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.github.tvbox.osc.bean.Result;

/** Results posted for a screen, each marked with what it answers (errorKey: a failed detail request). */
public final class KeyedLiveData extends MutableLiveData<Result> {
    public final String errorKey = "detail";

    public void postValue(String key, Result result) {
        // The key is set on the result before posting, so observers see it.
        result.key = key;
        postValue(result);
    }
}
