package app.core;

import java.util.regex.Pattern;

public final class CommonPatterns {
    private static final String TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)";

    public static final Pattern MEDIA_TYPE = Pattern.compile(TOKEN + "/" + TOKEN);
}
