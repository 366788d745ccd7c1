/*
 * Holds the cache settings with their defaults and declares a setter and getter for each, which
 * NetWorkCache implements.
 */
package com.dorravan.shopclient.net.cache;

import com.dorravan.shopclient.application.ShopAppLication;

import java.io.File;

/**
 * The defaults work out to 28 days of disk caching (2,419,200 s) and a 31,457,280-byte limit (30
 * MiB). saveFile is computed when an instance is created, so ShopAppLication's context must
 * already be available then.
 */
public abstract class NetWorkCacheBuilder {

	/**是否加入缓存 true:不会进行加入磁盘缓存 false：则允许加入磁盘缓存 */
	protected boolean isCache = false;
	/**最大内存缓存，单位为s */
	protected int memorycache = 60;
	/**最大磁盘缓存，单位为s */
	protected int diskcache = 60 * 60 * 24 * 28;
	/**最大磁盘空间 单位为字节*/
	protected int maxCacheSize = 30 * 1024 * 1024;
	/**保存路径*/
	protected File saveFile = new File(ShopAppLication.getContext().getCacheDir(), "netWorkCache");

	public abstract NetWorkCacheBuilder setDiskCache(int diskcache);
	public abstract int getDiskCache();
	public abstract NetWorkCacheBuilder setMemoryCache(int memorycache);
	public abstract int getMemoryCache();
	public abstract NetWorkCacheBuilder setSaveFile(File saveFile);
	public abstract File getSaveFile();
	public abstract NetWorkCacheBuilder setMaxCacheSize(int maxcachesize);
	public abstract int getMaxCacheSize();
	public abstract NetWorkCacheBuilder setCache(boolean iscache);
	public abstract boolean getCache();
}
