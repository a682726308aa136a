package com.zaldeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import cn.jpush.android.api.JPushInterface;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: runs the app under Robolectric and does JavaScript's part, taking the calls of
 * -Dcalls="Module.method(args); ..." and printing what reaches JavaScript and the screen.
 * -Doffline=true takes the network away; -Dnotification=JSON opens a push notification at the end.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private int toasts;
    /**
     * How many toasts and dialogs were already printed, so report shows only new ones.
     */
    private int dialogs;

    @Test
    public void run() throws Exception {
        // Sends logs to standard output so the run shows what the fakes record.
        ShadowLog.stream = System.out;
        MainActivity activity = AppHost.start();
        // Only the value "true", in any case, turns this on.
        if (Boolean.getBoolean("offline")) {
            // No active network makes the device look offline.
            shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // Splits on ';' only outside quotes and brackets, so JSON arguments keep theirs; empty
        // entries such as "a;;b" are skipped.
        for (String call : split(System.getProperty("calls", ""), ';')) {
            if (!call.isEmpty()) {
                System.out.println("> " + call);
                invoke(call);
            }
        }
        String notification = System.getProperty("notification");
        if (notification != null) {
            System.out.println("> the user opens a notification " + notification);
            // Opened after all calls, so a callback registered by an earlier openMsg call can
            // receive it.
            JPushInterface.openNotification(activity, notification);
            report();
        }
    }

    private void invoke(final String call) throws Exception {
        // Expects Module.method(args): the module is the text before the first '.', the method
        // runs up to the first '('.
        int dot = call.indexOf('.');
        int open = call.indexOf('(');
        NativeModule module = AppHost.module(call.substring(0, dot));
        // Arguments run to the last ')' and split at commas outside quotes and brackets.
        List<String> args = split(call.substring(open + 1, call.lastIndexOf(')')), ',');
        for (Method method : module.getClass().getMethods()) {
            // Every @ReactMethod with that name is invoked, and all of them take from the same
            // args list.
            if (method.getName().equals(call.substring(dot + 1, open)) && method.isAnnotationPresent(ReactMethod.class)) {
                List<Object> values = new ArrayList<>();
                // Parameters are filled in declaration order; Callback and Promise get printing
                // stubs, the rest take the next argument.
                for (Class<?> type : method.getParameterTypes()) {
                    if (type == Callback.class) {
                        values.add((Callback) result -> System.out.println("callback" + Arrays.deepToString(result)));
                    } else if (type == Promise.class) {
                        values.add(new Promise() {
                            public void resolve(Object value) {
                                System.out.println("promise resolved: " + value);
                            }

                            public void reject(String code, String message) {
                                System.out.println("promise rejected: " + code + " " + message);
                            }
                        });
                    } else {
                        // Too few arguments make remove(0) throw IndexOutOfBoundsException.
                        String arg = args.remove(0);
                        // int is parsed; any other type gets the string with one leading and one
                        // trailing quote removed, so 'abc' becomes abc.
                        values.add(type == int.class ? (Object) Integer.parseInt(arg) : arg.replaceAll("^['\"]|['\"]$", ""));
                    }
                }
                method.invoke(module, values.toArray());
            }
        }
        // Gives background work 300 ms to post its results before reporting.
        Thread.sleep(300);
        report();
    }

    private void report() {
        for (Intent intent : AppHost.settle()) {
            System.out.println("activity started: " + intent);
        }
        // Only the latest toast prints, once per report, so two toasts from one call print as one.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (; dialogs < shown.size(); dialogs++) {
            // Each shown dialog must be an AlertDialog with both buttons, or this throws.
            AlertDialog dialog = (AlertDialog) shown.get(dialogs);
            System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " ["
                    + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                    + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
        }
    }

    /** Splits at the separator outside quotes and brackets. */
    private static List<String> split(String text, char separator) {
        List<String> parts = new ArrayList<>();
        int depth = 0;
        char quote = 0;
        StringBuilder part = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (quote != 0) {
                // Inside quotes only the same quote ends them; brackets and separators there are
                // plain text.
                quote = c == quote ? 0 : quote;
            } else if (c == '\'' || c == '"') {
                quote = c;
            } else if (c == '(' || c == '{' || c == '[') {
                depth++;
            } else if (c == ')' || c == '}' || c == ']') {
                // A stray closer drives depth below 0, and no separator splits until it returns to
                // 0.
                depth--;
            } else if (c == separator && depth == 0) {
                // The separator is not kept; parts are trimmed.
                parts.add(part.toString().trim());
                part.setLength(0);
                continue;
            }
            part.append(c);
        }
        // A blank last part is dropped: "a;" gives [a] and "" gives [].
        if (part.toString().trim().length() > 0) {
            parts.add(part.toString().trim());
        }
        return parts;
    }
}
