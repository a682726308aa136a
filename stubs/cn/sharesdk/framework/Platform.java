// Stand-in for ShareSDK's Platform: a platform that logs what it would publish, and signs in with
// the account that the run names in the system property "sharesdk.account" (userId,userName,userIcon).
package cn.sharesdk.framework;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only logs the params here, while ShareSDK's Platform publishes them to the platform and
     * reports the outcome to the listener; this stub never calls the listener for a share.
     */
    public void share(ShareParams params) {
        Log.i("ShareSDK", name + " publishes " + params);
    }

    /** Signs in and reads the user; a run that names no account stands for the user cancelling. */
    public void showUser(String account) {
        // The account argument is ignored here, while ShareSDK uses it to choose whose information
        // to read.
        String given = System.getProperty("sharesdk.account");
        if (TextUtils.isEmpty(given)) {
            Log.i("ShareSDK", name + " sign-in cancelled");
            listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        String[] fields = given.split(",", 3);
        db.userId = fields[0];
        db.userName = fields.length > 1 ? fields[1] : "";
        db.userIcon = fields.length > 2 ? fields[2] : "";
        Log.i("ShareSDK", name + " signed in " + db.userId);
        HashMap<String, Object> res = new HashMap<>();
        res.put("nickname", db.userName);
        res.put("icon", db.userIcon);
        listener.onComplete(this, ACTION_USER_INFOR, res);
    }

    public static class ShareParams {
        private final Map<String, Object> values = new TreeMap<>();

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setComment(String comment) {
            values.put("comment", comment);
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }
}
