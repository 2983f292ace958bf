/*
 * Base fragment that holds back loadData until the fragment is first shown to the user. It merges
 * several signals into onUserVisible: setUserVisibleHint, onHiddenChanged, onResume, onPause and
 * onViewCreated. onUserVisible keeps isVisibleToUser up to date. On the first showing it registers
 * with EventBus and calls loadData. It then pushes the new state down to shown child
 * LazyLoadFragments. A child cannot become visible while its parent LazyLoadFragment is not.
 * Subclasses supply the layout through createBinding and the loading through loadData, and may
 * override onVisible and refresh.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.kingja.loadsir.core.LoadService;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LazyLoadFragment<T extends LayoutHolder> extends Fragment {
    public LayoutHolder binding;
    public View rootView;
    public boolean isViewCreated;
    public boolean isVisibleToUser;
    /**
     * Stays true until the first showing. It decides both the one-time loadData call and whether
     * onCreateView registers with EventBus again.
     */
    public boolean isFirstVisible;
    public Context context;
    public FragmentActivity activity;
    public LoadService loadService;

    public LazyLoadFragment() {
        this.rootView = null;
        this.isViewCreated = false;
        this.isVisibleToUser = false;
        this.isFirstVisible = true;
    }

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        this.context = ctx;
        this.activity = this.requireActivity();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across onDestroyView, so createBinding runs once per instance and
        // a recreated view reuses the same hierarchy.
        if (this.rootView == null) {
            this.rootView = this.createBinding(inflater, container).getRoot();
        }

        this.isViewCreated = true;
        // A view made again after onDestroyView registers again for the events it dropped there.
        if (!this.isFirstVisible) {
            EventBus.getDefault().register(this);
        }
        return this.rootView;
    }

    public abstract LayoutHolder createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void loadData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every destroyed view unregisters. It registers again either on the first showing or in
        // onCreateView when the view is recreated.
        EventBus.getDefault().unregister(this);
        this.isViewCreated = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
    }

    public final View findView(int viewId) {
        // Returns null until onCreateView has set the root view.
        return this.rootView != null ? this.rootView.findViewById(viewId) : null;
    }

    public final void openActivity(Class clazz) {
        Intent intent = new Intent(this.context, clazz);
        this.startActivity(intent);
    }

    public final void openActivityWithExtras(Class clazz, Bundle bundle) {
        Intent intent = new Intent(this.context, clazz);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once the view exists and when the hint differs from the tracked state. For
        // example, a true hint while the fragment is already visible does nothing.
        if (this.isViewCreated && (isVisibleToUser && !this.isVisibleToUser || !isVisibleToUser && this.isVisibleToUser)) {
            this.onUserVisible(isVisibleToUser);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being hidden maps to not visible, and being shown again maps to visible. The parent
        // check in onUserVisible can still block becoming visible.
        this.onUserVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores visibility on resume for a fragment that was shown before, is not hidden, and
        // has a true hint. onViewCreated covers the very first showing.
        if (!this.isFirstVisible && !this.isHidden() && !this.isVisibleToUser && this.getUserVisibleHint()) {
            this.onUserVisible(true);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing a visible fragment marks it not visible, which lets the next onResume pass its
        // checks again.
        if (this.isVisibleToUser && this.getUserVisibleHint()) {
            this.onUserVisible(false);
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first visibility check happens once the view exists. A hidden fragment, or one whose
        // hint is false, waits for a later signal.
        if (!this.isHidden() && this.getUserVisibleHint()) {
            this.onUserVisible(true);
        }

    }

    public final void onUserVisible(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Becoming visible is refused while the parent LazyLoadFragment is not visible.
            // Becoming hidden always goes through.
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment instanceof LazyLoadFragment) {
                LazyLoadFragment lazyLoadFragment = (LazyLoadFragment) parentFragment;
                if (!lazyLoadFragment.isVisibleToUser) {
                    return;
                }
            }
        }

        // Repeated calls with the same value change nothing and are not passed to children.
        if (this.isVisibleToUser != isVisibleToUser) {
            this.isVisibleToUser = isVisibleToUser;
            if (isVisibleToUser) {
                // loadData runs once per instance; events are registered here the first time
                // (onCreateView registers them again for a view made again).
                if (this.isFirstVisible) {
                    this.isFirstVisible = false;
                    EventBus.getDefault().register(this);
                    this.loadData();
                }

                this.onVisible();
                this.dispatchUserVisibleHint(true);
            } else {
                this.dispatchUserVisibleHint(false);
            }
        }

    }

    /**
     * Runs on every showing, after loadData on the first one.
     */
    public void onVisible() {
    }

    public final void dispatchUserVisibleHint(boolean isVisible) {
        FragmentManager fragmentManager = this.getChildFragmentManager();
        List fragments = fragmentManager.getFragments();
        if (fragments != null) {
            Iterator iterator = fragments.iterator();

            while (iterator.hasNext()) {
                Fragment fragment = (Fragment) iterator.next();
                // Only children that are LazyLoadFragments, not hidden and with a true hint get
                // the update. Each then applies its own parent check and passes it on to its own
                // children.
                if (fragment instanceof LazyLoadFragment && !fragment.isHidden() && fragment.getUserVisibleHint()) {
                    ((LazyLoadFragment) fragment).onUserVisible(isVisible);
                }
            }
        }

    }
}
