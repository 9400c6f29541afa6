/*
 * Stateless static helpers shared by the screens: a connectivity check, showing and hiding the
 * soft keyboard, a coloured toast that flies in, and a one-button message dialog. Each helper
 * works against the Context or Activity it is given. The dialog helper returns a dialog that is
 * already showing, so the caller can replace its button listener or dismiss it.
 */
package com.briretor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.briretor.R;
import com.github.johnpersano.supertoasts.SuperToast;

/**
 * Network check, keyboard, toast and dialog helpers shared by the screens.
 */
public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, so the null check comes first
        // and yields false. A network that is still connecting also yields false.
        return info != null && info.isConnected();
    }

    /**
     * Shows a SuperToast on the given background colour for the given time, flying in.
     */
    public static void flyingSuperToast(Context context, String message, int color, int millis) {
        SuperToast superToast = new SuperToast(context);
        superToast.setAnimations(SuperToast.Animations.FLYIN);
        superToast.setDuration(millis);
        superToast.setText(message);
        superToast.getView().setBackgroundColor(color);
        superToast.show();
    }

    public static void showKeyboard(View view, Context context) {
        // Focus is requested first because the input method shows only for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view supplies only its window token, so any view attached to that window works.
        // Flags 0 hide the keyboard however it was shown.
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows a message with one button, R.id.btnCustomAlertOK, which dismisses the dialog until the
     * caller sets its own listener.
     */
    public static Dialog getMessageDialogWithOneAction(String message, String buttonText, Activity activity) {
        final Dialog dialog = new Dialog(activity);
        // Must come before setContentView, since window features cannot be requested once content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_message_dialog);
        ((TextView) dialog.findViewById(R.id.txtCustomAlertMessage)).setText(message);
        Button button = (Button) dialog.findViewById(R.id.btnCustomAlertOK);
        button.setText(buttonText);
        // Default listener. A caller that sets its own replaces this one and must then dismiss the
        // dialog itself.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
