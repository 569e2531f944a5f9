/*
 * An empty interface that LoadingDialog accepts and stores as its listener type.
 */
package com.calrarex.juhe.dialog;

public interface DialogCallback
{
}
