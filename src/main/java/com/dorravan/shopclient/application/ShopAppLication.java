/*
 * Sets up process-wide state before any activity runs. onCreate keeps this instance in the static
 * mContext, configures logging and the share library, points the HTTP cache at an internal folder,
 * then initializes Universal Image Loader and the HttpUtils cache settings. The public static
 * isOnline flag is read by ConnectConstants to choose between the public and test hosts.
 * getContext and getApplication give static access to the same instance.
 */
package com.dorravan.shopclient.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.dorravan.shopclient.errors.CrashHandler;
import com.dorravan.shopclient.net.http.HttpUtils;
import com.dorravan.shopclient.utils.GlobalUM;
import com.dorravan.shopclient.utils.LogUtils;
import com.umeng.socialize.Config;
import com.umeng.socialize.utils.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShopAppLication extends Application {

    private static final String TAG = "ShopAppLication";
    private static File httpCacheDirectory = null;
    private static boolean isCache = true;
    private static int maxAge = 60;
    /**
     * 60 * 60 * 24 * 28 = 2,419,200, four weeks counted in seconds; passed to setDiskCache.
     */
    private static int maxStale = 60 * 60 * 24 * 28;// 4周
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, passed to setMaxCacheSize.
     */
    private static int maxCacheSize = 30 * 1024 * 1024;
    public static Context mContext;
    /***
     * 用于表示版本信息线上或者测试
     */
    public static boolean isOnline = true;
    public List<Activity> modifyPasswordActivities = new ArrayList<>();
    private File cacheDir;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getContext and getApplication return this instance for the rest
        // of the process; they return null before onCreate runs.
        mContext = this;
        Log.LOG = true;
        GlobalUM.platformConfig();
        LogUtils.setAppTAG(TAG);
        LogUtils.setFullClassName(false);
        LogUtils.setLogLevel(android.util.Log.VERBOSE);
        // Must be set before initNetWorkCache, which hands this folder to setSaveFile; it sits
        // under the app's internal cache directory.
        httpCacheDirectory = new File(getCacheDir(), "netWorkCache");

        initImageLoader();
        initNetWorkCache();
        Config.dialogSwitch = false;
    }

    private void initCrash() {
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(this);
    }


    public static Context getContext() {
        return mContext;
    }

    private void initImageLoader() {
        cacheDir = StorageUtils.getOwnCacheDirectory(getApplicationContext(), "ShopClient/ImageLoader/Cache");

        // The configuration uses three loader threads at priority NORM_PRIORITY - 2 (5 - 2 = 3),
        // and LIFO order so the newest request is served first. It adds a frequency-limited memory
        // cache of 2 MB (2,097,152 bytes), MD5-named cache files in cacheDir, and a 5 s connect
        // and 30 s read timeout.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(480, 800) // 内存缓存文件的最大长宽
                .threadPoolSize(3)      //线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024)
                .diskCacheSize(50 * 1024 * 1024)  //50M SD卡中配置缓存的最大大小
                .discCacheFileNameGenerator(new Md5FileNameGenerator())// 将保存的时候的URI名称用MD5 加密
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .diskCacheFileCount(100)
                .discCache(new UnlimitedDiskCache(cacheDir))//自定义缓存路径
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this, 5 * 1000, 30 * 1000))
                .writeDebugLogs()
                .build();

        // Must run before any ImageLoader display call, because the library refuses to load images
        // until init has been given a configuration.
        ImageLoader.getInstance().init(config);
    }

    private void initNetWorkCache() {
        // 初始化相关配置信息
        HttpUtils.cacheConfiguration()
                .setCache(isCache)
                .setDiskCache(maxStale)
                .setMaxCacheSize(maxCacheSize)
                .setMemoryCache(maxAge)
                .setSaveFile(httpCacheDirectory);

    }


    public static Context getApplication() {
        return mContext;
    }


}
