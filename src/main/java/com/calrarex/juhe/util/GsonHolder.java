/*
 * Lazily creates one Gson instance, shared by all callers; the lock makes concurrent first calls
 * get the same object.
 */
package com.calrarex.juhe.util;

import com.google.gson.Gson;

public final class GsonHolder
{
  private static Gson gson;
  private static Object lock = new Object();

  public static Gson getGson()
  {
	  synchronized(lock){
		  if (gson == null)
			  gson = new Gson();
		  return gson;
	  } 
  }
}
