/*
 * Holds bitmaps by key in an access-ordered LinkedHashMap capped at 16 entries: a 17th put moves
 * the least recently used bitmap into the soft-reference cache from AsynLoadImageUtils, and the
 * map then removes it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.tallevo.trafficevaluate.utils.AsynLoadImageUtils;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @desccription LRU缓存策略
 * @fileName BitmapLruCache.java
 */
public final class BitmapLruCache extends LinkedHashMap<String, Bitmap> {
	public BitmapLruCache() {
		super(16, 0.75f, true);
	}

	private static final long serialVersionUID = -3414317800197369416L;

	// 超出容量时把最久未用的图片移入软引用缓存
	@Override
	protected final boolean removeEldestEntry(Map.Entry<String, Bitmap> eldest) {
		boolean flag = size() > 16;
		if (flag)
			AsynLoadImageUtils.getSoftBitmapCache().put(
					eldest.getKey(),
					new SoftReference<Bitmap>(eldest.getValue()));
		return flag;
	}
}
