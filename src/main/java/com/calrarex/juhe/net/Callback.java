package com.calrarex.juhe.net;

/**
 * Result of a request to the union server, delivered on the main thread.
 */
public interface Callback {

	/** The reply's Data, for Code 0. */
	public void onSuccess(Object result);

	/** The reply's Code and Message, or -1 when the server could not be reached or read. */
	public void onFailure(int code, String message);

}
