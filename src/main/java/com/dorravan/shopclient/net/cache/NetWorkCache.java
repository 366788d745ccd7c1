/*
 * Process-wide holder of the network cache settings. getInstance creates the single instance
 * lazily under a lock. Each setter overwrites a default declared in NetWorkCacheBuilder and
 * returns this object, so calls chain, as in getInstance().setMemoryCache(120).setCache(true).
 */
package com.dorravan.shopclient.net.cache;

import java.io.File;

public class NetWorkCache extends NetWorkCacheBuilder
{
	private static NetWorkCache mInstance;

	private NetWorkCache()
	{
	}

	/**
	 * The unlocked check skips locking once the instance exists. The second check, inside the
	 * lock, stops a thread that was waiting on the lock from building a second object.
	 */
	public static NetWorkCache getInstance()
	{
		if (mInstance == null)
		{
			synchronized (NetWorkCache.class)
			{
				if (mInstance == null)
				{
					mInstance = new NetWorkCache();
				}
			}
		}
		return mInstance;
	}

	@Override
	public NetWorkCacheBuilder setDiskCache(int diskcache)
	{
		this.diskcache = diskcache;
		return this;
	}

	@Override
	public int getDiskCache()
	{
		return diskcache;
	}

	@Override
	public NetWorkCacheBuilder setMemoryCache(int memorycache)
	{
		this.memorycache = memorycache;
		return this;
	}

	@Override
	public int getMemoryCache()
	{
		return memorycache;
	}

	@Override
	public NetWorkCacheBuilder setSaveFile(File saveFile)
	{
		this.saveFile = saveFile;
		return this;
	}

	@Override
	public File getSaveFile()
	{
		return saveFile;
	}

	@Override
	public NetWorkCacheBuilder setMaxCacheSize(int maxcachesize)
	{
		this.maxCacheSize = maxcachesize;
		return this;
	}

	@Override
	public int getMaxCacheSize()
	{
		return maxCacheSize;
	}

	@Override
	public NetWorkCacheBuilder setCache(boolean iscache)
	{
		this.isCache = iscache;
		return this;
	}

	@Override
	public boolean getCache()
	{
		return isCache;
	}

}
