package com.zaldeto.commonUtils;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;

import com.zaldeto.AppHost;
import com.zaldeto.AppTest;
import com.zaldeto.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class CommonModuleTest extends AppTest {

    private CommonModule module() {
        return AppHost.module("CommonUtilsModule");
    }

    @Test
    public void networkCheckResolvesOnline() {
        module().isNetworkMethod(promise);
        // Online resolves with null.
        assertEquals(Arrays.asList("resolved null"), results);
    }

    @Test
    public void networkCheckOfflineRejectsAndOffersSettings() {
        // A null active network puts the device offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        module().isNetworkMethod(promise);
        module().isNetworkMethod(promise);
        // Each offline check rejects with 403, yet two checks show only one dialog.
        assertEquals(Arrays.asList("rejected 403", "rejected 403"), results);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("网络设置提示", shadowOf(dialog).getTitle());
        // Both buttons must use the app's colorAccent.
        int accent = activity.getColor(R.color.colorAccent);
        assertEquals(accent, dialog.getButton(BUTTON_POSITIVE).getCurrentTextColor());
        assertEquals(accent, dialog.getButton(BUTTON_NEGATIVE).getCurrentTextColor());

        dialog.getButton(BUTTON_POSITIVE).performClick();
        // The positive button starts system settings; settle records that intent without launching
        // it, as it names no class.
        assertEquals(Settings.ACTION_SETTINGS, AppHost.settle().get(0).getAction());
        module().isNetworkMethod(promise);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button closes the latest dialog.
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        AppHost.settle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cacheSizeCountsTheCacheFoldersAndClearingEmptiesThem() throws Exception {
        // 1024 bytes in the internal cache plus 512 nested in the external one give 1536 bytes,
        // "1.50KB"; after clearing, the emptied folders count "0B".
        Files.write(new File(activity.getCacheDir(), "a").toPath(), new byte[1024]);
        File nested = new File(activity.getExternalCacheDir(), "d/b");
        nested.getParentFile().mkdirs();
        Files.write(nested.toPath(), new byte[512]);
        module().getCacheNum(callback);
        module().clearCache();
        module().getCacheNum(callback);
        assertEquals(Arrays.asList("1.50KB", "0B"), results);
    }

    @Test
    public void sizeIsWrittenInTheLargestUnitBelowIt() {
        // 1023 stays in bytes without decimals; GB is the largest unit, so 2048 GB is not carried
        // further.
        assertEquals("1023B", DataCleanManager.getFormatSize(1023));
        assertEquals("2.50MB", DataCleanManager.getFormatSize(2.5 * 1024 * 1024));
        assertEquals("2048.00GB", DataCleanManager.getFormatSize(2048.0 * 1024 * 1024 * 1024));
    }

    @Test
    public void versionNameIsTheManifests() {
        module().getAppVersionName(callback);
        // The test build's manifest versionName.
        assertEquals(Arrays.asList("1.0"), results);
    }

    @Test
    public void updateCheckToastsWhenNoVersionIsNewer() {
        module().cpUpdateCheck();
        AppHost.settle();
        assertEquals("已是最新版本了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateCheckPromptsForANewerVersion() {
        // This property makes the update check find version 2; it is cleared in finally so other
        // tests see none.
        System.setProperty("bdautoupdate.versionCode", "2");
        try {
            module().cpUpdateCheck();
            AppHost.settle();
        } finally {
            System.clearProperty("bdautoupdate.versionCode");
        }
        assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        // A newer version prompts with a dialog and shows no toast.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
