package app.core;

/** Default provided value and a color paired with its 40% alpha variant. */
public abstract class ThemeDefaults {

    public static final ValueProvider defaultScheme;

    public static final ColorPair defaultColors;

    static {
        defaultScheme = new ValueProvider(EqualityPolicy.INSTANCE, DefaultValueFactory.INSTANCE);
        // The base color is built once, so both members of the pair share it.
        long color = ColorValues.fromArgb(0xFF4286F4L);
        // The second color is the same base color at 0.4 alpha, so the pair always stays matched.
        defaultColors = new ColorPair(color, ColorAlpha.withAlpha(color, 0.4F));
    }
}
