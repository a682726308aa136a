package com.zaldeto.mobShare;

import static org.junit.Assert.assertEquals;

import com.zaldeto.AppHost;
import com.zaldeto.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ShareModuleTest extends AppTest {

    private ShareModule module() {
        return AppHost.module("Sharemodule");
    }

    /**
     * Messages logged under the ShareSDK tag, one per published share, in order.
     */
    private static List<String> published() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void shareToQQSendsTheGivenContent() {
        // Code 0 goes to QQ with just the image, text, title and title link.
        module().share(0, "T", "http://t", "http://i.png", "text");
        assertEquals(Arrays.asList("QQ publishes {imageUrl=http://i.png, text=text, title=T, titleUrl=http://t}"), published());
    }

    @Test
    public void shareToWechatPlatformsSendsAWebpageCard() {
        // Codes 2 and 3 go to Wechat and WechatMoments; both send shareType 4, repeating the link
        // in siteUrl, titleUrl and url.
        module().share(2, "T", "http://t", "http://i.png", "text");
        module().share(3, "M", "http://m", "http://m.png", "more");
        assertEquals(Arrays.asList(
                "Wechat publishes {comment=text, imagePath=http://i.png, imageUrl=http://i.png, shareType=4, site=T, "
                        + "siteUrl=http://t, text=text, title=T, titleUrl=http://t, url=http://t}",
                "WechatMoments publishes {comment=more, imagePath=http://m.png, imageUrl=http://m.png, shareType=4, site=M, "
                        + "siteUrl=http://m, text=more, title=M, titleUrl=http://m, url=http://m}"), published());
    }

    @Test
    public void shareWithAnUnknownCodeSharesNowhere() {
        // An unknown code publishes nothing and raises no error.
        module().share(4, "T", "http://t", "http://i.png", "text");
        assertEquals(0, published().size());
    }

    @Test
    public void showShareSendsItsFixedContentToQQ() {
        // Takes no arguments and publishes fixed content to QQ.
        module().showShare();
        assertEquals(Arrays.asList("QQ publishes {imageUrl=http://firicon.fir.im/baa18a6d779c597888d685f1159070df5b4f2912, "
                + "text=文字222, title=标题111, titleUrl=http://www.baidu.com}"), published());
    }

    @Test
    public void loginGivesTheSignedInAccount() {
        // Sets the account the fake platform signs in with as id, name and icon; cleared in
        // finally.
        System.setProperty("sharesdk.account", "u1,Alice,http://a/i.png");
        try {
            module().login(2, callback);
            AppHost.settle();
        } finally {
            System.clearProperty("sharesdk.account");
        }
        // Success gives code 0 with all three account fields.
        assertEquals(Arrays.asList(Map.of("code", 0, "userId", "u1", "userName", "Alice", "userIcon", "http://a/i.png")), results);
    }

    @Test
    public void loginCancelledOrOnAnUnknownPlatformGives403() {
        // With no account set, 0 ends in a cancel and 5 is unknown; both give only code 403, with
        // no user fields.
        module().login(0, callback);
        module().login(5, callback);
        AppHost.settle();
        assertEquals(Arrays.asList(Map.of("code", 403), Map.of("code", 403)), results);
    }
}
