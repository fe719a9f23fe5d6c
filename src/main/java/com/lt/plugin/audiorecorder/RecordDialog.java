/*
 * Shows live amplitude and elapsed time in a popup while recording, with Cancel and Done buttons.
 * Every dismissal is reported to the DismissListener along with whether it counts as cancelled.
 * The cancelled flag starts true and changes only when a button is clicked, so a popup dismissed
 * before any click reports a cancellation.
 */
package com.lt.plugin.audiorecorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

class RecordDialog extends BasePopupWindow
        implements View.OnClickListener, PopupWindow.OnDismissListener {

    private final ImageView amplitudeView;
    private final TextView durationView;
    private boolean cancelled = true;
    private DismissListener dismissListener;

    RecordDialog(final Context context) {
        super(context);

        final View rootView = LayoutInflater.from(context).inflate(R.layout.recorder_dialog, null);
        setContentView(rootView);
        setOnDismissListener(this);
        // The popup takes no focus and ignores outside touches, but its buttons still get clicks.
        setFocusable(false);
        setOutsideTouchable(false);
        rootView.setFocusable(true);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        rootView.findViewById(R.id.btn_done).setOnClickListener(this);
        amplitudeView = rootView.findViewById(android.R.id.progress);
        durationView = rootView.findViewById(android.R.id.text1);
    }

    @Override
    public void onClick(View v) {
        // Any click except Done counts as cancel; only Cancel and Done are wired to this listener.
        cancelled = v.getId() != R.id.btn_done;
        dismiss();
    }

    @Override
    public void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismissed(cancelled);
        }
    }

    void setAmplitude(int amplitude) {
        // maps an amplitude of 0..100 onto drawable levels 3000..9000
        amplitude = 3000 + 6000 * amplitude / 100;
        // Integer arithmetic multiplies first, e.g. 50 gives 3000 + 300000 / 100 = 6000.
        amplitudeView.getDrawable().setLevel(amplitude);
    }

    /**
     * Formats seconds as mm:ss with zero padding, e.g. 125 gives "02:05"; the minutes grow past
     * two digits, so 6000 gives "100:00".
     */
    void showDuration(final long second) {
        final long minute = second / 60;
        String display = (minute < 10 ? "0" + minute : minute)
                + ":"
                + (second % 60 < 10 ? "0" + second % 60 : second % 60);
        durationView.setText(display);
    }

    void setDismissListener(final DismissListener listener) {
        dismissListener = listener;
    }

    public interface DismissListener {
        public void onDismissed(boolean isCanceled);
    }
}
