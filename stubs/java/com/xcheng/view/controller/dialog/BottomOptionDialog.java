/*
 * Stand-in for com.xcheng.view.controller.dialog.BottomOptionDialog: a dialog at the bottom of the
 * screen with one row per option; a tap closes it and tells the listener which one.
 */
package com.xcheng.view.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class BottomOptionDialog {
    private BottomOptionDialog() {
    }

    public static final class Builder {
        private final Context context;
        private String[] optionTexts = {};
        private int optionTextColor = Color.BLACK;
        private int optionHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private SimpleSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder optionTexts(String... texts) {
            optionTexts = texts;
            return this;
        }

        public Builder optionTextColor(int color) {
            optionTextColor = color;
            return this;
        }

        public Builder optionHeight(int height) {
            optionHeight = height;
            return this;
        }

        public Builder onSelectListener(SimpleSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog show() {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout options = new LinearLayout(context);
            options.setOrientation(LinearLayout.VERTICAL);
            options.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < optionTexts.length; i++) {
                final int pos = i;
                TextView option = new TextView(context);
                option.setText(optionTexts[i]);
                option.setTextColor(optionTextColor);
                option.setTextSize(17);
                option.setGravity(Gravity.CENTER);
                option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) listener.onOptionSelect(v, pos);
                    }
                });
                options.addView(option, ViewGroup.LayoutParams.MATCH_PARENT, optionHeight);
            }
            dialog.setContentView(options);
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
            return dialog;
        }
    }
}
