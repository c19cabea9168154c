/*
 * Writes warn and debug messages to Android's Log under a fixed tag, with a prefix that defaults
 * to the simple name of the class that created the Logger. That class is found by walking the
 * current stack and skipping the frames listed in excludedClasses. A message is written if its
 * level reaches minLevel or if Log.isLoggable allows it for the tag.
 */
package tflite;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;

public final class Logger {

    public static final class Companion {
        public final String getCallerTag() {
            // Returns the last dot-separated segment of the first non-excluded frame's class name,
            // so tflite.ImageTransforms gives ImageTransforms. If every frame is excluded,
            // Logger's simple name is used instead.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
            for (StackTraceElement stackTraceElement : stackTrace) {
                String className = stackTraceElement.getClassName();
                if (!Logger.getExcludedClasses().contains(className)) {
                    Intrinsics.checkNotNullExpressionValue(className, "className");
                    Regex dotPattern = new Regex("\\.");
                    List split = dotPattern.split(className, 0);
                    Collection parts = null;
                    if (!split.isEmpty()) {
                        ListIterator listIterator = split.listIterator(split.size());
                        // Drop trailing empty segments.
                        while (listIterator.hasPrevious()) {
                            if (!(((String) listIterator.previous()).length() == 0)) {
                                // After previous() returns index k, nextIndex() is k, so take(k +
                                // 1) keeps everything up to the last non-empty segment.
                                parts = CollectionsKt.take(split, listIterator.nextIndex() + 1);
                                break;
                            }
                        }
                    }
                    if (parts == null) {
                        parts = CollectionsKt.emptyList();
                    }
                    String[] tags = (String[]) parts.toArray(new String[0]);
                    return tags[tags.length - 1];
                }

            }
            String str = Logger.class.getSimpleName();
            Intrinsics.checkNotNullExpressionValue(str, "Logger::class.java.simpleName");
            return str;
        }

        public Companion() {
        }
    }


    public Logger(String tag, String prefix) {
        this.tag = tag;
        this.minLevel = DEFAULT_MIN_LEVEL;
        if (prefix == null) {
            // A null prefix triggers the caller lookup. An empty prefix adds nothing; any other
            // prefix gets ": " appended, giving messages like "ImageTransforms: text".
            prefix = companion.getCallerTag();
        }
        String str = prefix.length() > 0 ? prefix + ": " : prefix;
        this.prefix = str;
    }

    public final void warn(String format, Object... args) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(args, "args");
        if (isLoggable(Log.WARN)) {
            Log.w(this.tag, formatMessage(format, args));
        }
    }

    public final void debug(String format, Object... args) {
        Intrinsics.checkNotNullParameter(format, "format");
        Intrinsics.checkNotNullParameter(args, "args");
        if (isLoggable(Log.DEBUG)) {
            Log.d(this.tag, formatMessage(format, args));
        }
    }

    public static final int DEFAULT_MIN_LEVEL = Log.DEBUG;
    public static final String DEFAULT_TAG = "tensorflow";
    public static final Set<String> excludedClasses;

    static {
        companion = new Companion();
        // These frames come from the stack walk itself or from Logger, so getCallerTag skips them
        // to reach the class that built the Logger.
        excludedClasses = new HashSet(3);
        excludedClasses.add("dalvik.system.VMStack");
        excludedClasses.add("java.lang.Thread");
        String name = Logger.class.getCanonicalName();
        Intrinsics.checkNotNull(name);
        excludedClasses.add(name);
        excludedClasses.add(Companion.class.getName());
    }

    public Logger() {
        this(DEFAULT_TAG, null);
    }

    public static final Set<String> getExcludedClasses() {
        return excludedClasses;
    }

    public final boolean isLoggable(int level) {
        // With the default minLevel of Log.DEBUG, both debug (3) and warn (5) pass the first test.
        // The tag check only matters once minLevel is raised.
        return level >= this.minLevel || Log.isLoggable(this.tag, level);
    }
    public final String formatMessage(String format,Object... args){
        StringBuilder sb = new StringBuilder();
        // The format is applied only when arguments are given, so a message without arguments
        // keeps its % characters literally.
        if(args.length > 0){
            format = String.format(format, args);
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        }
        format = sb.append(prefix).append(format).toString();
        return format;
    }

    public final String tag;
    public int minLevel;
    public final String prefix;
    public static final Companion companion;


}
