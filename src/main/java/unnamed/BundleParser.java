package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.ad.android.alog.Alog;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Text forms of bundles, intents and throwables for the logger. */
public class BundleParser {
    public static Alog alog;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static String parse(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder builder = new StringBuilder("Bundle[");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            Object value = bundle.get(key);
            builder.append(key).append('=');
            builder.append(value instanceof Bundle ? parse((Bundle) value) : String.valueOf(value));
        }
        return builder.append(']').toString();
    }

    public static void appendIntent(Intent intent, StringBuilder builder) {
        if (intent.getAction() != null) {
            builder.append("act=").append(intent.getAction()).append(' ');
        }
        if (intent.getData() != null) {
            builder.append("dat=").append(intent.getData()).append(' ');
        }
        if (intent.getComponent() != null) {
            builder.append("cmp=").append(intent.getComponent().flattenToShortString()).append(' ');
        }
        if (intent.getFlags() != 0) {
            builder.append("flg=0x").append(Integer.toHexString(intent.getFlags())).append(' ');
        }
        if (intent.getExtras() != null) {
            builder.append("extras=").append(parse(intent.getExtras()));
        }
    }

    public static String formatThrowable(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        return writer.toString();
    }
}
