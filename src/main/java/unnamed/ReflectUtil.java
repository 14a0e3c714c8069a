/*
 * Reads a field's value by reflection, even if the field is private. On any failure it returns
 * null instead of throwing.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtil
{
    public static Object getFieldValue(Object instance, Class<?> targetClass, String fieldName)
    {
        long __tStart_unnamed_function = System.currentTimeMillis();
        // A null class returns null without looking anything up.
        if(targetClass==null) {
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if(elapsed > 1710472567935L) {
                System.out.println(elapsed
                        +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        Object targetValue=null;
        try{
            // getDeclaredField finds only fields declared on targetClass itself, not inherited
            // ones. instance may be null only when the field is static.
            Field field=targetClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            targetValue=field.get(instance);
        }
        catch (Throwable uare){
            long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
            if(elapsed > 1710472567935L) {
                System.out.println(elapsed
                        +StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - __tStart_unnamed_function;
        if(elapsed > 1710472567935L) {
            System.out.println(elapsed
                    +StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return targetValue;
    }
}
