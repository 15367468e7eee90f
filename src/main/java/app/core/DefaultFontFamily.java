/*
 * Default font family whose text form is a fixed label.
 */
package app.core;

public final class DefaultFontFamily extends FontFamily {
        @Override
        public final String toString() {
            return "FontFamily.Default";
        }
    }
