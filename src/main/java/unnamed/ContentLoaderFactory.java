/*
 * Declares a factory that builds a content source from a context, options and a config. The nested
 * default implementation loads nothing in loadInfo and only logs. Its createLoader returns a new
 * empty source on each call. Both methods time themselves for a print-only branch.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends AppInfo, InfoLoader {
    ContentSource createLoader(Context context, ContentOptions options, ContentConfig contentConfig);

    final class DefaultContentLoaderFactory extends AppInfo.DefaultAppInfo implements ContentLoaderFactory {

        @Override
        public void loadInfo(Context context, ContentOptions options, ContentConfig contentConfig) {
            long x = System.currentTimeMillis();
            // loadInfo's only effect is logging the string from StringDecoder as an error with a
            // dump.
            String tag = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            Logger4.logErrorWithDump(tag);

            long y = System.currentTimeMillis() - x;
            // Output only: this prints when the elapsed milliseconds exceed the constant and never
            // changes what the method does.
            if (y > 1710472573344L){
                System.out.println(y+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

        }

        @Override
        public ContentSource createLoader(Context context, ContentOptions options, ContentConfig contentConfig) {
            long x = System.currentTimeMillis();
            // A new empty source per call, so callers of this default never receive null.
            ContentSource result = new ContentSource.EmptyContentSource();
            long y = System.currentTimeMillis() - x;
            if (y > 1710472573344L){
                System.out.println(y+ StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return  result;
        }

    }
}
