/*
 * A progress dialog whose content view is inflated from a layout looked up by name through
 * ResourceUtil. The layout is inflated once in the constructor and attached in onCreate. dismiss
 * is guarded so the dialog is only closed while its owning Activity is still alive.
 */
package com.calrarex.juhe.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import com.calrarex.juhe.resource.ResourceUtil;

public final class LoadingDialog extends Dialog {
	private DialogCallback listener;
	private View contentView;
	private Context context;

	public LoadingDialog(Context context, int theme, DialogCallback dialogListener) {
		super(context, theme);
		listener = dialogListener;
		// The layout id is resolved at runtime from its resource name, so renaming the layout file
		// without changing this string breaks inflation.
		contentView = LayoutInflater.from(context).inflate(ResourceUtil.getResourceId(context, "calrarex_juhe_myprogressbar", "layout"), null);
		this.context = context;
	}

	@Override
	public final void dismiss() {
		// The context is cast to Activity, so callers must build this dialog with an Activity;
		// dismissing while the Activity is finishing is skipped and the dismiss call does nothing.
		if (context != null && !((Activity) context).isFinishing()) {
			super.dismiss();
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		findViewById(ResourceUtil.getResourceId(context, "text", "id"));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
