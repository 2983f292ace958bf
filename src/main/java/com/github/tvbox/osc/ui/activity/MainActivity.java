package com.github.tvbox.osc.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Cache;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.BaseActivity;
import com.github.tvbox.osc.bean.MovieSort;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import unnamed.AudioPresets;
import unnamed.ChannelRepository;
import unnamed.ClickActionListener;
import unnamed.RefreshEvent;
import unnamed.GridFragment;
import unnamed.LiveSourceConfig;
import unnamed.MainBinding;
import unnamed.MainPageChangeListener;
import unnamed.SearchPage;
import unnamed.SiteApi;
import unnamed.ToastHelper;

/**
 * The launcher screen: page 0 is home (a tab per category of the home site, each a GridFragment),
 * page 1 holds the buttons that open the other screens; the bottom navigation switches them.
 */
public class MainActivity extends BaseActivity {

    /** The page last chosen in the bottom navigation. */
    public static int selectedTab;
    /** What home was loaded with: the home site setting, config url, home source and DoH index. */
    public String homeSite;
    /**
     * refresh compares "api_url" with homeUrl to tell whether the source in use changed since home
     * was loaded.
     */
    public String homeUrl;
    public Integer homeSourceId;
    public Integer homeTabIndex;

    /**
     * One thread, so home loads and wallpaper downloads run in the order they were asked for.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        View root = inflater.inflate(R.layout.activity_main, null);
        setContentView(root);
        // pages[0] is home and pages[1] holds the screen buttons; the pager shows them in that
        // order.
        MainBinding main = new MainBinding(root, inflater.inflate(R.layout.page_home, null), inflater.inflate(R.layout.page_my, null));
        binding = main;
        View[] pages = main.pages;
        main.mainPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's view is also its key object, so identity is the test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A view has one parent: destroyItem must remove it before the pager adds it
                // again.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        main.mainPager.addOnPageChangeListener(new MainPageChangeListener(this));
        main.bottomNavigation.setOnItemSelectedListener(item -> {
            // A menu item's order is its page index, so the menu order must match pages.
            selectedTab = item.getOrder();
            main.mainPager.setCurrentItem(selectedTab);
            return true;
        });
        // buttons and screens are parallel: the button at index i opens the screen at index i.
        int[] buttons = {R.id.btnApi, R.id.btnSearch, R.id.btnCollect, R.id.btnDrive, R.id.btnBackup, R.id.btnLive, R.id.btnSetting};
        Class<?>[] screens = {ApiActivity.class, SearchPage.class, CollectActivity.class, DriveActivity.class, BackupActivity.class, LivePlayActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // A local per iteration, so each listener opens its own screen.
            Class<?> screen = screens[i];
            main.pages[1].findViewById(buttons[i]).setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
        main.pages[1].findViewById(R.id.btnHistory).setOnClickListener(new ClickActionListener(this, 12));
        EventBus.getDefault().register(this);
        reloadHome();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        loader.shutdownNow();
        super.onDestroy();
    }

    /**
     * Loads the config of the source in use ("api_url") and the home site's categories, then shows
     * one tab each. A failure leaves the empty home with a toast.
     */
    public void reloadHome() {
        // The values are recorded before loading, so refresh can compare against them even if the
        // load fails.
        String url = Cache.get("api_url", "");
        homeUrl = url;
        homeSite = Cache.get("home_site", "");
        homeSourceId = LiveSourceConfig.getHomeSourceId();
        homeTabIndex = AudioPresets.getCurrentDohIndex();
        // Clears the old tabs at once and shows the loading text while the worker runs.
        showSorts(null, getString(R.string.home_loading));
        loader.execute(() -> {
            try {
                ChannelRepository.get().loadConfig(url);
                // A config without a home site ends in the failure path with this message.
                if (ChannelRepository.get().getHomeSite() == null) throw new IOException(getString(R.string.home_no_site));
                MovieSort sort = SiteApi.categories(ChannelRepository.get().getHomeSite());
                runOnUiThread(() -> showSorts(sort, getString(R.string.home_empty)));
            } catch (IOException | RuntimeException e) {
                runOnUiThread(() -> {
                    showSorts(null, getString(R.string.home_empty));
                    // No toast when no "api_url" is set; the empty home is shown without one.
                    if (!url.isEmpty()) ToastHelper.showToast(e.getMessage());
                });
            }
        });
    }

    private void showSorts(MovieSort sort, String emptyText) {
        MainBinding main = (MainBinding) binding;
        // A null sort means no tabs, so getItem and getPageTitle are never called and never read
        // the null sort.
        int count = sort == null ? 0 : sort.sortList.size();
        main.homeEmpty.setText(emptyText);
        main.homeEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
        // A new adapter on every call replaces the previous tabs and their fragments.
        main.sortPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public int getCount() {
                return count;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                GridFragment fragment = new GridFragment();
                fragment.sortData = sort.sortList.get(position);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return sort.sortList.get(position).name;
            }
        });
        // Rebuilds the tabs from the pager's page titles.
        main.sortTabs.setupWithViewPager(main.sortPager);
    }

    /**
     * Home reloads when the source in use changed (21, 25, 36); 22 sets the wallpaper from a URL; 3
     * (the web remote's search) opens the search screen on the word; 9 (the web remote's push)
     * plays the URL in the full-screen player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent event) {
        // The source events reload home only when "api_url" differs from homeUrl. Otherwise the
        // event matches no branch and nothing happens.
        if ((event.type == 21 || event.type == 25 || event.type == 36) && !Cache.get("api_url", "").equals(homeUrl)) {
            reloadHome();
        } else if (event.type == 3) {
            Bundle bundle = new Bundle();
            bundle.putString("title", String.valueOf(event.data));
            jumpActivity(SearchPage.class, bundle);
        } else if (event.type == 9) {
            Bundle bundle = new Bundle();
            bundle.putString("url", String.valueOf(event.data));
            jumpActivity(PlayActivity.class, bundle);
        } else if (event.type == 22 && event.data != null) {
            String url = event.data.toString();
            loader.execute(() -> {
                try (Response response = OkHttp.client().newCall(new Request.Builder().url(url).build()).execute()) {
                    BitmapDrawable wallpaper = new BitmapDrawable(getResources(), BitmapFactory.decodeStream(response.body().byteStream()));
                    runOnUiThread(() -> getWindow().setBackgroundDrawable(wallpaper));
                } catch (IOException | RuntimeException e) {
                    runOnUiThread(() -> ToastHelper.showToast(e.getMessage()));
                }
            });
        }
    }
}
