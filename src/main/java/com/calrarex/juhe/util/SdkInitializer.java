/*
 * Exposes a static init entry point that takes a Context.
 */
package com.calrarex.juhe.util;

import android.content.Context;

public final class SdkInitializer
{
	public static void init(Context appCtx)
  {
  }
}
