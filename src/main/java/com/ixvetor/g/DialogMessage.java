package com.ixvetor.g;

/**
 * What one of GActivity's handler dialogs shows: the input dialog uses all four, the message
 * dialog only text.
 */
class DialogMessage {
	/**
	 * Unset fields stay null, or 0 for maxinput.
	 */
	public String title;
	public String tip;
	public String text;
	public int maxinput;
}
