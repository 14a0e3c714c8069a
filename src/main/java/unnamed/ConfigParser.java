/*
 * Picks three string values out of a key/value map by matching each entry's key against three
 * decoded key strings, and keeps them in fields exposed by getters; toString joins the three
 * values with decoded labels.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class ConfigParser {
    private String mSecond;
    private String mFirst;
    private String mThird;

    public ConfigParser( final Map<String, String> entrySet){
        // A null map leaves all three fields null, and entries whose key matches none of the three
        // are ignored.
        if(entrySet==null)return;
        for (Map.Entry<String, String> entry : entrySet.entrySet()){
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))){
                mThird=entry.getValue();
            }else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))){
                mSecond=entry.getValue();
            }else if(TextUtils.equals(entry.getKey(),StringDecoder.decode(new byte[]{}, new byte[]{}))){
                mFirst=entry.getValue();
            }
        }

    }

    public String getSecond() { return mSecond; }

    public String getFirst() { return mFirst; }

    public String getThird() { return mThird; }

    public String toString(){
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + mThird + StringDecoder.decode(new byte[]{}, new byte[]{}) + mFirst + StringDecoder.decode(new byte[]{}, new byte[]{}) + mSecond + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
