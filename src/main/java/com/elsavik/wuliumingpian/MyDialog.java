package com.elsavik.wuliumingpian;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

/**
 * A yes/no dialog with a title and a message; callers set the listeners of positive and negative.
 */
public class MyDialog extends Dialog {
	public Button positive;
	public Button negative;

	public MyDialog(Context context, String title, String message) {
		super(context, R.style.dialog);
		setContentView(R.layout.dialog_layout);
		((TextView) findViewById(R.id.dialog_title)).setText(title);
		((TextView) findViewById(R.id.dialog_message)).setText(message);
		positive = (Button) findViewById(R.id.yes);
		negative = (Button) findViewById(R.id.no);
	}
}
