/*
 * Holds the content URI for TV preview programs and inherits the standard BaseColumns column
 * names.
 */
package app.core;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class TvPreviewContract implements BaseColumns {

    public static final Uri CONTENT_URI =
            Uri.parse("content://android.media.tv/preview_program");

}
