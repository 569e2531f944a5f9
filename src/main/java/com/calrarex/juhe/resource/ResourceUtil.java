package com.calrarex.juhe.resource;

import android.content.Context;

/**
 * Finds the SDK's resources by name, so the SDK does not depend on the app's R class.
 */
public final class ResourceUtil {

	/**
	 * Returns 0 when the app has no resource of that name and type.
	 */
	public static int getResourceId(Context context, String name, String type) {
		// Looks in the running app's package, whichever library declared the resource.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
