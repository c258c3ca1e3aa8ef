package com.obdarel.launcher;

import android.net.Uri;

/**
 * The addresses of the launcher's settings provider.
 */
public class LauncherSettings {

    /**
     * The home screen items. A change made through a URI with notify=false is not notified.
     */
    public static final class Favorites {
        static final String AUTHORITY = "com.obdarel.launcher.settings";

        public static final Uri CONTENT_URI = getContentUri(true);

        public static final Uri CONTENT_URI_NO_NOTIFICATION = getContentUri(false);

        private static Uri getContentUri(boolean notify) {
            return Uri.parse("content://" + AUTHORITY + "/" + DefaultWorkSpace.TABLE_FAVORITES
                    + "?" + LauncherProvider.PARAMETER_NOTIFY + "=" + notify);
        }

        /**
         * The address of the favorite with this id.
         */
        public static Uri getContentUri(long id, boolean notify) {
            return Uri.parse("content://" + AUTHORITY + "/" + DefaultWorkSpace.TABLE_FAVORITES
                    + "/" + id + "?" + LauncherProvider.PARAMETER_NOTIFY + "=" + notify);
        }
    }
}
