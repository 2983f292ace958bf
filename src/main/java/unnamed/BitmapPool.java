/*
 * Contract for getting bitmaps by width, height and config, returning them, clearing the pool, and
 * trimming it by a level.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
  void clear();
  
  Bitmap getBitmap(int width, int height, Bitmap.Config config);
  
  Bitmap getDirtyBitmap(int width, int height, Bitmap.Config config);
  
  void putBitmap(Bitmap bitmap);
  
  void trimToSize(int level);
}
