// Stand-in for AndEngine's TexturePackLoader (the engine can't be had here). It reads the
// stand-in's own plain pack format from the assets, under the base path:
//   <texturepack image="pack.png"><region name="a.png" x="0" y="0" width="64" height="64"/>...</texturepack>
// and opens the image; a missing or malformed pack or image fails with TexturePackParseException.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import android.content.res.AssetManager;
import android.util.Xml;

import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

public class TexturePackLoader {

	private final TextureManager mTextureManager;
	private final String mAssetBasePath;

	public TexturePackLoader(TextureManager pTextureManager, String pAssetBasePath) {
		mTextureManager = pTextureManager;
		mAssetBasePath = pAssetBasePath;
	}

	public TexturePack loadFromAsset(AssetManager pAssetManager, String pAssetPath) throws TexturePackParseException {
		try (InputStream in = pAssetManager.open(mAssetBasePath + pAssetPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			BitmapTextureAtlas texture = null;
			TexturePackTextureRegionLibrary library = new TexturePackTextureRegionLibrary();
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if (parser.getName().equals("texturepack")) {
					AssetBitmapTextureAtlasSource image = new AssetBitmapTextureAtlasSource(pAssetManager,
							mAssetBasePath + parser.getAttributeValue(null, "image"));
					// Every texture gets BILINEAR here, while AndEngine's loader takes filtering
					// and wrapping from the pack file's attributes.
					texture = new BitmapTextureAtlas(mTextureManager, image.getTextureWidth(),
							image.getTextureHeight(), TextureOptions.BILINEAR);
					texture.addTextureAtlasSource(image, 0, 0);
				} else if (parser.getName().equals("region")) {
					// Regions get no id, rotation or trim here, unlike AndEngine's, so the library
					// finds them only by source name.
					library.put(new TexturePackTextureRegion(texture, number(parser, "x"), number(parser, "y"),
							number(parser, "width"), number(parser, "height"), parser.getAttributeValue(null, "name")));
				}
			}
			return new TexturePack(texture, library);
		} catch (Exception e) {
			throw new TexturePackParseException(e);
		}
	}

	private static int number(XmlPullParser pParser, String pAttribute) {
		return Integer.parseInt(pParser.getAttributeValue(null, pAttribute));
	}
}
