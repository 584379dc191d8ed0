/*
 * Sets up process-wide state when the app starts: a static context and event bus, the
 * current-activity tracker, the Fresco image pipeline, the database and a crash handler. Static
 * getters then give other code the bus, the site id, this install's ad id and the Android ID.
 * These getters read mContext or bus, so they work only after onCreate has run.
 */
package com.bravanix.forum;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.util.UUID;

import app.base.util.AppUtils;
import common.core.database.DbUtils;
import common.core.util.storage.SpHelper;
import de.greenrobot.event.EventBus;

public class MyApplication extends Application {
    public static Context mContext;
    private static EventBus bus;

    public static EventBus getBus() {
        return bus;
    }

    /** The forum's site id at the cloud-ad server (a resource). */
    public static int getSiteId() {
        return mContext.getResources().getInteger(R.integer.site_id);
    }

    /** This install's id at the cloud-ad server: made once, then kept in the settings. */
    public static String getCloudAdUuid() {
        String uuid = SpHelper.getInstance().getString("cloud_ad_uuid", "");
        // An empty stored value means no id has been made yet, so the first call creates and
        // stores one and every later call returns that same one.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SpHelper.getInstance().putString("cloud_ad_uuid", uuid);
        }
        return uuid;
    }

    /** The device's Android ID. */
    public static String getAndroidId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so the static getters can be used as soon as onCreate has
        // started.
        mContext = this;
        bus = new EventBus();
        AppUtils.trackCurrentActivity(this);
        // Fresco is told to keep image memory in Java buffers and to use its Java transcoder, with
        // its native code disabled.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build(), null, false);
        DbUtils.init(this);
        // On any uncaught exception, from any thread, the error text and its top stack frame go to
        // ShowErrorActivity in a new, cleared task. The thread's name is sent instead when the
        // trace is empty. The process is then killed so that the failed state does not carry on.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            StackTraceElement[] trace = e.getStackTrace();
            Intent intent = new Intent(this, ShowErrorActivity.class);
            intent.putExtra("error", e.toString());
            intent.putExtra("location", trace.length > 0 ? trace[0].toString() : thread.getName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            Process.killProcess(Process.myPid());
        });
    }
}
