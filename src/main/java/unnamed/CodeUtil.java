/*
 * Derives small check numbers from the last characters of strings and uses them to build and check
 * tokens. buildToken joins a 1–8 digit, taken from a string's last character, with a 1–100 block
 * number taken from its last three hex characters. generateCode splits such a pair back apart and
 * scans that 41-value block. It returns the current time followed by the first hex value whose
 * last digit gives the same 1–8 digit.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtil {

    public static final int INVALID_VALUE = -1;

    /**
     * Maps '0'–'9' to 0–9 and 'a'–'f' to 10–15; for example, 'c' is 99, and 99 minus 87 is 12.
     */
    public static int hexDigitValue(char c){
        int j = c;
        if(j >= 97){
            j = j - 87;
        }

        try {
            return j % 16;
        }catch (Exception e){
            return 1;
        }
    }

    public static int lastDigit(String str){
        // Returns 777 for null or empty input, which is a value charDigit never produces.
        if(TextUtils.isEmpty(str) || str.length() < 1){
            return 777;
        }

        char lastChar = str.charAt(str.length() - 1);
        return charDigit(lastChar);
    }

    public static int charDigit(char c){
        int j = c;
        if(j >= 97){
            j = j - 87;
        }

        try {
            // The result always falls in 1–8: '7' (55) gives 1 + 7 = 8, and 'a' (10 after the
            // shift) gives 3.
            return 1 + j % 8;
        }catch (Exception e){
            return 1;
        }
    }

    public static int parseCheckValue(String str){
        try {
            if(!TextUtils.isEmpty(str) && str.length() >= 3){
                char c = str.charAt(str.length() - 3);
                char c2 = str.charAt(str.length() - 2);
                char c3 = str.charAt(str.length() - 1);
                // Three hex digits give 0–4095, so dividing by 41 and adding one yields 1–100; for
                // "0ff", 255 / 41 = 6, so the result is 7.
                int i = (hexDigitValue(c) * 256) + (hexDigitValue(c2) * 16) + hexDigitValue(c3);
                int i2 = i / 41 + 1;
                return i2;
            }
        }catch (Exception e){
            return 1;
        }
        return 1;
    }

    public static int currentCheckDigit(){
        String idStr = DeviceInfoHelper.getDeviceIdentifier(AppUtils2.getApplication());
        // Returns -1 when no device identifier is available.
        if(!TextUtils.isEmpty(idStr) && idStr.length() >= 1){
            char c = idStr.charAt(idStr.length() - 1);
            return charDigit(c);
        }else{
            return -1;
        }
    }

    public static String buildToken(String prefix){
        return lastDigit(prefix) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                parseCheckValue(prefix);
    }

    public static boolean containsCheckDigit(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        int digit = currentCheckDigit();
        String digitStr = String.valueOf(digit);
        try {
            // Any exception thrown while splitting or comparing is swallowed, and the method then
            // reports false.
            String[] parts = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for(String s : parts){
                if(digitStr.equals(s)){
                    return true;
                }
            }
        }catch (Exception e){
        }

        return false;
    }

    public static String generateCode(String str){
        String result = "";
        try {
            String[] parts = str.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int digit = Integer.parseInt(parts[0]);
            int index = Integer.parseInt(parts[1]);
            // Block index n covers the values 41(n-1) to 41n-1, which reverses parseCheckValue's
            // division; index 7 scans 246 through 286.
            int start = (index - 1) * 41;
            int end = (start + 41) - 1;
            // Hex last digits repeat every 16 values and produce every charDigit result from 1 to
            // 8, so a 41-value block always matches such a digit. A digit outside that range, such
            // as 777, yields an empty string.
            for(int i = start; i <= end; i++){
                String hexStr = Integer.toHexString(i);
                char lastChar = hexStr.charAt(hexStr.length() - 1);
                int charDigit = charDigit(lastChar);
                if(charDigit == digit){
                    result = System.currentTimeMillis() + hexStr;
                    return result;
                }
            }
            return result;
        }catch (Exception e){
            return result;
        }
    }
}
