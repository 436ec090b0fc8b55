/*
 * Gson type token for ArrayList<CGallery>; its getType() keeps the element type that erasure would
 * drop.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.tallevo.trafficevaluate.bean.CGallery;

import java.util.ArrayList;

final class GalleryListTypeToken extends TypeToken<ArrayList<CGallery>>
{
	final GalleryPictureLoader owner;
	
	GalleryListTypeToken(GalleryPictureLoader owner)
	{
		this.owner = owner;
	}	
}
