package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A home category grid's data: the page being fetched (pageData) and each fetch's outcome
 * (stateData: a {@link SiteApi.Page}, or the exception of a failed fetch). Fetches run one at a
 * time on executor.
 */
public class GridViewModel extends ViewModel {
    public final MutableLiveData<Integer> pageData = new MutableLiveData<>();
    public final MutableLiveData<Object> stateData = new MutableLiveData<>();
    /**
     * One thread, so fetches finish in submit order and a later page never lands first.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCleared() {
        // Drops queued fetches and interrupts a running one when the view model goes away.
        executor.shutdownNow();
    }
}
