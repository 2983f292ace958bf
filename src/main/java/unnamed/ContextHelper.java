/*
 * Static helpers that forward system service lookups by class and color lookups straight to the
 * given Context, each marked DoNotInline so the call stays a separate method.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;

public abstract class ContextHelper
{
    @DoNotInline
    public static <T> T getSystemService(Context context, Class<T> cls)
	{
        return context.getSystemService(cls);
    }
	
    @DoNotInline
    public static String getSystemServiceName(Context context, Class<?> cls)
	{
        return context.getSystemServiceName(cls);
    }
    
    @DoNotInline
    public static int getColor(Context context, int id)
	{
        return context.getColor(id);
    }
}
