/*
 * Shows a foreground media-style notification describing what is playing and offering playback
 * buttons. startNotification stores the text, host activity and controller in static fields and
 * then starts the service. onStartCommand posts the notification, asks the controller to refresh
 * its state and loads an optional cover image. The shared text holds up to three "&&"-separated
 * parts: the content text, the episode or source name, and an image URL. EventBus refresh events
 * rebuild the notification when the text or the pause timer changes, and onDestroy resets the
 * static fields.
 */
package com.github.tvbox.osc.server;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.github.tvbox.osc.R;
import com.github.tvbox.osc.base.App;
import com.github.tvbox.osc.player.controller.BaseController;
import com.github.tvbox.osc.player.controller.VodController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.RefreshEvent;
import unnamed.NotificationHelper;
import unnamed.Checks;
import unnamed.NotificationImageTarget;
import unnamed.LiveSourceConfig;

public class NotificationService extends Service {

    public static BaseController currentController;
    public static Activity hostActivity;
    /**
     * Split on "&&", this default yields two parts, because Java's split drops trailing empty
     * strings, so no image URL is loaded for it.
     */
    public static String notificationText = "宝盒&&第一集&&";
    public Bitmap largeIcon = null;

    /**
     * Milliseconds left before playback pauses, set by type-34 events; zero means no countdown is
     * shown.
     */
    public long remainingMillis = 0;

    /**
     * The static fields are assigned before the start request because onStartCommand and
     * buildNotification read them.
     */
    public static void startNotification(Activity activity, BaseController controller, String text) {
        notificationText = text;
        hostActivity = activity;
        currentController = controller;
        Intent intent = new Intent(App.context, NotificationService.class);
        LiveSourceConfig.startServiceCompat(App.context, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);

        // 创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26; this id must match the one given to the builder,
            // and low importance keeps the notification silent.
            NotificationChannel notificationChannel = new NotificationChannel("TVBoxChannelId", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public void onDestroy() {
        notificationText = "宝盒&&第一集&&";
        hostActivity = null;
        currentController = null;
        EventBus.getDefault().unregister(this);
        NotificationHelper notificationHelper = new NotificationHelper(this);
        // Cancels id 1 with no tag, the id used by startForeground; stopForeground(true) also
        // removes the notification.
        notificationHelper.notificationManager.cancel(null, 1);
        stopForeground(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 读取图标资源
        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);

        // 获取通知消息
        Notification notification = buildNotification();
        startForeground(1, notification);

        currentController.refreshState();

        // 图片加载
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String[] strings = notificationText.split("&&");
        String url = null;
        // A URL is taken only when a third part exists, e.g. "a&&b&&c" gives "c".
        if (strings.length > 2) {
            url = strings[2];
        }
        if (!TextUtils.isEmpty(url)) {
            RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(url)
                    .override(300, 300) // 设置图像尺寸
                    .transform(new CircleCrop(), new RoundedCorners(15))
                    .placeholder(R.drawable.app_icon) // 设置默认图标
                    .error(R.drawable.app_icon); // 设置加载失败图标
            NotificationImageTarget notificationImageTarget = new NotificationImageTarget(this, mainHandler);
            request.into(notificationImageTarget);
        }

        // With START_NOT_STICKY, the system does not recreate the service after killing it unless
        // a new start request arrives.
        return START_NOT_STICKY;
    }

    /**
     * Using the action as the request code gives each button its own PendingIntent.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing one, and setPackage keeps the
     * VOD_CONTROL broadcast within this app.
     */
    public static PendingIntent createActionIntent(int action) {
        Intent actionIntent = new Intent("VOD_CONTROL")
                .putExtra("action", action) // 保存动作信息
                .setPackage(App.context.getPackageName());
        return PendingIntent.getBroadcast(App.context, action, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public final Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TVBoxChannelId");
        builder.setPriority(1); // 高优先级
        builder.setSmallIcon(R.drawable.app_icon); // 通知栏小图标
        MediaStyle mediaStyle = new MediaStyle();
        // Indices follow the order of the addAction calls (0 Previous, 1 Play/Pause, 2 Next, 3
        // Stop, 4 Time), so the compact view shows Play/Pause, Stop and Time.
        mediaStyle.setShowActionsInCompactView(1, 3, 4); // 紧凑视图中显示的按钮
        builder.setStyle(mediaStyle); // 作为媒体播放器通知
        // The label reads as episode wording for a VodController and as source wording otherwise.
        builder.setSubText((currentController instanceof VodController ? "当前剧集: " : "当前源: ") + notificationText.split("&&")[1]);

        builder.setLargeIcon(largeIcon); // 通知的大图标
        PendingIntent contentIntent = PendingIntent.getActivity(this, 1,
                new Intent(this, hostActivity.getClass()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent); // 点击通知回到发起播放的界面

        // 添加控制按钮
        builder.addAction(R.drawable.v_prev, "Previous", createActionIntent(0));
        String text = notificationText.split("&&")[0];
        if (currentController.isPlaying()) {
            if (remainingMillis != 0) {
                // Rounds up to whole minutes: 90000 ms gives 89999/60000 + 1 = 2, and exactly
                // 60000 ms gives 1; the max clamps large negative values to 0.
                long minutesLeft = Math.max(0, (remainingMillis - 1) / 60000 + 1);
                text = Checks.formatRemaining(Checks.beforeMarker(text, "("), minutesLeft, "分钟后暂停)");
            }
            builder.addAction(R.drawable.v_pause, "Pause", createActionIntent(1));
            builder.setContentText(text);
        } else {
            builder.addAction(R.drawable.v_play, "Play", createActionIntent(1));
            builder.setContentText("暂停播放: " + text);
        }
        builder.addAction(R.drawable.v_next, "Next", createActionIntent(2));
        builder.addAction(R.drawable.v_stop, "Stop", createActionIntent(3));
        builder.addAction(R.drawable.v_time, "Time", createActionIntent(4));

        return builder.build();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshEvent message) {
        // Type 33 replaces the shared text and type 34 sets the pause countdown. Both repost the
        // notification only when POST_NOTIFICATIONS is granted; otherwise just the stored value
        // changes.
        if (message.type == 33) {
            if (message.data != null) {
                notificationText = message.data.toString();
            }
            if (LiveSourceConfig.checkPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            new NotificationHelper(this).show(buildNotification());
        }
        if (message.type == 34) {
            if (message.data != null) {
                // parseLong throws NumberFormatException if the data is not a plain integer
                // string.
                remainingMillis = Long.parseLong(message.data.toString());
            }
            if (LiveSourceConfig.checkPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            new NotificationHelper(this).show(buildNotification());
        }
    }

}
